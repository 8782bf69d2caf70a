package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object TagConfigMapper : Function1<ResponseReader, AsClipCollection.Clip> {
  /**
   * Throws if the typename or the ClipModelOverviewMapper result is null. It never returns a
   * partial Clip.
   */
  override fun invoke(reader: ResponseReader): AsClipCollection.Clip = AsClipCollection.Clip(
    typename = reader.readString(AsClipCollection.Clip.FIELDS[0])!!,
    fragments = AsClipCollection.Clip.Fragments(
      clipModelOverviewV2 = reader.readObject(AsClipCollection.Clip.Fragments.FIELDS[0], ClipModelOverviewMapper)!!
    )
  )
}
