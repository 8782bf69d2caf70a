/*
 * Produces a ShowFragment by passing the whole reader, unchanged, to ShowFragment.read.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ConfigFragmentMapper: (ResponseReader) -> ShowFragment {
    override fun invoke(reader: ResponseReader): ShowFragment {
        return ShowFragment.read(reader)
    }
}
