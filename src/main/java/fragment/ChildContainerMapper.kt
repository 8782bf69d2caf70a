/*
 * Converts a response reader into a PlayoutCollectionModel2.Playout. It reads the __typename
 * string first, then the fragment parsed by PlayoutModelV2.Mapper.read, and a null for either
 * value makes the !! throw.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ChildContainerMapper : (ResponseReader) -> PlayoutCollectionModel2.Playout {
  override fun invoke(reader: ResponseReader): PlayoutCollectionModel2.Playout {
    val __typename = reader.readString(PlayoutCollectionModel2.Playout.FIELDS[0])!!
    val fragments = reader.readFragment(PlayoutCollectionModel2.Playout.Fragments.FIELDS[0]) { reader ->
      PlayoutModelV2.Mapper.read(reader)
    }!!
    return PlayoutCollectionModel2.Playout(__typename, PlayoutCollectionModel2.Playout.Fragments(fragments))
  }
}
