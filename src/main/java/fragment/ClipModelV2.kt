/*
 * Holds a clip read from a GraphQL response and builds it field by field from a ResponseReader.
 * The companion fields array lists the response keys in a fixed order, and ClipModelV2Mapper.map
 * reads them by index, so the array order and the mapper's indices must stay in step. Each nested
 * type (Medium, Image, ExternalEmbed, Progress) pairs a __typename with a Fragments holder, and
 * their own fields arrays supply the keys for that typename and fragment. List entries are handed
 * to separate reader objects, while progress is read inline.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * Non-null properties match the entries marked not nullable (false) in the companion array, and
 * the nullable ones may be absent from the response.
 */
data class ClipModelV2(
  val __typename: String,
  val id: String,
  val type: String,
  val title: String,
  val slug: String?,
  val description: String?,
  val descriptionMarkdown: String?,
  val media: List<Medium?>?,
  val durationSeconds: Int?,
  val publishDate: String?,
  val progress: Progress?,
  val images: List<Image?>?,
  val externalEmbeds: List<ExternalEmbed?>?
)
{
  data class Medium(
    val __typename: String,
    val fragments: Fragments
  )
  {
    /**
     * Each Fragments holder carries exactly one fragment model, and its single FRAGMENT entry is
     * the key passed to readFragment when that model is read.
     */
    data class Fragments(
      val mediaModelV2: MediaModelV2
    )
    {

      companion object
      {
        val fields: Array<ResponseField> = arrayOf(
          ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
        )
      }
    }

    companion object
    {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
      )
    }
  }

  data class Image(
    val __typename: String,
    val fragments: Fragments
  )
  {
    data class Fragments(
      val imageModelV2: ImageModelV2
    )
    {

      companion object
      {
        val fields: Array<ResponseField> = arrayOf(
          ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
        )
      }
    }

    companion object
    {
      // ImageMapper reads fields[0] as the required __typename before it reads the fragment.
      val fields: Array<ResponseField> = arrayOf(
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
      )
    }
  }

  data class ExternalEmbed(
    val __typename: String,
    val fragments: Fragments
  )
  {
    data class Fragments(
      val externalEmbedModel: ExternalEmbedModel
    )
    {

      companion object
      {
        val fields: Array<ResponseField> = arrayOf(
          ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
        )
      }
    }

    companion object
    {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
      )
    }
  }

  data class Progress(
    val __typename: String,
    val fragments: Fragments
  )
  {
    data class Fragments(
      val progressModelV2: ProgressModelV2
    )
    {

      companion object
      {
        val fields: Array<ResponseField> = arrayOf(
          ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
        )
      }
    }

    companion object
    {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
      )
    }
  }

  companion object
  {
    // The boolean marks a key as nullable: entries 0 to 3 are required, matching the !! and the
    // cast in the mapper, and entries 4 to 12 may be null.
    val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("type", "type", null, false, null),
      ResponseField.forString("title", "title", null, false, null),
      ResponseField.forString("slug", "slug", null, true, null),
      ResponseField.forString("description", "description", null, true, null),
      ResponseField.forString("descriptionMarkdown", "descriptionMarkdown", null, true, null),
      ResponseField.forList("media", "media", null, true, null),
      ResponseField.forInt("durationSeconds", "durationSeconds", null, true, null),
      ResponseField.forString("publishDate", "publishDate", null, true, null),
      ResponseField.forObject("progress", "progress", null, true, null),
      ResponseField.forList("images", "images", null, true, null),
      ResponseField.forList("externalEmbeds", "externalEmbeds", null, true, null)
    )
  }

  object ClipModelV2Mapper
  {
    // Keys are looked up by position, so inserting an entry before index 10 would hand the
    // progress reader another key's descriptor and shift every later read.
    fun map(reader: ResponseReader): ClipModelV2 {
      // !! throws NullPointerException when this required key comes back null, which aborts the
      // whole mapping.
      val __typename = reader.readString(fields[0])!!
      // The ID custom type is read through its adapter and then cast to String, and a null result
      // fails that cast.
      val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField) as String
      val type = reader.readString(fields[2])!!
      val title = reader.readString(fields[3])!!
      val slug = reader.readString(fields[4])
      val description = reader.readString(fields[5])
      val descriptionMarkdown = reader.readString(fields[6])
      // A null list stays null; otherwise each entry is read as an object by
      // PromotionCollectionReader.INSTANCE and cast to Medium, so any other result type throws
      // ClassCastException.
      val media = reader.readList(fields[7]) { listItemReader ->
        listItemReader.readObject(PromotionCollectionReader.INSTANCE) as Medium
      }
      val durationSeconds = reader.readInt(fields[8])
      val publishDate = reader.readString(fields[9])
      // Progress is built inline: the typename is read first, then the fragment is read from the
      // same progressReader through ProgressModelV2.Reader::read.
      val progress = reader.readObject(fields[10]) { progressReader ->
        val __typename = progressReader.readString(Progress.fields[0])!!
        val fragments = Progress.Fragments(
          progressReader.readFragment(Progress.Fragments.fields[0], ProgressModelV2.Reader::read) as ProgressModelV2
        )
        Progress(__typename, fragments)
      }
      // Images and external embeds are each delegated to a reader object, and every item is cast
      // to its nested type.
      val images = reader.readList(fields[11]) { listItemReader ->
        listItemReader.readObject(ImageMapper) as Image
      }
      val externalEmbeds = reader.readList(fields[12]) { listItemReader ->
        listItemReader.readObject(ContainerMapper) as ExternalEmbed
      }
      // Arguments follow the constructor order, which matches the order of the fields array.
      return ClipModelV2(__typename, id, type, title, slug, description, descriptionMarkdown, media, durationSeconds, publishDate, progress, images, externalEmbeds)
    }
  }
}
