/*
 * Turns one list item into a ClipModelOverviewV2.Medium by reading it as a nested object through
 * ClipReader.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ImageFragmentMapper : (ResponseReader.ListItemReader) -> ClipModelOverviewV2.Medium {
    override fun invoke(reader: ResponseReader.ListItemReader): ClipModelOverviewV2.Medium {
        return reader.readObject(ClipReader)
    }
}
