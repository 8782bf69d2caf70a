/*
 * Turns NestedFragments.Mapper into a reader function that AsShowCollectionReader passes to
 * readFragment.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import fragment.NestedFragments

object ShowCollectionFragmentReader : (ResponseReader) -> NestedFragments {
  override fun invoke(reader: ResponseReader): NestedFragments =
      NestedFragments.Mapper(reader)
}
