/*
 * Reads a PlayoutCollectionModel2.PlayoutParent: a required __typename, then a fragment read
 * through StringPairReader.INSTANCE.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object NodeMapper : (ResponseReader) -> PlayoutCollectionModel2.PlayoutParent {
  override fun invoke(reader: ResponseReader): PlayoutCollectionModel2.PlayoutParent {
    val __typename = reader.readString(PlayoutCollectionModel2.PlayoutParent.FIELDS[0])!!
    // There is no !! on this read, so a null fragment is handed to the constructor as is.
    val fragments = reader.readFragment(PlayoutCollectionModel2.PlayoutParent.FIELDS[1]) { reader ->
      StringPairReader.INSTANCE(reader)
    }
    return PlayoutCollectionModel2.PlayoutParent(__typename, fragments)
  }
}
