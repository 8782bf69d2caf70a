package unnamed

import com.apollographql.apollo.api.internal.j

	/**
	 * Yields each element as kotlin.Any, leaving any cast to a concrete type to the caller.
	 */
	public object ScalarReader : Function1<j.a, kotlin.Any> {
	  public override operator fun invoke(reader: j.a): kotlin.Any {
	    return reader.b()
	  }
	}
