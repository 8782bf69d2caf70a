/*
 * Reads a ClipModelV2.ExternalEmbed: the __typename string, then a fragment mapped by
 * ExternalEmbedModel.map and wrapped in Fragments; a null for either value makes the !! throw.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ContainerMapper : (ResponseReader) -> ClipModelV2.ExternalEmbed {
  override fun invoke(reader: ResponseReader): ClipModelV2.ExternalEmbed {
    val __typename = reader.readString(ClipModelV2.ExternalEmbed.fields[0])!!
    val fragments = reader.readFragment(ClipModelV2.ExternalEmbed.Fragments.fields[0]) { reader ->
      ExternalEmbedModel.map(reader)
    }!!
    return ClipModelV2.ExternalEmbed(__typename, ClipModelV2.ExternalEmbed.Fragments(fragments))
  }
}
