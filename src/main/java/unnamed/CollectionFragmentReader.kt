/*
 * Produces a nullable CollectionReferenceQuery.Collection by passing CollectionItemReader to the
 * reader's a call and returning whatever that call gives back.
 */
package unnamed

import com.apollographql.apollo.api.internal.j

	public object CollectionFragmentReader : Function1<j.a, CollectionReferenceQuery.Collection?> {
	  public override operator fun invoke(reader: j.a): CollectionReferenceQuery.Collection? {
	    return reader.a(CollectionItemReader)
	  }
	}
