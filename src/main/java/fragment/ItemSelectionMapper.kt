package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ItemSelectionMapper : (ResponseReader) -> ItemSelectionModel.Show {
    override fun invoke(reader: ResponseReader): ItemSelectionModel.Show {
        // Both the typename and the ShowItemModelV2Reader fragment must be present, or this
        // throws.
        return ItemSelectionModel.Show(
            reader.readString(ItemSelectionModel.Show.FIELDS[0])!!,
            ItemSelectionModel.Show.Fragments(
                reader.readFragment(ItemSelectionModel.Show.Fragments.FIELDS[0], ShowItemModelV2Reader)!!
            )
        )
    }
}
