/*
 * Turns a ResponseReader into a CampaignModelV2 by reading each entry of CampaignModelV2.FIELDS by
 * index.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import fragment.CampaignModelV2.Companion.FIELDS

object CampaignModelV2Reader : Function1<ResponseReader, CampaignModelV2> {
  override fun invoke(reader: ResponseReader): CampaignModelV2 {
    // The !! on the first four reads makes a missing required value throw a NullPointerException
    // instead of building a partial object. The list reads and the JSON read keep null as null.
    return CampaignModelV2(
      __typename = reader.readString(FIELDS[0])!!,
      id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
      title = reader.readString(FIELDS[2])!!,
      uri = reader.readString(FIELDS[3])!!,
      images = reader.readList(FIELDS[4], MediaFragmentMapper),
      config = reader.readList(FIELDS[5], ResultMapper),
      dynamicPopupJson = reader.readCustomType<Any>(FIELDS[6] as ResponseField.CustomTypeField),
      options = reader.readList(FIELDS[7], StringItemReader)
    )
  }
}
