package fragment

import com.apollographql.apollo.api.ResponseField
import type.CustomType

/**
 * Non-null properties match the non-optional entries in FIELDS. images and config may be null, and
 * so may each of their elements.
 */
data class TagModelOverviewV2(
  val __typename: String,
  val id: String,
  val type: String,
  val title: String,
  val slug: String,
  val images: List<Image?>?,
  val config: List<Config?>?
) {
  /**
   * One list element: its own typename beside a required ImageModelV2 fragment.
   */
  data class Image(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageModelV2: ImageModelV2
    ) {
      companion object {
        @JvmField
        val FIELDS = arrayOf(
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
      @JvmField
      val FIELDS = arrayOf(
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
   * One list element: its own typename beside a required ConfigModelV2 fragment.
   */
  data class Config(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val configModelV2: ConfigModelV2
    ) {
      companion object {
        @JvmField
        val FIELDS = arrayOf(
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
      @JvmField
      val FIELDS = arrayOf(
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
   * Order is significant because TagModelOverviewV2Mapper reads these by index 0 to 6. Inserting
   * or reordering entries shifts every read. Entry 1 is cast to CustomTypeField there.
   */
  companion object {
    @JvmField
    val FIELDS = arrayOf(
      ResponseField.b.g("__typename", "__typename", false),
      ResponseField.b.b(CustomType.ID, "id", "id", false),
      ResponseField.b.g("type", "type", false),
      ResponseField.b.g("title", "title", false),
      ResponseField.b.g("slug", "slug", false),
      ResponseField.b.e("images", "images", true),
      ResponseField.b.e("config", "config", true)
    )
  }
}
