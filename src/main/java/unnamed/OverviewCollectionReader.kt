/*
 * Parses the OverviewCollection branch of RootScreenOverviewDataQuery by reading FIELDS indexes 0
 * to 4 in order. The first four are the required strings __typename, title, type and slug, each
 * forced non-null with !!. The fifth is the sections list, whose items are handed to
 * ResultAdapterReader. CollectionReader calls this object through readFragment, and its result
 * becomes Collection.asOverviewCollection.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

	public object OverviewCollectionReader : Function1<ResponseReader, RootScreenOverviewDataQuery.AsOverviewCollection> {
	  public override operator fun invoke(reader: ResponseReader): RootScreenOverviewDataQuery.AsOverviewCollection {
	    val __typename = reader.readString(RootScreenOverviewDataQuery.AsOverviewCollection.FIELDS[0])!!
	    val title = reader.readString(RootScreenOverviewDataQuery.AsOverviewCollection.FIELDS[1])!!
	    val type = reader.readString(RootScreenOverviewDataQuery.AsOverviewCollection.FIELDS[2])!!
	    val slug = reader.readString(RootScreenOverviewDataQuery.AsOverviewCollection.FIELDS[3])!!
	    val sections = reader.readList(RootScreenOverviewDataQuery.AsOverviewCollection.FIELDS[4], ResultAdapterReader)
	    return RootScreenOverviewDataQuery.AsOverviewCollection(
	      __typename = __typename,
	      title = title,
	      type = type,
	      slug = slug,
	      sections = sections
	    )
	  }
	}
