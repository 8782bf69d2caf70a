/*
 * Exposes ConfigModelV2.Mapper.read as a plain function value that turns a ResponseReader into a
 * ConfigModelV2.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ConfigModelV2ParserReader : Function1<ResponseReader, ConfigModelV2> {

    override fun invoke(reader: ResponseReader): ConfigModelV2 {
        return ConfigModelV2.Mapper.read(reader)
    }
}
