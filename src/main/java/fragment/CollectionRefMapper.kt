package fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * An arity-1 Lambda that also implements Function1, so it can be passed wherever a one-argument
 * function is expected.
 */
object CollectionRefMapper : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Throws ClassCastException unless given a ResponseReader, and throws NullPointerException
     * when the image fragment is absent.
     */
    override fun invoke(p1: Any?): Any {
        val reader = p1 as ResponseReader
        val __typename = reader.readString(CollectionRefModel.CollectionRef.fields[0])!!
        val imageModelV2 = reader.readFragment(CollectionRefModel.CollectionRef.CollectionRefFragments.fields[0]) { reader ->
            ImageModelV2Mapper.map(reader)
        }!!
        return CollectionRefModel.CollectionRef(
            __typename,
            CollectionRefModel.CollectionRef.CollectionRefFragments(imageModelV2)
        )
    }
}
