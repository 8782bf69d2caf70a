/*
 * Builds a list-item reader that reads each list element as an object through WrapperFReader,
 * giving a NestedFragments.Show.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ModelFReader {
    operator fun invoke(): (ResponseReader.ListItemReader) -> NestedFragments.Show = { reader: ResponseReader.ListItemReader ->
        reader.readObject(WrapperFReader()) as NestedFragments.Show
    }
}
