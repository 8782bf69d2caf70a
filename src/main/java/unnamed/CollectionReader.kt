package unnamed

import com.apollographql.apollo.api.internal.j

	public object CollectionReader : Function1<j, RootScreenOverviewDataQuery.Collection> {
	  public override operator fun invoke(reader: j): RootScreenOverviewDataQuery.Collection {
	    // __typename is required; a null here throws NullPointerException.
	    val __typename = reader.f(RootScreenOverviewDataQuery.Collection.FIELDS[0])!!
	    // Index 1 is the entry limited to OverviewCollection, so the result is kept nullable.
	    val asOverviewCollection = reader.a(RootScreenOverviewDataQuery.Collection.FIELDS[1],
	      OverviewCollectionReader)

	    return RootScreenOverviewDataQuery.Collection(
	      __typename = __typename,
	      asOverviewCollection = asOverviewCollection
	    )
	  }
	}
