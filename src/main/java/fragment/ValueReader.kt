/*
 * Reads each list element as a nullable string with no assertion, so null elements are passed
 * through as null.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

enum class ValueReader : (ResponseReader.ListItemReader) -> Any? {

    INSTANCE;

    override fun invoke(reader: ResponseReader.ListItemReader): Any? = reader.readString()
}
