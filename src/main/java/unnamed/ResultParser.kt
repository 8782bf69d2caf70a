/*
 * Reads a Section whose __typename and sectionModelV2 fragment are both required, so either one
 * missing makes !! throw; the fragment is read through ShowModelFragmentReader into the Fragments
 * wrapper.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ResultParser : (ResponseReader) -> RootScreenOverviewDataQuery.Section {
  override fun invoke(reader: ResponseReader): RootScreenOverviewDataQuery.Section = reader.run {
    RootScreenOverviewDataQuery.Section(
      __typename = readString(RootScreenOverviewDataQuery.Section.FIELDS[0])!!,
      fragments = RootScreenOverviewDataQuery.Section.Fragments(
        sectionModelV2 = readFragment(RootScreenOverviewDataQuery.Section.Fragments.FIELDS[0], ShowModelFragmentReader)!!
      )
    )
  }
}
