package fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object FragmentModelMapper : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Accepts only a ListItemReader, so it serves solely as a list-item callback.
     */
    override fun invoke(p1: Any?): Any {
        val reader = p1 as ResponseReader.ListItemReader
        return reader.readObject<ItemListModel.FragmentModel> { reader -> ItemListModel.FragmentModel(reader) }
    }
}
