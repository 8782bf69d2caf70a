/*
 * Reads a ConfigModelV2 by passing the same reader straight to ConfigModelV2.Mapper.read.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object CollectionFragmentMapper : (ResponseReader) -> ConfigModelV2 {
    override fun invoke(reader: ResponseReader): ConfigModelV2 {
        return ConfigModelV2.Mapper.read(reader)
    }
}
