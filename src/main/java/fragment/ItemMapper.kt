package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ItemMapper : Function1<ResponseReader, IConfig> {
  /**
   * Both the typename and the ConfigModelV2 fragment must be non-null, or this throws.
   */
  override fun invoke(reader: ResponseReader): IConfig = IConfig(
    typename = reader.readString(IConfig.FIELDS[0])!!,
    fragments = IConfig.ConfigFragments(
      configModelV2 = reader.readObject(IConfig.ConfigFragments.FIELDS[0], ConfigModelV2Reader)!!
    )
  )
}
