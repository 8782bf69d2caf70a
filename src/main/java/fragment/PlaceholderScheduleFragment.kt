package fragment

/**
 * A show as a schedule entry carries it, in the shape ShowModel reads; no query selects it yet.
 */
class PlaceholderScheduleFragment(
    val id: String,
    val type: String,
    val title: String,
    val slug: String,
    val startTime: String?,
    val endTime: String?,
    val broadcastStartDate: String?,
    val broadcastEndDate: String?,
    val media: List<ShowFragment.Medium?>?,
    val images: List<ShowFragment.Image?>?,
    val config: List<ShowFragment.Config?>?,
    val references: List<ShowFragment.Reference?>?
)
