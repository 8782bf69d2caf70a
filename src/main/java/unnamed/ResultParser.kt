package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ResultParser : (ResponseReader) -> RootScreenOverviewDataQuery.Section {
  override fun invoke(reader: ResponseReader): RootScreenOverviewDataQuery.Section = reader.run {
    RootScreenOverviewDataQuery.Section(
      __typename = readString(RootScreenOverviewDataQuery.Section.FIELDS[0])!!,
      sectionFragments = RootScreenOverviewDataQuery.Section.SectionFragments(
        sectionModelV2 = readFragment(RootScreenOverviewDataQuery.Section.SectionFragments.FIELDS[0], FragmentReader )!!
      )
    )
  }
}
