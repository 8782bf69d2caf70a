/*
 * Reads one list entry as a nested object through ChildContainerMapper and casts it to
 * PlayoutCollectionModel2.Playout.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ClipFragmentMapper : Function1<ResponseReader.ListItemReader, PlayoutCollectionModel2.Playout> {
  override fun invoke(listItemReader: ResponseReader.ListItemReader): PlayoutCollectionModel2.Playout = listItemReader.readObject(ChildContainerMapper) as PlayoutCollectionModel2.Playout
}
