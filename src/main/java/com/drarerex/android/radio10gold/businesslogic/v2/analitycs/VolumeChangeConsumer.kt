/*
 * Records a volume change. The item, a string label for the volume state, is logged and stored as
 * the volume state. The current volume is read from the session's connection and becomes the event
 * value before the volume trigger fires.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import com.drarerex.android.radio10gold.tracking.DataStateKey
import com.drarerex.android.radio10gold.tracking.group.AppXPlayerAnalytics
import io.reactivex.rxjava3.functions.Consumer

class VolumeChangeConsumer<T : Any>(val session: AppXPlayerAnalyticsManager) : Consumer<T> {


    override fun accept(item: T) {

        val msg = """setupVolumeChange() | New item received. Value: $item"""
        session.log(msg)

        // A non-string item throws here, after the log line has already been written.
        val state = item as String
        // The volume is read when the item is handled, not carried in the item.
        val volume = session.connect.getVolume()

        session.playerAnalytics.apply {
            setState(DataStateKey.VOLUME_LEVEL_STATE, state)
            setEventValue(volume)
            trigger(AppXPlayerAnalytics.PlayerAnalyticsEventTrigger.VOLUME)
        }


    }


}
