package fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The typename and fragment must both be present, and the fragment must be a ConfigModelV2, or this
 * throws.
 */
val PlayoutReader = { reader: ResponseReader ->
    val fields = ShowFragment.Config.FIELDS
    val typeName = reader.readString(fields.get(0))!!
    val fragments = ShowFragment.Config.Fragments(reader.readFragment(ShowFragment.Config.Fragments.FIELDS.get(0), LinkDelegateMapper)!! as ConfigModelV2)
    ShowFragment.Config(typeName, fragments)
}
