package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object EntryFragmentMapper : (ResponseReader) -> ClipModelOverviewV2.Reference {
    override fun invoke(reader: ResponseReader): ClipModelOverviewV2.Reference {
        // Typename is required; the NameAndValueMapper fragment result is passed on without a
        // non-null assertion.
        return ClipModelOverviewV2.Reference(
            reader.readString(ClipModelOverviewV2.Reference.FIELDS[0])!!,
            reader.readFragment(ClipModelOverviewV2.Reference.FIELDS[1], NameAndValueMapper)
        )
    }
}
