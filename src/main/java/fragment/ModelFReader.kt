package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ModelFReader {
    /**
     * Reads one list item through WrapperFReader. The cast throws if another type comes back.
     */
    operator fun invoke(): (ResponseReader.ListItemReader) -> ShowContainerModel.Show = { reader: ResponseReader.ListItemReader ->
        reader.readObject(WrapperFReader()) as ShowContainerModel.Show
    }
}
