/*
 * Builds NestedFragments.AsStation from two required strings and a list read by a new
 * NestedModelReader on each call. Only the two strings are asserted non-null; the list is passed
 * on as read.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ListFragmentMapper : (ResponseReader) -> NestedFragments.AsStation {
    override fun invoke(reader: ResponseReader): NestedFragments.AsStation {
        return NestedFragments.AsStation(
            reader.readString(NestedFragments.AsStation.FIELDS[0])!!,
            reader.readString(NestedFragments.AsStation.FIELDS[1])!!,
            reader.readList(NestedFragments.AsStation.FIELDS[2], NestedModelReader())
        )
    }
}
