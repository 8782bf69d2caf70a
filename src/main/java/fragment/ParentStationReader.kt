package fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a TagModelOverviewV2.Config. Both __typename and the ConfigModelV2 fragment are required, so a null from
 * either throws.
 */
object ParentStationReader : Function1<ResponseReader, TagModelOverviewV2.Config> {
  override fun invoke(reader: ResponseReader): TagModelOverviewV2.Config {
    return TagModelOverviewV2.Config(
      __typename = reader.readString(TagModelOverviewV2.Config.FIELDS[0])!!,
      fragments = TagModelOverviewV2.Config.Fragments(
        configModelV2 = reader.readFragment(TagModelOverviewV2.Config.Fragments.FIELDS[0], ConfigModelV2Reader)!!
      )
    )
  }
}
