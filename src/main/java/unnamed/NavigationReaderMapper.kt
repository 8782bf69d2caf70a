package unnamed

import com.apollographql.apollo.api.internal.j

object NavigationReaderMapper : Function1<j, TabNavigationQuery.GetNavigations> {
    override operator fun invoke(reader: j): TabNavigationQuery.GetNavigations {
        // __typename is required, so a null read throws NullPointerException through !!.
        return TabNavigationQuery.GetNavigations(
            typename    = reader.f(TabNavigationQuery.GetNavigations.FIELDS[0])!!,
            navigations = reader.g(TabNavigationQuery.GetNavigations.FIELDS[1], NavigationListReader)
        )
    }
}
