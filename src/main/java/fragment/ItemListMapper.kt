/*
 * Builds StationModelV2.GetPlayouts from its typename and a playouts list whose elements are read
 * with FragmentModelMapper.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ItemListMapper : Function1<ResponseReader, StationModelV2.GetPlayouts> {
  /**
   * The ?.map { it!! } step leaves an absent list as null but throws on any null element. For
   * example, [a, null] fails, while [a, b] passes through as a list of non-null items.
   */
  override fun invoke(reader: ResponseReader): StationModelV2.GetPlayouts = StationModelV2.GetPlayouts(
    __typename = reader.readString(StationModelV2.GetPlayouts.FIELDS[0])!!,
    playouts = reader.readList(StationModelV2.GetPlayouts.FIELDS[1], FragmentModelMapper)?.map { it!! }
  )
}
