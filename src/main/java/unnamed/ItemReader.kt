/*
 * Assembles a TabNavigationQuery.Reference from a response reader. It reads the required
 * __typename and then two fragment entries in field order, the first through FragmentReader2 and
 * the second through SimpleItemReader. Either fragment result may be null, while a null __typename
 * throws NullPointerException at the !!.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

	public object ItemReader : Function1<ResponseReader, TabNavigationQuery.Reference> {
	  public override operator fun invoke(reader: ResponseReader): TabNavigationQuery.Reference {
	    // Indexes 0–2 must follow the order of TabNavigationQuery.Reference.FIELDS.
	    val __typename = reader.readString(TabNavigationQuery.Reference.FIELDS[0])!!
	    val asExternalEmbed = reader.readFragment(TabNavigationQuery.Reference.FIELDS[1],
	      FragmentReader2)

	    val squareOneFragment = reader.readFragment(TabNavigationQuery.Reference.FIELDS[2],
	      SimpleItemReader)

	    return TabNavigationQuery.Reference(
	      __typename,
	      asExternalEmbed,
	      squareOneFragment
	    )
	  }
	}
