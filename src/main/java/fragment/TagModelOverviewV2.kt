/*
 * Holds a tag overview fragment: typename, id, type, title and slug strings, plus optional lists
 * of image and config wrappers. Each wrapper pairs a typename with one nested fragment, either
 * ImageModelV2 or ConfigModelV2, and carries its own FIELDS descriptors. The outer FIELDS array
 * fixes the index each value is read from, and TagModelOverviewV2Mapper relies on those indexes.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import type.CustomType

/**
 * Both lists are nullable twice over: they are null when the response omits them, and any single
 * element may also be null.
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
   * One element of images, holding its typename and the wrapped ImageModelV2.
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
         * Descriptor at index 0, used when reading the image wrapper's fragment.
         */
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
      /**
       * Index 0 is the STRING descriptor for the image wrapper's typename.
       */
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
   * One element of config, wrapping a full ConfigModelV2 whose own entries list adds a further
   * level of nesting.
   */
  data class Config(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val configModelV2: ConfigModelV2
    ) {
      companion object {
        /**
         * Descriptor at index 0, used when reading the wrapped ConfigModelV2.
         */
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
      /**
       * Index 0 is the STRING descriptor for the config wrapper's typename.
       */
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

  companion object {
    /**
     * Indexes 0 to 6 follow constructor order. The first five are required, and only images and
     * config are optional lists. Inserting a field shifts every later index the mapper reads. The
     * id uses the ID custom type, so its descriptor is a CustomTypeField.
     */
    @JvmField
    val FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("type", "type", null, false, null),
      ResponseField.forString("title", "title", null, false, null),
      ResponseField.forString("slug", "slug", null, false, null),
      ResponseField.forList("images", "images", null, true, null),
      ResponseField.forList("config", "config", null, true, null)
    )
  }
}
