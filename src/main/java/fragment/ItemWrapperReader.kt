/*
 * Builds a list-item reader that reads each list element as an object through ImageWrapperReader,
 * giving a ClipModelOverviewV2.Image.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ItemWrapperReader {
    operator fun invoke(): (ResponseReader.ListItemReader) -> ClipModelOverviewV2.Image = { reader: ResponseReader.ListItemReader ->
        reader.readObject(ImageWrapperReader()) as ClipModelOverviewV2.Image
    }
}
