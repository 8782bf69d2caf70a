/*
 * Delegates reading a MediaModelV2 from a ResponseReader to MediaModelV2.Mapper.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

val FragmentReader4 = { reader: ResponseReader ->
    val fields = MediaModelV2.fields
    MediaModelV2.Mapper(reader)
}
