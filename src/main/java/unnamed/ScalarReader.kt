/*
 * Reads one list item as a String and returns it typed as Any, for list-reading callbacks.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

	public object ScalarReader : Function1<ResponseReader.ListItemReader, kotlin.Any> {
	  public override operator fun invoke(reader: ResponseReader.ListItemReader): kotlin.Any {
	    return reader.readString()
	  }
	}
