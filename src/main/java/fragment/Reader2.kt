/*
 * Exposes ExternalEmbedModel.map as a reader function through the single INSTANCE constant.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

enum class Reader2 : (ResponseReader) -> ExternalEmbedModel {

    INSTANCE;

    override fun invoke(reader: ResponseReader): ExternalEmbedModel {
        return ExternalEmbedModel.map(reader)
    }
}
