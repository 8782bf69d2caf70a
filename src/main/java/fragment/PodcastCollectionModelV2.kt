/*
 * Models a podcast collection from GraphQL response data and builds it from an Apollo
 * ResponseReader. Each class keeps the response fields it expects in a companion FIELDS array. The
 * Mapper reads those fields by array index, so the order of each array and the index used in each
 * read must change together. Mapper.invoke reads the top-level fields and passes the nested
 * getPodcasts object to PodcastsReader. PodcastsReader reads that object's type name and hands the
 * podcasts list to CollectionItemReader.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class PodcastCollectionModelV2(
  val __typename: String,
  val title: String,
  val description: String?,
  val slug: String,
  val type: String,
  val getPodcasts: GetPodcasts?
) {

  data class GetPodcasts(
    val __typename: String,
    val podcasts: List<Podcast?>?
  ) {
    companion object {
      /**
       * Index 0 is the required type name and index 1 the optional podcasts list; PodcastsReader
       * reads them at exactly these positions.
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
          type = ResponseField.Type.LIST,
          responseName = "podcasts",
          fieldName = "podcasts",
          arguments = mapOf(),
          optional = true,
          conditions = listOf()
        )
      )
    }
  }

  data class Podcast(
    val __typename: String,
    val fragments: Fragments
  ) {

    data class Fragments(
      val podcastModelOverviewV2: PodcastModelOverviewV2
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

  companion object {
    /**
     * Mapper.invoke reads these by position: 0 type name, 1 title, 2 description, 3 slug, 4 type,
     * 5 getPodcasts. Only description and getPodcasts pass true as the optional flag, matching the
     * two nullable constructor properties.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null), 
      ResponseField.forString("title", "title", null, false, null), 
      ResponseField.forString("description", "description", null, true, null), 
      ResponseField.forString("slug", "slug", null, false, null), 
      ResponseField.forString("type", "type", null, false, null), 
      ResponseField.forObject("getPodcasts", "getPodcasts", null, true, null)
    )
  }

  object Mapper {
    object PodcastsReader : (ResponseReader) -> GetPodcasts{
      override operator fun invoke(reader: ResponseReader): GetPodcasts {
        // The type name is required, so a null here fails the non-null assertion with a
        // NullPointerException.
        val typename = reader.readString(GetPodcasts.FIELDS[0])!!
        // The podcasts field is optional, so this is null when the response has no list.
        val podcasts = reader.readList(GetPodcasts.FIELDS[1], CollectionItemReader)

        return GetPodcasts(typename, podcasts)
      }
    }

    @JvmStatic
    operator fun invoke(reader: ResponseReader): PodcastCollectionModelV2 {
      // Each required string is asserted non-null. If, for example, slug is missing, reading stops
      // with a NullPointerException at that step and no partial object is returned.
      val typename = reader.readString(PodcastCollectionModelV2.FIELDS[0])!!
      val title = reader.readString(PodcastCollectionModelV2.FIELDS[1])!!
      val description = reader.readString(PodcastCollectionModelV2.FIELDS[2])
      val slug = reader.readString(PodcastCollectionModelV2.FIELDS[3])!!
      val type = reader.readString(PodcastCollectionModelV2.FIELDS[4])!!
      // This is null when getPodcasts is absent; otherwise PodcastsReader builds the nested
      // GetPodcasts.
      val getPodcasts = reader.readObject(PodcastCollectionModelV2.FIELDS[5], PodcastsReader)

      return PodcastCollectionModelV2(typename, title, description, slug, type, getPodcasts)
    }
  }
}
