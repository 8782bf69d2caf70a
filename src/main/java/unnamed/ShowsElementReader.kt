package unnamed

import com.apollographql.apollo.api.internal.j

object ShowsElementReader : (j.a) -> RootScreenPageDataQuery.Section {
  /**
   * Reads one list element as an object. Used for the blocks list in StationsCollectionReader.
   */
  override fun invoke(reader: j.a): RootScreenPageDataQuery.Section =
      reader.a(ShowItemReader)
}
