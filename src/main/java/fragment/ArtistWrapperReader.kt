/*
 * Builds a reader function that hands the whole response object to
 * UserPreferenceModelV2.UserPreferenceMapper and returns its result.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ArtistWrapperReader {
    operator fun invoke(): (ResponseReader) -> UserPreferenceModelV2 = { reader: ResponseReader ->
        val fields = UserPreferenceModelV2.FIELDS
        UserPreferenceModelV2.UserPreferenceMapper(reader)
    }
}
