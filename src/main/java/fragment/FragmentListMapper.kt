/*
 * Builds a PlayoutCollectionModel2.GetPlayouts from a response by reading the required __typename
 * and then the playouts list, mapping each element with ClipFragmentMapper; the list is passed on
 * without a null check.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object FragmentListMapper : (ResponseReader) -> PlayoutCollectionModel2.GetPlayouts {

    override fun invoke(it: ResponseReader) = it.run {
        val fields = PlayoutCollectionModel2.GetPlayouts.FIELDS
        val __typename = readString(fields[0])!!
        val fragmentList = readList(
                fields[1],
                ClipFragmentMapper
        )

        PlayoutCollectionModel2.GetPlayouts(typeName = __typename, playouts = fragmentList)
    }
}
