package unnamed

object FragmentReader2 : Function1<com.apollographql.apollo.api.internal.ResponseReader, TabNavigationQuery.AsOverviewCollection> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): TabNavigationQuery.AsOverviewCollection {
        // Reads __typename, slug and title by position 0, 1 and 2. The !! throws NullPointerException if
        // any of them is absent.
        val fields = TabNavigationQuery.AsOverviewCollection.FIELDS
        val typename: String = reader.readString(fields[0])!!
        val slug: String = reader.readString(fields[1])!!
        val title: String = reader.readString(fields[2])!!
        return TabNavigationQuery.AsOverviewCollection(typename, slug, title)
    }
}
