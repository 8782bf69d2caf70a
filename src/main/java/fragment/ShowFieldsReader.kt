/*
 * Exposes ShowFragment.Companion.read as a function value that reads one show object per call.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ShowFieldsReader : Function1<ResponseReader, ShowFragment> {

    override fun invoke(reader: ResponseReader): ShowFragment {
        return ShowFragment.Companion.read(reader)
    }
}
