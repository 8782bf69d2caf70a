package unnamed

object ConfigReader: kotlin.jvm.internal.l(1), kotlin.jvm.functions.l<com.apollographql.apollo.api.internal.j, ConfigData.ConfigSelection> {
    /**
     * __typename is required (!! throws on null). entries are read as a list, one item at a time,
     * through ConfigEntryListItemReader.
     */
    override fun invoke(reader: com.apollographql.apollo.api.internal.j): ConfigData.ConfigSelection = ConfigData.ConfigSelection(__typename = reader.f(
        ConfigData.ConfigSelection.RESPONSE_FIELDS[0])!!,

        entries = reader.g(ConfigData.ConfigSelection.RESPONSE_FIELDS[1], ConfigEntryListItemReader))


}
