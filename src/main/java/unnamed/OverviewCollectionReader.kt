package unnamed

import com.apollographql.apollo.api.internal.j

	/**
	 * Reads AsOverviewCollection.FIELDS by position, so these indexes must follow that array's
	 * order.
	 */
	public object OverviewCollectionReader : Function1<j, RootScreenOverviewDataQuery.AsOverviewCollection> {
	  public override operator fun invoke(reader: j): RootScreenOverviewDataQuery.AsOverviewCollection {
	    // The !! throws NullPointerException if any of these four required strings comes back
	    // null.
	    val __typename = reader.f(RootScreenOverviewDataQuery.AsOverviewCollection.FIELDS[0])!!
	    val title = reader.f(RootScreenOverviewDataQuery.AsOverviewCollection.FIELDS[1])!!
	    val type = reader.f(RootScreenOverviewDataQuery.AsOverviewCollection.FIELDS[2])!!
	    val slug = reader.f(RootScreenOverviewDataQuery.AsOverviewCollection.FIELDS[3])!!
	    // sections stays nullable; SectionReader parses each element.
	    val sections = reader.g(RootScreenOverviewDataQuery.AsOverviewCollection.FIELDS[4], SectionReader)
	    return RootScreenOverviewDataQuery.AsOverviewCollection(
	      __typename = __typename,
	      title = title,
	      type = type,
	      slug = slug,
	      sections = sections
	    )
	  }
	}
