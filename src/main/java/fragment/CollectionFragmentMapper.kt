package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object CollectionFragmentMapper : (ResponseReader) -> ConfigModel2 {
    override fun invoke(reader: ResponseReader): ConfigModel2 {
        // Same parsing as CollectionFragmentMapper2; both hand the reader to
        // ConfigModelV2Parser.parse.
        return ConfigModelV2Parser.parse(reader)
    }
}
