package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object StationModelV2Reader : (ResponseReader) -> PodcastModelOverviewV2 {

    override fun invoke(it: ResponseReader) = it.run {
        val fields = PodcastModelOverviewV2.FIELDS
        // Fields are read by index 0 through 6, so PodcastModelOverviewV2.FIELDS must keep this
        // order. Each !! throws NullPointerException on a missing value.
        val __typename = f(fields[0])!!
        // The cast throws ClassCastException unless FIELDS[1] is a custom-type field.
        val speakerId = b<kotlin.String>(fields[1] as ResponseField.CustomTypeField)!!
        val slug = f(fields[2])!!
        val title = f(fields[3])!!
        val authorName = f(fields[4])
        val userPreferences = c(fields[5], UserPreferencesReader)
        val banner = g(
                fields[6],
                BannerReader
        )

        PodcastModelOverviewV2(
                __typename = __typename,
                speakerId = speakerId,
                slug = slug,
                title = title,
                authorName = authorName,
                userPreferences = userPreferences,
                banner = banner
        )
    }
}
