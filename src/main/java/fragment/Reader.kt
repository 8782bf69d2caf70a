/*
 * Wraps ConfigModelV2.Mapper.read as a function value reached through INSTANCE.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

enum class Reader : (ResponseReader) -> ConfigModelV2 {

    INSTANCE;

    override fun invoke(reader: ResponseReader): ConfigModelV2 {
        return ConfigModelV2.Mapper.read(reader)
    }
}
