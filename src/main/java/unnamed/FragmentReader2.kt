package unnamed

object FragmentReader2 : kotlin.jvm.functions.Function1<com.apollographql.apollo.api.internal.j, Any> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.j): Any {
        // Reads title, slug and type by position 0, 1 and 2. The !! throws NullPointerException if
        // any of them is absent.
        val fields = OverviewCollectionQuery.AsOverviewCollection.FIELDS
        val title: String = reader.f(fields[0])!!
        val slug: String = reader.f(fields[1])!!
        val type: String = reader.f(fields[2])!!
        return OverviewCollectionQuery.AsOverviewCollection(title, slug, type)
    }
}
