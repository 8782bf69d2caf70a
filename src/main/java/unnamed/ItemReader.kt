package unnamed

import com.apollographql.apollo.api.internal.j

	public object ItemReader : Function1<j, CollectionReferenceQuery.Reference> {
	  public override operator fun invoke(reader: j): CollectionReferenceQuery.Reference {
	    // Indexes 0–2 must follow the order of CollectionReferenceQuery.Reference.FIELDS.
	    val __typename = reader.f(CollectionReferenceQuery.Reference.FIELDS[0])!!
	    val asExternalEmbed = reader.a(CollectionReferenceQuery.Reference.FIELDS[1],
	      EmbedFragmentReaderMapper)

	    val squareOneFragment = reader.a(CollectionReferenceQuery.Reference.FIELDS[2],
	      SimpleItemReader)

	    // The arguments are positional, so reordering Reference's constructor parameters could
	    // silently swap values of the same type.
	    return CollectionReferenceQuery.Reference(
	      __typename,
	      asExternalEmbed,
	      squareOneFragment
	    )
	  }
	}
