package fragment

import com.apollographql.apollo.api.internal.ResponseReader

enum class HeaderReader : (ResponseReader) -> Content.Config {

    INSTANCE;

    override fun invoke(reader: ResponseReader): Content.Config {
        val __typename = reader.f(Content.Config.fields[0])!!
        // Throws if the fragment value is null (!!) or is not a ConfigModelV2 (cast).
        val configFragments =
            reader.a(Content.Config.ConfigFragments.fields[0], ConfigFragmentReader.INSTANCE)!! as ConfigModelV2

        return Content.Config(
            __typename,
            Content.Config.ConfigFragments(configFragments)

        )
    }
}
