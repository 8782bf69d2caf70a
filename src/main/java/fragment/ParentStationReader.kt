package fragment

import com.apollographql.apollo.api.internal.ResponseReader
import fragment.TagModelV2.TagConfig

/**
 * Builds a TagConfig. Both __typename and the ConfigModelV2 fragment are required, so a null from
 * either throws.
 */
object ParentStationReader : Function1<ResponseReader, TagConfig> {
  override fun invoke(reader: ResponseReader): TagConfig {
    return TagConfig(
      __typename = reader.readString(TagConfig.FIELDS[0])!!,
      fragments = TagConfig.TagConfigFragments(
        configModelV2 = reader.readFragment(TagConfig.TagConfigFragments.FIELDS[0], ConfigModelV2Reader)!!
      )
    )
  }
}
