package fragment

import com.apollographql.apollo.api.internal.ResponseReader

enum class StringPairReader : (ResponseReader) -> EmbedModel.StringPair {

    INSTANCE;

    override fun invoke(reader: ResponseReader): EmbedModel.StringPair {
        // Arguments follow the order of fields; a null in either value throws via !!.
        return EmbedModel.StringPair(
            reader.f(EmbedModel.StringPair.fields[0])!!,
            reader.f(EmbedModel.StringPair.fields[1])!!
        )
    }
}
