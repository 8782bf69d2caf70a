package unnamed

object ConfigEntryAdapter: kotlin.jvm.internal.l(1), kotlin.jvm.functions.l<com.apollographql.apollo.api.internal.j.a, ConfigData.ConfigEntrySelection> {
    /**
     * Reads one list item as a nested object through ConfigEntryReader. The cast throws
     * ClassCastException if the item is of any other type.
     */
    override fun invoke(reader: com.apollographql.apollo.api.internal.j.a): ConfigData.ConfigEntrySelection = reader.a(ConfigEntryReader) as ConfigData.ConfigEntrySelection
}
