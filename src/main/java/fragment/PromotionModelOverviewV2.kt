/*
 * Models a promotion overview from GraphQL response data: an id, an optional uri, a title,
 * optional images and options, and an optional reference to other content. The reference can be
 * one of several types. Reference keeps one nullable wrapper for each concrete type it may resolve
 * to: Campaign, Podcast, Tag or OverviewCollection. Each wrapper carries the matching model inside
 * its Fragments class. Every class lists its expected response fields in a companion FIELDS array,
 * whose order is the positional contract for any code that reads them.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import type.CustomType

data class PromotionModelOverviewV2(
  val __typename: String,
  val id: String,
  val uri: String?,
  val title: String,
  val images: List<Image>?,
  val reference: Reference?,
  val options: List<String>?
) {

  /**
   * Wraps one element of the images list; the image data itself is held in Fragments as an
   * ImageModelV2.
   */
  data class Image(
    val __typename: String,
    val fragments: Fragments
  ) {

    data class Fragments(
      val imageModelV2: ImageModelV2
    ) {
      companion object {
        /**
         * A single FRAGMENT-typed entry keyed on __typename describes where the nested fragment
         * model is read from.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(
            type = ResponseField.Type.FRAGMENT,
            responseName = "__typename",
            fieldName = "__typename",
            arguments = mapOf(),
            optional = false,
            conditions = listOf()
          )
        )
      }
    }

    companion object {
      /**
       * Both entries declare __typename as a required STRING, so index 0 and index 1 describe the
       * same response key.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(
          type = ResponseField.Type.STRING,
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        ), 
        ResponseField(
          type = ResponseField.Type.STRING,
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        )
      )
    }
  }

  /**
   * Corresponds to the Campaign type condition in Reference.FIELDS[1] and carries a
   * CampaignModelV2 in its Fragments.
   */
  data class AsCampaign(
    val __typename: String,
    val fragments: Fragments
  ) {

    data class Fragments(
      val campaignModelV2: CampaignModelV2
    ) {
      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(
            type = ResponseField.Type.FRAGMENT,
            responseName = "__typename",
            fieldName = "__typename",
            arguments = mapOf(),
            optional = false,
            conditions = listOf()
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
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        ), 
        ResponseField(
          type = ResponseField.Type.STRING,
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        )
      )
    }
  }

  /**
   * Corresponds to the Podcast type condition in Reference.FIELDS[2] and carries a PodcastModelV2
   * in its Fragments.
   */
  data class AsPodcast(
    val __typename: String,
    val fragments: Fragments
  ) {

    data class Fragments(
      val podcastModelV2: PodcastModelV2
    ) {
      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(
            type = ResponseField.Type.FRAGMENT,
            responseName = "__typename",
            fieldName = "__typename",
            arguments = mapOf(),
            optional = false,
            conditions = listOf()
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
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        ), 
        ResponseField(
          type = ResponseField.Type.STRING,
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        )
      )
    }
  }

  /**
   * Corresponds to the Tag type condition in Reference.FIELDS[3] and carries a TagModelOverviewV2
   * in its Fragments.
   */
  data class AsTag(
    val __typename: String,
    val fragments: Fragments
  ) {

    data class Fragments(
      val tagModelOverviewV2: TagModelOverviewV2
    ) {
      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(
            type = ResponseField.Type.FRAGMENT,
            responseName = "__typename",
            fieldName = "__typename",
            arguments = mapOf(),
            optional = false,
            conditions = listOf()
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
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        ), 
        ResponseField(
          type = ResponseField.Type.STRING,
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        )
      )
    }
  }

  /**
   * Corresponds to the OverviewCollection type condition in Reference.FIELDS[4] and carries an
   * OverviewCollectionModel2 in its Fragments.
   */
  data class AsOverviewCollection(
    val __typename: String,
    val fragments: Fragments
  ) {

    data class Fragments(
      val overviewCollectionModelV2: OverviewCollectionModel2
    ) {
      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(
            type = ResponseField.Type.FRAGMENT,
            responseName = "__typename",
            fieldName = "__typename",
            arguments = mapOf(),
            optional = false,
            conditions = listOf()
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
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        ), 
        ResponseField(
          type = ResponseField.Type.STRING,
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        )
      )
    }
  }

  /**
   * Every as* property is nullable, so a reference can carry just the wrapper for its own concrete
   * type and leave the others null.
   */
  data class Reference(
    val __typename: String,
    val asCampaign: AsCampaign?,
    val asPodcast: AsPodcast?,
    val asTag: AsTag?,
    val asOverviewCollection: AsOverviewCollection?
  ) {

    /**
     * Index 0 reads the concrete type name. Indexes 1 to 4 line up with asCampaign, asPodcast,
     * asTag and asOverviewCollection in constructor order, so reordering either side breaks the
     * pairing.
     */
    companion object {
      // One fragment field per concrete type the reference may resolve to
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Campaign")))), 
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Podcast")))), 
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Tag")))), 
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("OverviewCollection"))))
      )
    }
  }

  companion object {
    /**
     * Positions are: 0 type name, 1 id as the ID custom scalar, 2 uri, 3 title, 4 images, 5
     * reference, 6 options. Only __typename, id and title are marked required, matching the
     * non-null constructor properties; the other four are optional and nullable.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null), 
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), 
      ResponseField.forString("uri", "uri", null, true, null), 
      ResponseField.forString("title", "title", null, false, null), 
      ResponseField.forList("images", "images", null, true, null), 
      ResponseField.forObject("reference", "reference", null, true, null), 
      ResponseField.forList("options", "options", null, true, null)
    )
  }
}
