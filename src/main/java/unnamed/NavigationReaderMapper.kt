/*
 * Builds a GetNavigations from a reader: the FIELDS[0] typename must be non-null or !! throws, and
 * the FIELDS[1] list, read by ListAdapterReader, stays null when absent but every element must be
 * non-null.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object NavigationReaderMapper : Function1<ResponseReader, TabNavigationQuery.GetNavigations> {
    override operator fun invoke(reader: ResponseReader): TabNavigationQuery.GetNavigations {
        return TabNavigationQuery.GetNavigations(
            typename    = reader.readString(TabNavigationQuery.GetNavigations.FIELDS[0])!!,
            navigations = reader.readList(TabNavigationQuery.GetNavigations.FIELDS[1], ListAdapterReader)?.map { it!! }
        )
    }
}
