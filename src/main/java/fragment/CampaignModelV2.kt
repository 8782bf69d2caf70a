/*
 * Describes the shape of a campaign record read from a GraphQL response, along with the field
 * tables that readers use to pull it out. The top-level FIELDS array is read by position:
 * CampaignModelV2Reader reads FIELDS[0] through FIELDS[7] in constructor order, so reordering
 * entries changes which value lands in which property. Each entry in the images and config lists
 * wraps a nested fragment, and each wrapper declares its own FIELDS descriptors.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import type.CustomType

/**
 * The four non-null properties match the FIELDS entries declared with optional = false. The four
 * nullable ones match optional = true, and list elements may also be null.
 */
data class CampaignModelV2(
  val __typename: String,
  val id: String,
  val title: String,
  val uri: String,
  val images: List<Image?>?,
  val config: List<Config?>?,
  val dynamicPopupJson: Any?,
  val options: List<String?>?
) {
  /**
   * One element of the config list, pairing the GraphQL type name with the ConfigModelV2 fragment
   * data read for it.
   */
  data class Config(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Groups the fragment data for a config entry, so more fragments could sit beside
     * configModelV2 without changing Config itself.
     */
    data class Fragments(
      val configModelV2: ConfigModelV2
    ) {
      companion object {
        /**
         * A single descriptor typed FRAGMENT and declared non-optional, used when the nested
         * fragment is read.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(
            type = ResponseField.Type.FRAGMENT,
            responseName = "__typename",
            fieldName = "__typename",
            arguments = emptyMap(),
            optional = false,
            conditions = emptyList()
          )
        )
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(
          type = ResponseField.Type.STRING,
          responseName = "__typename",
          fieldName = "__typename",
          arguments = emptyMap(),
          optional = false,
          conditions = emptyList()
        ),
        ResponseField(
          type = ResponseField.Type.STRING,
          responseName = "__typename",
          fieldName = "__typename",
          arguments = emptyMap(),
          optional = false,
          conditions = emptyList()
        )
      )
    }
  }

  /**
   * One element of the images list, pairing the type name with the ImageModelV2 fragment data read
   * for it.
   */
  data class Image(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageModelV2: ImageModelV2
    ) {
      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(
            type = ResponseField.Type.FRAGMENT,
            responseName = "__typename",
            fieldName = "__typename",
            arguments = emptyMap(),
            optional = false,
            conditions = emptyList()
          )
        )
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(
          type = ResponseField.Type.STRING,
          responseName = "__typename",
          fieldName = "__typename",
          arguments = emptyMap(),
          optional = false,
          conditions = emptyList()
        ),
        ResponseField(
          type = ResponseField.Type.STRING,
          responseName = "__typename",
          fieldName = "__typename",
          arguments = emptyMap(),
          optional = false,
          conditions = emptyList()
        )
      )
    }
  }

  companion object {
    /**
     * Positions here form the contract with CampaignModelV2Reader. Index 1 (id, CustomType.ID) and
     * index 6 (dynamicPopupJson, CustomType.AWSJSON) are cast to CustomTypeField by the reader, so
     * they must stay forCustomType entries at those indexes.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("title", "title", null, false, null),
      ResponseField.forString("uri", "uri", null, false, null),
      ResponseField.forList("images", "images", null, true, null),
      ResponseField.forList("config", "config", null, true, null),
      ResponseField.forCustomType("dynamicPopupJson", "dynamicPopupJson", null, true, CustomType.AWSJSON, null),
      ResponseField.forList("options", "options", null, true, null)
    )
  }
}
