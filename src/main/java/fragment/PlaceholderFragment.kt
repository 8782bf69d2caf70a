package fragment

/**
 * A push notification setting in the shape PushNotificationsSettingsModel reads; no query selects
 * it yet.
 */
class PlaceholderFragment(
    val id: String?,
    val type: String?,
    val slug: String?,
    val title: String?,
    val description: String?,
    val totalCount: Int?
)
