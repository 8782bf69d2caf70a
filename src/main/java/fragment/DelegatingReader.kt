/*
 * Turns UserPreferenceModelV2.UserPreferenceMapper into a function value, so INSTANCE can be
 * passed wherever a reader is expected.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

enum class DelegatingReader : (ResponseReader) -> UserPreferenceModelV2 {

    INSTANCE;

    override fun invoke(reader: ResponseReader): UserPreferenceModelV2 {
        return UserPreferenceModelV2.UserPreferenceMapper(reader)
    }
}
