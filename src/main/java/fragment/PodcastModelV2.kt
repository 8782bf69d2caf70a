/*
 * Holds one podcast record read from a GraphQL response, with nested wrapper types for its clips,
 * images, config entries and user preference, each carrying its own FIELDS descriptors. The
 * top-level FIELDS array lists the response fields in a fixed order, and PodcastMapper reads them
 * by index in that same order, so the two must change together. Required fields are forced
 * non-null as they are read, while nullable ones stay null when absent. Equality, hashing and text
 * output are written out by hand for every type and cover every constructor property.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * Non-null properties match the FIELDS entries marked not optional and nullable ones match the
 * optional entries, so a missing author, description, list or object becomes null rather than an
 * error.
 */
data class PodcastModelV2(
  val __typename: String,
  val id: String,
  val type: String,
  val title: String,
  val author: String?,
  val description: String?,
  val slug: String,
  val sortType: String,
  val getClips: GetClips?,
  val images: List<Image>?,
  val config: List<Config>?,
  val userPreference: UserPreference?,
  val options: List<String>?
) {
  /**
   * Compares every property in turn and stops at the first mismatch; the list properties compare
   * element by element through List.equals, so two lists with equal items in the same order are
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PodcastModelV2) {
      return false
    }
    val that = other
    return (this.__typename == that.__typename) && (this.id == that.id) && (this.type == that.type)
        && (this.title == that.title) && (this.author == that.author) && (this.description ==
        that.description) && (this.slug == that.slug) && (this.sortType == that.sortType) &&
        (this.getClips == that.getClips) && (this.images == that.images) && (this.config ==
        that.config) && (this.userPreference == that.userPreference) && (this.options ==
        that.options)
  }

  /**
   * Folds each property into the running value with a multiply-by-31 step, in declaration order,
   * and lets a null property add 0; Int overflow simply wraps. To stay consistent with equals,
   * every property compared there must also be folded in here.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + (author?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + slug.hashCode()
    result = 31 * result + sortType.hashCode()
    result = 31 * result + (getClips?.hashCode() ?: 0)
    result = 31 * result + (images?.hashCode() ?: 0)
    result = 31 * result + (config?.hashCode() ?: 0)
    result = 31 * result + (userPreference?.hashCode() ?: 0)
    result = 31 * result + (options?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "PodcastModelV2(__typename=$__typename, id=$id, type=$type, title=$title, author=$author, description=$description, slug=$slug, sortType=$sortType, getClips=$getClips, images=$images, config=$config, userPreference=$userPreference, options=$options)"

  /**
   * Wraps the clip list returned under getClips; clips stays null when the response has no list.
   */
  data class GetClips(
    val __typename: String,
    val clips: List<Clip>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GetClips) {
        return false
      }
      val that = other
      return (this.__typename == that.__typename) && (this.clips == that.clips)
    }

    /**
     * Example: with __typename "A" (hash 65) and clips null, the result is 31 * 65 + 0 = 2015.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (clips?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "GetClips(__typename=$__typename, clips=$clips)"

    companion object {
      /**
       * PodcastMapper reads position 0 as a string and position 1 as a list, so the order here
       * must not change.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField(ResponseField.Type.LIST, "clips", "clips", emptyMap(), true, emptyList())
      )
    }
  }

  data class Image(
    val __typename: String,
    val fragments: Fragments
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Image) {
        return false
      }
      val that = other
      return (this.__typename == that.__typename) && (this.fragments == that.fragments)
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Image(__typename=$__typename, fragments=$fragments)"

    /**
     * Holds the single ImageModelV2 read as a fragment; its hash is simply that model's hash.
     */
    data class Fragments(
      val imageModelV2: ImageModelV2
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        val that = other
        return (this.imageModelV2 == that.imageModelV2)
      }

      override fun hashCode(): Int {
        val result = imageModelV2.hashCode()
        return result
      }

      override fun toString(): String = "Fragments(imageModelV2=$imageModelV2)"

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
        )
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
      )
    }
  }

  /**
   * Pairs a clip's type name with its ClipModelV2 fragment data; GetClips holds a list of these.
   */
  data class Clip(
    val __typename: String,
    val fragments: ClipFragments
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Clip) {
        return false
      }
      val that = other
      return (this.__typename == that.__typename) && (this.fragments == that.fragments)
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Clip(__typename=$__typename, fragments=$fragments)"

    data class ClipFragments(
      val clipModelV2: ClipModelV2
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is ClipFragments) {
          return false
        }
        val that = other
        return (this.clipModelV2 == that.clipModelV2)
      }

      override fun hashCode(): Int {
        val result = clipModelV2.hashCode()
        return result
      }

      override fun toString(): String = "Fragments(clipModelV2=$clipModelV2)"

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
        )
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
      )
    }
  }

  /**
   * Pairs a config entry's type name with its ConfigModelV2 fragment data; PodcastModelV2 holds a
   * nullable list of these.
   */
  data class Config(
    val __typename: String,
    val fragments: ConfigFragments
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Config) {
        return false
      }
      val that = other
      return (this.__typename == that.__typename) && (this.fragments == that.fragments)
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Config(__typename=$__typename, fragments=$fragments)"

    data class ConfigFragments(
      val configModelV2: ConfigModelV2
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is ConfigFragments) {
          return false
        }
        val that = other
        return (this.configModelV2 == that.configModelV2)
      }

      override fun hashCode(): Int {
        val result = configModelV2.hashCode()
        return result
      }

      override fun toString(): String = "Fragments(configModelV2=$configModelV2)"

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
        )
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
      )
    }
  }

  /**
   * Pairs the preference's type name with the UserPreferenceModelV2 fragment read inside
   * userPreference.
   */
  data class UserPreference(
    val __typename: String,
    val fragments: UserPreferenceFragments
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is UserPreference) {
        return false
      }
      val that = other
      return (this.__typename == that.__typename) && (this.fragments == that.fragments)
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "UserPreference(__typename=$__typename, fragments=$fragments)"

    data class UserPreferenceFragments(
      val userPreferenceModelV2: UserPreferenceModelV2
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is UserPreferenceFragments) {
          return false
        }
        val that = other
        return (this.userPreferenceModelV2 == that.userPreferenceModelV2)
      }

      override fun hashCode(): Int {
        val result = userPreferenceModelV2.hashCode()
        return result
      }

      override fun toString(): String = "Fragments(userPreferenceModelV2=$userPreferenceModelV2)"

      companion object {
        /**
         * PodcastMapper passes this single FRAGMENT descriptor to readFragment, so index 0 is the
         * only valid position.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
        )
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
      )
    }
  }

  companion object {
    /**
     * Each entry's position is the index PodcastMapper uses to read it, so inserting or reordering
     * entries shifts every later read. The boolean after the arguments marks the field optional
     * and matches the Kotlin nullability of the property. getClips is requested with a limit
     * argument of "200", passed as a string.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("type", "type", null, false, null),
      ResponseField.forString("title", "title", null, false, null),
      ResponseField.forString("author", "author", null, true, null),
      ResponseField.forString("description", "description", null, true, null),
      ResponseField.forString("slug", "slug", null, false, null),
      ResponseField.forString("sortType", "sortType", null, false, null),
      ResponseField.forObject("getClips", "getClips", mapOf("limit" to "200"), true, null),
      ResponseField.forList("images", "images", null, true, null),
      ResponseField.forList("config", "config", null, true, null),
      ResponseField.forObject("userPreference", "userPreference", null, true, null),
      ResponseField.forList("options", "options", null, true, null)
    )
  }

  /**
   * Turns a ResponseReader positioned on a podcast object into a PodcastModelV2;
   * PodcastWrapperReader calls it for the podcast fragment.
   */
  object PodcastMapper {
    // Reads the fields in the order they are declared in FIELDS
    operator fun invoke(reader: ResponseReader): PodcastModelV2 {
      // Each !! throws a NullPointerException when a required field comes back null, so a
      // malformed response fails here rather than producing a partly filled model.
      val __typename = reader.readString(FIELDS[0])!!
      // The cast holds because FIELDS[1] is built with forCustomType; the value is read through
      // the custom-type path and returned as a String.
      val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
      val type = reader.readString(FIELDS[2])!!
      val title = reader.readString(FIELDS[3])!!
      // author and description have no !!, so an absent value stays null.
      val author = reader.readString(FIELDS[4])
      val description = reader.readString(FIELDS[5])
      val slug = reader.readString(FIELDS[6])!!
      val sortType = reader.readString(FIELDS[7])!!
      // Reads the nested object with a scoped reader; inside it, __typename is required and clips
      // is an optional list whose items must each be non-null. A null getClips object leaves the
      // property null.
      val getClips = reader.readObject(FIELDS[8]) { reader ->
        GetClips(
        reader.readString(GetClips.FIELDS[0])!!,
        reader.readList(GetClips.FIELDS[1]) { it.readObject(ClipFieldsReader) }?.map { it!! })
        }
      // ?.map { it!! } keeps a null list null but throws if any element inside a present list is
      // null, turning List<T?> into List<T>.
      val images = reader.readList(FIELDS[9]) { reader ->
        reader.readObject(ShowSelectionMapper)
      }?.map { it!! }
      // Same null handling as images: the whole list may be null, but its entries may not.
      val config = reader.readList(FIELDS[10]) { reader ->
        reader.readObject(ImageSelectionMapper)
      }?.map { it!! }
      // The fragment is read through DelegatingReader.INSTANCE and must not be null, while the
      // enclosing userPreference object itself may be absent.
      val userPreference = reader.readObject(FIELDS[11]) { reader ->
        UserPreference(
        reader.readString(UserPreference.FIELDS[0])!!,
        UserPreference.UserPreferenceFragments(
        reader.readFragment(UserPreference.UserPreferenceFragments.FIELDS[0],
        DelegatingReader.INSTANCE)!!))
        }
      // Each item is read as a bare string from the list item reader; a null item throws.
      val options = reader.readList(FIELDS[12]) { reader ->
        reader.readString()
      }?.map { it!! }
      // Argument order follows the constructor, which matches the FIELDS order.
      return PodcastModelV2(__typename, id, type, title, author, description, slug, sortType,
          getClips, images, config, userPreference, options)
    }
  }
}
