/*
 * Reads an Image from a ResponseReader; each of the three strings, taken from FIELDS by position,
 * must be non-null or !! throws NullPointerException.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ItemInfoParser : (ResponseReader) -> TabNavigationQuery.Image {
  override fun invoke(reader: ResponseReader): TabNavigationQuery.Image = reader.run {
    TabNavigationQuery.Image(
      typename = readString(TabNavigationQuery.Image.FIELDS[0])!!,
      imageType = readString(TabNavigationQuery.Image.FIELDS[1])!!,
      uri = readString(TabNavigationQuery.Image.FIELDS[2])!!
    )
  }
}
