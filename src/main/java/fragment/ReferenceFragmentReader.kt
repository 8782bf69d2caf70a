package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ReferenceFragmentReader : (ResponseReader) -> ReferenceFragment {
    override fun invoke(reader: ResponseReader): ReferenceFragment {
        val typename = reader.readString(ReferenceFragment.FIELDS[0])

        val userPreferenceFragments = reader.readObject<UserPreferenceFragments>(
            ReferenceFragment.Fragments.FIELDS[0],
            UserPreferenceFragmentsReader
        )

        // Both the typename and the wrapped fragments are required, so a null read from either
        // fails here through !!.
        return ReferenceFragment(
            typename!!,
            ReferenceFragment.Fragments(userPreferenceFragments!!)
        )
    }
}
