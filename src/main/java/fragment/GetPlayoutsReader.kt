/*
 * Builds a GetPlayouts from a required typename and a playouts list read item by item through
 * ClipFragmentMapper.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

val GetPlayoutsReader = { reader: ResponseReader ->
    val fields = PlayoutCollectionModel2.GetPlayouts.FIELDS
    val typeName = reader.readString(fields.get(0))!!
    val playouts = reader.readList(fields.get(1), ClipFragmentMapper)
    PlayoutCollectionModel2.GetPlayouts(typeName, playouts)
}
