package fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The typename and fragment must both be present, and the fragment must be a ConfigModel2, or this
 * throws.
 */
val PlayoutReader = { reader: ResponseReader ->
    val fields = ThreeFieldModel.Config.FIELDS
    val typeName = reader.readString(fields.get(0))!!
    val fragments = ThreeFieldModel.Config.Fragments(reader.readFragment(ThreeFieldModel.Config.Fragments.FIELDS.get(0), LinkDelegateMapper.INSTANCE)!! as ConfigModel2)
    ThreeFieldModel.Config(typeName, fragments)
}
