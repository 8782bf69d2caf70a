/*
 * Builds a StationModelV2.Playout from a required typename and a fragment read by
 * ImageDelegateMapper; a missing fragment or a non-PlayoutModelV2 result throws.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

val ParentReader = { reader: ResponseReader ->
    val fields = StationModelV2.Playout.FIELDS
    val typeName = reader.readString(fields.get(0))!!
    val fragments = StationModelV2.Playout.Fragments(reader.readFragment(StationModelV2.Playout.Fragments.FIELDS.get(0), ImageDelegateMapper)!! as PlayoutModelV2)
    StationModelV2.Playout(typeName, fragments)
}
