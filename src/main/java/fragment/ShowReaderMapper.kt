/*
 * Builds a StationModelV2.UserPreference from its required __typename and a required fragment read
 * by DelegatingReader.INSTANCE. A null for either one throws a NullPointerException.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ShowReaderMapper : (ResponseReader) -> StationModelV2.UserPreference {
    override fun invoke(reader: ResponseReader): StationModelV2.UserPreference {
        return StationModelV2.UserPreference(
            reader.readString(StationModelV2.UserPreference.FIELDS[0])!!,
            StationModelV2.UserPreference.Fragments(
                reader.readFragment(StationModelV2.UserPreference.Fragments.FIELDS[0], DelegatingReader.INSTANCE)!!
            )
        )
    }
}
