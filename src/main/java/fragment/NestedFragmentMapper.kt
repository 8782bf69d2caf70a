package fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes ShowCollectionModelV2.Mapper.read as a Function1 so it can be passed as a reader.
 */
object NestedFragmentMapper : Function1<ResponseReader, ShowCollectionModelV2> {
  override fun invoke(reader: ResponseReader): ShowCollectionModelV2 = ShowCollectionModelV2.Mapper.read(reader)
}
