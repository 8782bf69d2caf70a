package fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one show medium: its typename, then the required MediaModelV2 fragment.
 */
enum class MediumMapper : (ResponseReader) -> ShowFragment.Medium {
    INSTANCE;

    override fun invoke(reader: ResponseReader): ShowFragment.Medium = ShowFragment.Medium(
        reader.readString(ShowFragment.Medium.FIELDS[0])!!,
        ShowFragment.Medium.Fragments(reader.readFragment(ShowFragment.Medium.Fragments.FIELDS[0], MediaModelV2Mapper)!!)
    )
}
