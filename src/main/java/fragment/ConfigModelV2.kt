/*
 * Holds a config fragment made of a typename, an id and an optional list of entries, each entry
 * wrapping a ConfigEntryModelV2. Mapper.read pulls the three top-level values in the order of the
 * outer FIELDS and hands each list element to EntriesReader. The nested FIELDS arrays hold the
 * descriptors for an entry's typename and fragment reads.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * entries is nullable at two levels: the whole list may be absent because its field is optional,
 * and any single element may be null.
 */
data class ConfigModelV2(
  val __typename: String,
  val id: String,
  val entries: List<Entry?>?
) {
  /**
   * One element of entries, pairing its typename with the wrapped ConfigEntryModelV2 fragment.
   */
  data class Entry(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val configEntryModelV2: ConfigEntryModelV2
    ) {
      companion object {
        /**
         * Single descriptor, at index 0, used when reading an entry's fragment.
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
       * Index 0 is the STRING descriptor for the entry's typename.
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

  // Reads a ConfigModelV2 fragment from a response.
  object Mapper {
    /**
     * Reads the values in FIELDS order. FIELDS[1] is cast to CustomTypeField because
     * readCustomType takes that subtype, and forCustomType builds one. A null typename or id
     * throws, while a missing entries list stays null.
     */
    @JvmStatic
    fun read(reader: ResponseReader): ConfigModelV2 = ConfigModelV2(
      __typename = reader.readString(ConfigModelV2.FIELDS[0])!!,
      id = reader.readCustomType<String>(ConfigModelV2.FIELDS[1] as ResponseField.CustomTypeField)!!,
      entries = reader.readList(ConfigModelV2.FIELDS[2], EntriesReader)
    )
  }

  companion object {
    /**
     * Mapper.read depends on this order: 0 is the typename, 1 is the id and 2 is entries. Only
     * entries is marked optional, so only it may come back null.
     */
    @JvmField
    val FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forList("entries", "entries", null, true, null)
    )
  }
}
