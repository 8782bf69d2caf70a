/*
 * Builds a TagModelOverviewV2 by reading each value from the matching index of its FIELDS array,
 * with the five required strings first and the two optional lists last.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object TagModelOverviewV2Mapper : Function1<ResponseReader, TagModelOverviewV2> {
  /**
   * The five scalar reads are forced with !!, so any missing one throws NullPointerException. The
   * images and config lists stay null when absent, and their elements go to ClipReader() and
   * ParentItemReader respectively.
   */
  override fun invoke(reader: ResponseReader): TagModelOverviewV2 = TagModelOverviewV2(
    __typename = reader.readString(TagModelOverviewV2.FIELDS[0])!!,
    id = reader.readCustomType<String>(TagModelOverviewV2.FIELDS[1] as ResponseField.CustomTypeField)!!,
    type = reader.readString(TagModelOverviewV2.FIELDS[2])!!,
    title = reader.readString(TagModelOverviewV2.FIELDS[3])!!,
    slug = reader.readString(TagModelOverviewV2.FIELDS[4])!!,
    images = reader.readList(TagModelOverviewV2.FIELDS[5], ClipReader()),
    config = reader.readList(TagModelOverviewV2.FIELDS[6], ParentItemReader)
  )
}
