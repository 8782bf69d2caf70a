/*
 * Adapts one list item to OverviewCollectionModel2.Image by reading it as a nested object with
 * ImageReader2. OverviewCollectionModel2.Mapper uses it for its images list.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object TypeFragmentMapper : (ResponseReader.ListItemReader) -> OverviewCollectionModel2.Image {
    override fun invoke(reader: ResponseReader.ListItemReader): OverviewCollectionModel2.Image {
        return reader.readObject(ImageReader2)
    }
}
