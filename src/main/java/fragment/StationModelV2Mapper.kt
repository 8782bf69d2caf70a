/*
 * Builds a StationModelV2 from one Apollo response object. Each field is read at a fixed index of
 * StationModelV2.FIELDS, and lists and nested objects are passed to their own readers.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a StationModelV2 fragment by the index order of StationModelV2.FIELDS. getPlayouts and
 * schedules are required; the other lists may be null.
 */
object StationModelV2Mapper : (ResponseReader) -> StationModelV2 {
    override fun invoke(reader: ResponseReader): StationModelV2 {
        val fields = StationModelV2.FIELDS
        // Required fields use !!, so a null there throws NullPointerException. For the nullable
        // lists, a null list stays null, but a null entry throws in map { it!! }. schedules
        // asserts both the list and each entry.
        return StationModelV2(
            __typename = reader.readString(fields[0])!!,
            id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            type = reader.readString(fields[2])!!,
            title = reader.readString(fields[3])!!,
            shortTitle = reader.readString(fields[4]),
            slug = reader.readString(fields[5])!!,
            media = reader.readList(fields[6], UserPreferenceFragmentsReader())?.map { it!! },
            images = reader.readList(fields[7], ShowItemReader)?.map { it!! },
            config = reader.readList(fields[8], ItemReader)?.map { it!! },
            userPreference = reader.readObject(fields[9], ShowReaderMapper),
            getPlayouts = reader.readObject(fields[10], ItemListMapper)!!,
            schedules = reader.readList(fields[11], BannerFragmentMapper)!!.map { it!! },
            references = reader.readList(fields[12], SectionFragmentMapper)?.map { it!! }
        )
    }
}
