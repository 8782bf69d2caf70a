package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ContainerMapper : (ResponseReader) -> ClipModelV2.ExternalEmbed {
  override fun invoke(reader: ResponseReader): ClipModelV2.ExternalEmbed {
    val __typename = reader.f(ClipModelV2.ExternalEmbed.FIELDS[0])!!
    // Here the fragment is required, so a null result throws NullPointerException.
    val fragments = reader.a(ClipModelV2.ExternalEmbed.ExternalEmbedFragments.FIELDS[0]) { reader ->
      ExternalEmbedModel.Reader2.read(reader)
    }!!
    return ClipModelV2.ExternalEmbed(__typename, ClipModelV2.ExternalEmbed.ExternalEmbedFragments(fragments))
  }
}
