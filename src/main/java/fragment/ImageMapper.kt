/*
 * Builds a ClipModelV2.Image, the per-item reader that ClipModelV2Mapper uses for images: the
 * required __typename first, then the ImageModelV2 fragment read through ImageFragmentReader.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ImageMapper : Function1<ResponseReader, ClipModelV2.Image> {
  override fun invoke(reader: ResponseReader): ClipModelV2.Image {
    val __typename = reader.readString(ClipModelV2.Image.fields[0])!!
    val fragments: ClipModelV2.Image.Fragments = ClipModelV2.Image.Fragments(reader.readFragment(ClipModelV2.Image.Fragments.fields[0], ImageFragmentReader) as ImageModelV2)
    return ClipModelV2.Image(__typename, fragments)
  }
}
