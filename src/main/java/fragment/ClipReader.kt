package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ClipReader {
    /**
     * Reads one list item through ArtistNestedReader. The cast throws if another type comes back.
     */
    operator fun invoke(): (ResponseReader.ListItemReader) -> ImageContainerModel.Image = { reader: ResponseReader.ListItemReader ->
        reader.readObject(ArtistNestedReader()) as ImageContainerModel.Image
    }
}
