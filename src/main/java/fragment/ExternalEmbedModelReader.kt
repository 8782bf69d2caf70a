/*
 * Exposes ExternalEmbedModel.map as a function value that turns a ResponseReader into an
 * ExternalEmbedModel.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ExternalEmbedModelReader : Function1<ResponseReader, ExternalEmbedModel> {

    override fun invoke(reader: ResponseReader): ExternalEmbedModel {
        return ExternalEmbedModel.map(reader)
    }
}
