/*
 * Reads a PlayoutCollectionModel2.AsStation from the two required strings at FIELDS 0 and 1,
 * passed in constructor order; if either is null, NullPointerException is thrown.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

enum class StringPairReader : (ResponseReader) -> PlayoutCollectionModel2.AsStation {

    INSTANCE;

    override fun invoke(reader: ResponseReader): PlayoutCollectionModel2.AsStation {
        return PlayoutCollectionModel2.AsStation(
            reader.readString(PlayoutCollectionModel2.AsStation.FIELDS[0])!!,
            reader.readString(PlayoutCollectionModel2.AsStation.FIELDS[1])!!
        )
    }
}
