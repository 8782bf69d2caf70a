package unnamed

import fragment.ConfigModelV2
import fragment.ImageModelV2
import fragment.UserPreferenceModelV2

/**
 * A podcast in the shape PodcastModel reads from its podcast fragment; no query selects it yet.
 */
class PodcastFragment(
    val id: String,
    val type: String?,
    val title: String?,
    val slug: String?,
    val author: String?,
    val description: String?,
    val sortType: String?,
    val images: List<Image?>?,
    val config: List<Config?>?,
    val userPreference: UserPreference?
) {
    class Image(val fragments: Fragments) {
        class Fragments(val imagePodcastFragment: ImageModelV2?)
    }

    class Config(val fragments: Fragments) {
        class Fragments(val configFragment: ConfigModelV2?)
    }

    class UserPreference(val fragments: Fragments) {
        class Fragments(val userPreferenceFragment: UserPreferenceModelV2?)
    }
}
