package fragment

import com.apollographql.apollo.api.internal.ResponseReader

enum class ThreeStringReader : (ResponseReader) -> ShowFragment.ThreeStringFragment {

    INSTANCE;

    override fun invoke(reader: ResponseReader): ShowFragment.ThreeStringFragment {
        // Reads fields 0, 1 and 2 in order into the constructor; any null among them throws via
        // !!.
        return ShowFragment.ThreeStringFragment(
            reader.f(ShowFragment.ThreeStringFragment.fields[0])!!,
            reader.f(ShowFragment.ThreeStringFragment.fields[1])!!,
            reader.f(ShowFragment.ThreeStringFragment.fields[2])!!
        )
    }
}
