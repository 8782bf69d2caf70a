/*
 * Wraps AppAnalytics for the player code. State setters and data layer pushes pass straight
 * through, while trigger turns one entry of a fixed trigger table into a tracked event. The only
 * state kept between calls is eventValue: setEventValue or setSeekPosition fill it, and the next
 * trigger consumes it. A value must therefore be set just before the trigger it belongs to. The
 * label is read from the tracker's stored state, so the trigger's labelKey state must also be set
 * first.
 */
package com.drarerex.android.radio10gold.tracking.group

import com.drarerex.android.radio10gold.tracking.AnalyticsEvent
import com.drarerex.android.radio10gold.tracking.AppAnalytics
import com.drarerex.android.radio10gold.tracking.DataStateKey
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerEntry
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerKey
import com.drarerex.android.radio10gold.tracking.event.EventCategory
import com.drarerex.android.radio10gold.tracking.event.EventName

/**
 * Player events: the player code sets states, offsets and an event value, then triggers an event,
 * which is sent with the label read from the trigger's state key.
 */
class AppXPlayerAnalytics(val tracker: AppAnalytics) {

    /**
     * Unless a constant overrides them, the label comes from PLAYER_PLAYBACK_STATE and the
     * category is PLAYER. For example, ON_DEMAND_PAUSE sends PLAYER_PAUSE under PLAYER, labelled
     * with the current playback state.
     */
    enum class PlayerAnalyticsEventTrigger(
        val eventName: EventName,
        val labelKey: DataStateKey = DataStateKey.PLAYER_PLAYBACK_STATE,
        val category: EventCategory = EventCategory.PLAYER
    ) {
        /**
         * Both cast triggers send the same event name with the same label key, so connect and
         * disconnect differ only by what the caller stored under PLAYER_CAST.
         */
        CAST_CONNECTED(EventName.PLAYER_CASTING, DataStateKey.PLAYER_CAST),
        CAST_DISCONNECTED(EventName.PLAYER_CASTING, DataStateKey.PLAYER_CAST),
        ON_DEMAND_FINISH(EventName.PLAYER_COMPLETE),
        ON_DEMAND_NEXT(EventName.PLAYER_NEXT),
        ON_DEMAND_PAUSE(EventName.PLAYER_PAUSE),
        ON_DEMAND_PREVIOUS(EventName.PLAYER_PREVIOUS),
        ON_DEMAND_RESUME(EventName.PLAYER_RESUME),
        ON_DEMAND_SEEK_TO(EventName.PLAYER_SEEK),
        /**
         * Both skips share the name and the label key, so the direction is carried only by the
         * SKIP_BACKWARDS_OR_FORWARDS state.
         */
        ON_DEMAND_SKIP_BACKWARD(EventName.PLAYER_SKIP, DataStateKey.SKIP_BACKWARDS_OR_FORWARDS),
        ON_DEMAND_SKIP_FORWARD(EventName.PLAYER_SKIP, DataStateKey.SKIP_BACKWARDS_OR_FORWARDS),
        PLAYER_LOAD_MEDIA(EventName.PLAYER_LOAD_MEDIA),
        /**
         * The only trigger that overrides the category.
         */
        PLAYER_MENU_PLAY(EventName.PLAYER_MENU_PLAY, category = EventCategory.PLAYER_MENU),
        STREAM_PLAYS(EventName.PLAYER_PLAY),
        STREAM_STARTS(EventName.PLAYER_START),
        STREAM_STOPS(EventName.PLAYER_STOP),
        VOLUME(EventName.PLAYER_VOLUME, DataStateKey.VOLUME_LEVEL_STATE),
        STREAM_HEARTBEAT(EventName.PLAYER_HEARTBEAT, DataStateKey.STREAM_MILESTONE_MINUTES),
        FIRST_MINUTE_OF_STREAM_ONCE_IN_LIFETIME(EventName.PLAYER_FIRST_STREAMSTART),
        PLAYER_COVER_IMAGE_CLICK(EventName.PLAYER_CLICK, DataStateKey.COVER_IMAGE_CLICK),
        PLAYER_TITLE_CLICK(EventName.PLAYER_CLICK, DataStateKey.TITLE_CLICK),
        WATCH_ON_DEMAND_VIDEO(EventName.VIDEO_START, DataStateKey.WATCH_VIDEO)
    }

    /** The slug of the item the last PLAYER_LOAD_MEDIA was sent for. */
    var currentSlug: String? = null

    /**
     * Null means the next trigger sends no value.
     */
    private var eventValue: Int? = null

    fun setState(key: DataStateKey, value: String?) = tracker.setState(key, value)

    fun push(entry: DataLayerEntry) = tracker.putDataLayerItem(entry)

    /** Refreshes the player's form entries (height, id, name) before leaving the player. */
    fun pullAnalytics() = tracker.updatePlayerInfo()

    fun setOffset(offset: Int) {
        // The offset is recorded twice, as a number state and as the MEDIA_OFFSET entry. Calling
        // setOffsetDataLayerItem alone updates only the data layer; for example, 90 is put as
        // "90".
        tracker.setStateNumber(DataStateKey.PLAYER_OFFSET, offset)
        setOffsetDataLayerItem(offset)
    }

    fun setOffsetDataLayerItem(offset: Int) =
        tracker.putDataLayerItem(DataLayerEntry(DataLayerKey.MEDIA_OFFSET, EventCategory.PLAYER, offset.toString()))

    /**
     * The seek position rides on the event value, so it goes out with whatever trigger comes next,
     * not only ON_DEMAND_SEEK_TO.
     */
    fun setSeekPosition(position: Int) = setEventValue(position)

    /** Sent as the next event's value, then cleared. */
    fun setEventValue(value: Int) {
        eventValue = value
    }

    fun trigger(trigger: PlayerAnalyticsEventTrigger) {
        // The value is read and cleared before tracking, so it is used once: after
        // setEventValue(42), the first trigger sends "42" and a second sends null.
        val value = eventValue?.toString()
        eventValue = null
        // The label is whatever is stored under labelKey when the trigger fires, not when the
        // value was set.
        tracker.trackEvent(
            AnalyticsEvent.Event(trigger.eventName.value, trigger.category, tracker.getState(trigger.labelKey), value)
        )
    }
}
