/*
 * Builds a Content.AsPlayoutCollection by reading the required type name, then the
 * PlayoutCollectionModel2 fragment through PlayoutCollectionReader. It throws if either value is
 * null or the cast fails.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReferenceReader : (ResponseReader) -> Content.AsPlayoutCollection{
  override operator fun invoke(reader: ResponseReader): Content.AsPlayoutCollection {
    val typename = reader.readString(Content.AsPlayoutCollection.fields[0])!!
    val playoutCollectionModelV2 = reader.readFragment(Content.AsPlayoutCollection.Fragments.fields[0], PlayoutCollectionReader)!! as PlayoutCollectionModel2
    val fragments = Content.AsPlayoutCollection.Fragments(playoutCollectionModelV2)

    return Content.AsPlayoutCollection(typename, fragments)
  }
}
