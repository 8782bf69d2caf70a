/*
 * Builds a reader function that turns a response object into a StationModelV2.Medium from its
 * __typename and a MediaModelV2 fragment.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object MediaWrapperReader {
    /**
     * The fragment is read through SubfieldDelegateMapper, and any missing value throws via !!.
     */
    operator fun invoke(): (ResponseReader) -> StationModelV2.Medium = { it: ResponseReader ->
        val f1 = it.readString(StationModelV2.Medium.FIELDS[0])!!
        val f2 = it.readFragment(
            StationModelV2.Medium.Fragments.FIELDS[0],
            SubfieldDelegateMapper
        )!! as MediaModelV2
        StationModelV2.Medium(
            f1, StationModelV2.Medium.Fragments(f2)
        )
    }
}
