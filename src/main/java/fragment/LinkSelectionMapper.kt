/*
 * Builds a ClipModelOverviewV2.Progress from its __typename and a fragment read by
 * ProgressModelV2.Reader::read. Both are asserted non-null, so a missing value throws a
 * NullPointerException.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object LinkSelectionMapper : (ResponseReader) -> ClipModelOverviewV2.Progress {
    override fun invoke(reader: ResponseReader): ClipModelOverviewV2.Progress {
        return ClipModelOverviewV2.Progress(
            reader.readString(ClipModelOverviewV2.Progress.FIELDS[0])!!,
            ClipModelOverviewV2.Progress.Fragments(
                reader.readFragment(ClipModelOverviewV2.Progress.Fragments.FIELDS[0], ProgressModelV2.Reader::read)!!
            )
        )
    }
}
