package fragment

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a single string element of a list field
object StringItemReader : (ResponseReader.ListItemReader) -> String {
    /**
     * As an object, one stateless instance serves every list read.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): String = reader.readString()
}
