/*
 * Adapts ListDataParser to list elements, so each entry of a Navigation list is read as an object.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ListAdapterReader : (ResponseReader.ListItemReader) -> TabNavigationQuery.Navigation {
  override fun invoke(reader: ResponseReader.ListItemReader): TabNavigationQuery.Navigation =
    reader.readObject(ListDataParser)
}
