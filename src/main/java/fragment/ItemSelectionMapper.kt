package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ItemSelectionMapper : (ResponseReader) -> NestedFragments.Show {
    override fun invoke(reader: ResponseReader): NestedFragments.Show {
        // Both the typename and the ShowFieldsReader fragment must be present, or this
        // throws.
        return NestedFragments.Show(
            reader.readString(NestedFragments.Show.FIELDS[0])!!,
            NestedFragments.Show.Fragments(
                reader.readFragment(NestedFragments.Show.Fragments.FIELDS[0], ShowFieldsReader)!!
            )
        )
    }
}
