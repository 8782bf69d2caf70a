package fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Throws unless the typename is present and the fragment is present and a PlayoutModelV2.
 */
val ParentReader = { reader: ResponseReader ->
    val fields = ThumbnailFragment.FragmentModel.FIELDS
    val typeName = reader.readString(fields.get(0))!!
    val fragments = ThumbnailFragment.FragmentModel.Fragments(reader.readFragment(ThumbnailFragment.FragmentModel.Fragments.FIELDS.get(0), ImageDelegateMapper.INSTANCE)!! as PlayoutModelV2)
    ThumbnailFragment.FragmentModel(typeName, fragments)
}
