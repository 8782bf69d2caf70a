package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ShowItemReader : (ResponseReader.ListItemReader) -> ImagesModel.Image {
    /**
     * Adapts ShowReader to list elements, so each list entry becomes one image.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): ImagesModel.Image {
        return reader.readObject(ShowReader) as ImagesModel.Image
    }
}
