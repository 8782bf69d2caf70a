/*
 * Lets a Section list be read element by element by handing each list item to ResultParser as an
 * object.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ResultAdapterReader : (ResponseReader.ListItemReader) -> RootScreenOverviewDataQuery.Section {
  override fun invoke(reader: ResponseReader.ListItemReader): RootScreenOverviewDataQuery.Section =
    reader.readObject(ResultParser)
}
