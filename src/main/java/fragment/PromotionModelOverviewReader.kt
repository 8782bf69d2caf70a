/*
 * Builds a PromotionModelOverviewV2 by reading FIELDS in index order: scalars are read directly,
 * while the links, the station object and the string items go to their own readers.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

enum class PromotionModelOverviewReader : (ResponseReader) -> PromotionModelOverviewV2 {

    INSTANCE;

    override fun invoke(reader: ResponseReader): PromotionModelOverviewV2 {
        // FIELDS[2] may be null, but 0, 1 and 3 must be present. Each list may be null as a whole,
        // yet any null element inside it throws through it!!.
        return PromotionModelOverviewV2(
            reader.readString(PromotionModelOverviewV2.FIELDS[0])!!,
            reader.readCustomType<String>(PromotionModelOverviewV2.FIELDS[1] as ResponseField.CustomTypeField)!!,
            reader.readString(PromotionModelOverviewV2.FIELDS[2]),
            reader.readString(PromotionModelOverviewV2.FIELDS[3])!!,
            reader.readList(PromotionModelOverviewV2.FIELDS[4], LinkReader)?.map { it!! },
            reader.readObject(PromotionModelOverviewV2.FIELDS[5], StationModelReader),
            reader.readList(PromotionModelOverviewV2.FIELDS[6], StringItemReader)?.map { it!! }
        )
    }
}
