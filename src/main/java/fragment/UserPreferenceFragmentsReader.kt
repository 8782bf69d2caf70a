/*
 * Builds a list-item reader that reads each list element as an object through MediaWrapperReader,
 * giving a StationModelV2.Medium.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object UserPreferenceFragmentsReader {
    operator fun invoke(): (ResponseReader.ListItemReader) -> StationModelV2.Medium = { reader: ResponseReader.ListItemReader ->
        reader.readObject(MediaWrapperReader()) as StationModelV2.Medium
    }
}
