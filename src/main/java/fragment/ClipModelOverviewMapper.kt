/*
 * Turns one Apollo response object into a ClipModelOverviewV2. Each field is read at a fixed index
 * of ClipModelOverviewV2.FIELDS, and lists and nested objects go to their own readers.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a ClipModelOverviewV2 fragment by the index order of ClipModelOverviewV2.FIELDS; only
 * __typename, id, type and title are required.
 */
object ClipModelOverviewMapper : (ResponseReader) -> ClipModelOverviewV2 {
    override fun invoke(reader: ResponseReader): ClipModelOverviewV2 {
        val fields = ClipModelOverviewV2.FIELDS
        // A list may be null as a whole, but map { it!! } throws on any null entry. The id is read
        // as a custom scalar, so fields[1] must be a CustomTypeField or the cast fails.
        return ClipModelOverviewV2(
            __typename = reader.readString(fields[0])!!,
            id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            type = reader.readString(fields[2])!!,
            title = reader.readString(fields[3])!!,
            slug = reader.readString(fields[4]),
            durationSeconds = reader.readInt(fields[5]),
            publishDate = reader.readString(fields[6]),
            media = reader.readList(fields[7], ImageFragmentMapper)?.map { it!! },
            images = reader.readList(fields[8], ItemWrapperReader())?.map { it!! },
            progress = reader.readObject(fields[9], LinkSelectionMapper),
            externalEmbeds = reader.readList(fields[10], AsStationItemReader)?.map { it!! },
            reference = reader.readObject(fields[11], EntryFragmentMapper)
        )
    }
}
