package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ConfigFragmentMapper: (ResponseReader) -> ShowModelV2 {
    override fun invoke(reader: ResponseReader): ShowModelV2 {
        // Delegates entirely to ShowModelV2.read; no fields are read here.
        return ShowModelV2.read(reader)
    }
}
