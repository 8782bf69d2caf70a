/*
 * Delegates reading an ImageModelV2 from a ResponseReader to ImageModelV2.Mapper.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

val FragmentDataReader = { reader: ResponseReader ->
    val fields = ImageModelV2.FIELDS
    ImageModelV2.Mapper(reader)
}
