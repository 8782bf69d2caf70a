/*
 * Builds a list-item reader that reads each list element as an object through ReferenceReader2,
 * giving a NestedFragments.Reference.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object NestedModelReader {
    operator fun invoke(): (ResponseReader.ListItemReader) -> NestedFragments.Reference = { reader: ResponseReader.ListItemReader ->
        reader.readObject(ReferenceReader2) as NestedFragments.Reference
    }
}
