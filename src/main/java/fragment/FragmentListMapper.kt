package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object FragmentListMapper : (ResponseReader) -> FragmentModelOverviewV2.GetFragmentList {

    override fun invoke(it: ResponseReader) = it.run {
        val fields = FragmentModelOverviewV2.GetFragmentList.FIELDS
        // Fields are looked up by position, so FIELDS must keep __typename first and fragmentList
        // second. !! throws if __typename is missing.
        val __typename = f(fields[0])!!
        val fragmentList = g(
                fields[1],
                FragmentListEntryReader
        )

        FragmentModelOverviewV2.GetFragmentList(__typename = __typename, fragmentList = fragmentList)
    }
}
