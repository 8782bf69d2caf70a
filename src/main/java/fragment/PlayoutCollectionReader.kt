/*
 * Builds a PlayoutCollectionModel2 by reading its seven FIELDS by index, in order. Typename, slug,
 * type, title, getPlayouts and playoutParent must be present or a null assertion throws, while
 * options may be null.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

val PlayoutCollectionReader = { reader: ResponseReader ->
    val fields = PlayoutCollectionModel2.FIELDS
    val typeName = reader.readString(fields.get(0))!!
    val slug = reader.readString(fields.get(1))!!
    val type = reader.readString(fields.get(2))!!
    val title = reader.readString(fields.get(3))!!
    val getPlayouts = reader.readObject(fields.get(4), FragmentListMapper)
    val playoutParent = reader.readObject(fields.get(5), NodeMapper)!!
    val options = reader.readList(fields.get(6), StringItemReader)
    PlayoutCollectionModel2(typeName, slug, type, title, getPlayouts!!, playoutParent, options)
}
