package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ItemListMapper : Function1<ResponseReader, IGetPlayouts> {
  /**
   * Only the typename is required. playouts stays null when absent.
   */
  override fun invoke(reader: ResponseReader): IGetPlayouts = IGetPlayouts(
    typename = reader.readString(IGetPlayouts.FIELDS[0])!!,
    playouts = reader.readList(IGetPlayouts.FIELDS[1], FragmentModelMapper)
  )
}
