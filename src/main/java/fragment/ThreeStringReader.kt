/*
 * Reads a ShowFragment.AsStation from the three required strings at FIELDS 0, 1 and 2, passed in
 * constructor order; any null value throws NullPointerException.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

enum class ThreeStringReader : (ResponseReader) -> ShowFragment.AsStation {

    INSTANCE;

    override fun invoke(reader: ResponseReader): ShowFragment.AsStation {
        return ShowFragment.AsStation(
            reader.readString(ShowFragment.AsStation.FIELDS[0])!!,
            reader.readString(ShowFragment.AsStation.FIELDS[1])!!,
            reader.readString(ShowFragment.AsStation.FIELDS[2])!!
        )
    }
}
