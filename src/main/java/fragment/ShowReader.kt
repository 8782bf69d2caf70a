/*
 * Builds a StationModelV2.Image from a required __typename and a required image fragment read by
 * ImageModelV2Mapper. A missing value throws at its !!.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ShowReader : (ResponseReader) -> StationModelV2.Image {
    override fun invoke(reader: ResponseReader): StationModelV2.Image {
        val fields = StationModelV2.Image.FIELDS
        val typename = reader.readString(fields[0])!!
        val imageModelV2 = reader.readFragment(
            StationModelV2.Image.Fragments.FIELDS[0],
            ImageModelV2Mapper
        )!!
        val fragments = StationModelV2.Image.Fragments(imageModelV2)

        return StationModelV2.Image(typename, fragments)
    }
}
