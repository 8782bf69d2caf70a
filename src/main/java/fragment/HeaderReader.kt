/*
 * Reads a Content.Config by taking its type name and one fragment from ConfigFragmentReader, then
 * wraps that fragment in Content.Config.Fragments.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

enum class HeaderReader : (ResponseReader) -> Content.Config {

    INSTANCE;

    override fun invoke(reader: ResponseReader): Content.Config {
        val __typename = reader.readString(Content.Config.fields[0])!!
        // A null fragment throws NullPointerException, and one that is not a ConfigModelV2 throws
        // ClassCastException.
        val configFragments =
            reader.readFragment(Content.Config.Fragments.fields[0], ConfigFragmentReader)!! as ConfigModelV2

        return Content.Config(
            __typename,
            Content.Config.Fragments(configFragments)

        )
    }
}
