package fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReferenceReader : (ResponseReader) -> Content.Access{
  override operator fun invoke(reader: ResponseReader): Content.Access {
    val typename = reader.f(Content.Access.FIELDS[0])!!
    // The !! throws NullPointerException on a null read. The cast throws ClassCastException for a
    // non-PlayoutCollectionModel result.
    val playoutCollectionModelV2 = reader.a(Content.Access.AccessFragments.FIELDS[0], PlayoutCollectionReader)!! as PlayoutCollectionModel
    val fragments = Content.Access.AccessFragments(playoutCollectionModelV2)

    return Content.Access(typename, fragments)
  }
}
