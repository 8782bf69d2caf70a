/*
 * Builds a RootScreenOverviewDataQuery.Collection from a response reader. It reads the required
 * __typename from FIELDS[0] first, where a null value throws NullPointerException at the !!. It
 * then reads FIELDS[1] as a fragment through OverviewCollectionReader, and that result may be
 * null.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

	public object CollectionReader : Function1<ResponseReader, RootScreenOverviewDataQuery.Collection> {
	  public override operator fun invoke(reader: ResponseReader): RootScreenOverviewDataQuery.Collection {
	    val __typename = reader.readString(RootScreenOverviewDataQuery.Collection.FIELDS[0])!!
	    val asOverviewCollection = reader.readFragment(RootScreenOverviewDataQuery.Collection.FIELDS[1],
	      OverviewCollectionReader)

	    return RootScreenOverviewDataQuery.Collection(
	      __typename = __typename,
	      asOverviewCollection = asOverviewCollection
	    )
	  }
	}
