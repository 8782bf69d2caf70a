/*
 * Reads a ClipModelOverviewV2.AsPodcast from two required strings, __typename and id, in that
 * field order; a null for either value throws.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object NameAndValueMapper : (ResponseReader) -> ClipModelOverviewV2.AsPodcast {
  override fun invoke(reader: ResponseReader): ClipModelOverviewV2.AsPodcast {
    val __typename = reader.readString(ClipModelOverviewV2.AsPodcast.FIELDS[0])!!
    val id = reader.readString(ClipModelOverviewV2.AsPodcast.FIELDS[1])!!
    return ClipModelOverviewV2.AsPodcast(__typename, id)
  }
}
