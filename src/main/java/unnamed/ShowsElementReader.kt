/*
 * Reads each list element as an object through ShowItemReader, for StationsCollectionReader's
 * section list.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ShowsElementReader : (ResponseReader.ListItemReader) -> RootScreenPageDataQuery.Section {
  override fun invoke(reader: ResponseReader.ListItemReader): RootScreenPageDataQuery.Section =
      reader.readObject(ShowItemReader)
}
