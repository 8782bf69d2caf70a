/*
 * Passes the reader to NestedFragments.Mapper, exposing it as a Function1 reader function.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object NestedFragmentMapper : Function1<ResponseReader, NestedFragments> {
  override fun invoke(reader: ResponseReader): NestedFragments = NestedFragments.Mapper(reader)
}
