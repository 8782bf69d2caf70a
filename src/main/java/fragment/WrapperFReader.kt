package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object WrapperFReader {
    /**
     * Both the type name and the ShowCollectionModelV2 fragment are required. A null throws, and a
     * wrong type fails the cast.
     */
    operator fun invoke(): (ResponseReader) -> ShowContainerModel.Show = { it: ResponseReader ->
        val f1 = it.readString(ShowContainerModel.Show.fields[0])!!
        val f2 = it.a(
            ShowContainerModel.Show.Fragments.fields[0],
            CollectionItemReader()
        )!! as ShowCollectionModelV2
        ShowContainerModel.Show(
            f1, ShowContainerModel.Show.Fragments(f2)
        )
    }
}
