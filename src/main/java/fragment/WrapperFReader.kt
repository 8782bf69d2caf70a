/*
 * Builds a reader function that turns a response object into a NestedFragments.Show from its
 * __typename and a ShowFragment.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object WrapperFReader {
    /**
     * The fragment is read through ShowFieldsReader, and a missing typename or fragment throws via
     * !!.
     */
    operator fun invoke(): (ResponseReader) -> NestedFragments.Show = { it: ResponseReader ->
        val f1 = it.readString(NestedFragments.Show.FIELDS[0])!!
        val f2 = it.readFragment(
            NestedFragments.Show.Fragments.FIELDS[0],
            ShowFieldsReader
        )!! as ShowFragment
        NestedFragments.Show(
            f1, NestedFragments.Show.Fragments(f2)
        )
    }
}
