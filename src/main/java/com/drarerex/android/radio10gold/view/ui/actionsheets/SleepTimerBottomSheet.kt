/*
 * Presents the sleep timer choices in a bottom sheet. The init block builds eight fixed duration
 * items. onAttach must assign the screen tracker before onCreateView, which uses it to track the
 * screen. onCreateView looks up the views, builds a fresh option list with an optional "turn off"
 * entry first, and gives the adapter a selection callback and analytics object. Either can fall
 * back to the parent fragment and the application component.
 */
package com.drarerex.android.radio10gold.view.ui.actionsheets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.databinding.RecyclerLayoutBinding
import com.drarerex.android.radio10gold.di.AppComponent2
import com.drarerex.android.radio10gold.tracking.group.ScreenTracker
import com.drarerex.android.radio10gold.tracking.group.SleepTimerAnalytics
import com.drarerex.android.radio10gold.tracking.SleepTimerEvent
import com.drarerex.android.radio538.R

/**
 * A sheet that the fragment manager re-creates has no arguments: it reports to its parent
 * fragment and tracks through the application component's sleep-timer analytics.
 */
class SleepTimerBottomSheet(
    private val sleepTimerSelectedInterface: SleepTimerSelectedInterface? = null,
    private val sleepTimerAnalytics: SleepTimerAnalytics? = null
) : BottomSheetDialogFragment() {

    private var binding: RecyclerLayoutBinding? = null

    /**
     * Minute choices are turned into items that hold seconds. For example, 45 becomes the text "45
     * minuten" with a duration of 2700.
     */
    private val minuteOptions = listOf(5, 10, 15, 30, 45, 60, 90, 120)
    private val timerItems = ArrayList<SleepTimerItem>(minuteOptions.size)
    private lateinit var appXAnalyticsManager: ScreenTracker

    init {
        minuteOptions.forEach { minutes ->
            timerItems.add(SleepTimerItem("$minutes minuten", minutes * 60))
        }
    }

    override fun onAttach(context: Context) {
        // The cast throws if the application component is not an AppComponent2.
        val component = AppXApp.AppXLocator.applicationComponent as AppComponent2
        appXAnalyticsManager = component.createGroupAnalytics()
        // The tracker is assigned before super.onAttach. The lateinit read in onCreateView throws
        // if onAttach has not run.
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.sleep_timer_sheet, container, false)
        val recyclerView = view.find<RecyclerView>(R.id.lvSleepTimerList)
        val line = view.find<View>(R.id.sleepTimerLine)
        val tvCancel = view.find<TextView>(R.id.tvSleepTimerCancel)
        val tvTitle = view.find<TextView>(R.id.tvSleepTimerTitle)

        // The binding is kept until onDestroyView sets it back to null.
        binding = RecyclerLayoutBinding(view as ConstraintLayout, recyclerView, tvCancel)
        val bind = binding!!
        val layoutManager = LinearLayoutManager(bind.root.context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        val timerOptions = ArrayList<SleepTimerItem>()
        tvCancel.setOnClickListener {
            dismiss()
        }
        appXAnalyticsManager.trackScreen(SleepTimerEvent("sleeptimer"))

        val sleepTimerText = resources.getString(R.string.sleep_timer_turn_off)

        // A duration of -1 marks "turn off". The click listener skips analytics for non-positive
        // durations but still passes -1 to the callback.
        val sleepTimerOff = SleepTimerItem(sleepTimerText, -1)
        // The off entry, when shown, goes before the duration items, so isCancelVisible must be
        // set before the view is created.
        if (isCancelVisible) {
            timerOptions.add(sleepTimerOff)
        } else {
            timerOptions.remove(sleepTimerOff)
        }
        timerOptions.addAll(timerItems)
        val adapter = SleepTimerAdapter(
            timerOptions,
            sleepTimerSelectedInterface ?: parentFragment as SleepTimerSelectedInterface,
            sleepTimerAnalytics ?: (AppXApp.AppXLocator.applicationComponent as AppComponent2).sleepTimerAnalyticsProvider.get()
        )
        recyclerView.adapter = adapter
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Typed lookup that throws a NullPointerException naming the resource when the ID is missing
     * from the view tree.
     */
    private fun <T : View> View.find(id: Int): T {
        return findViewById(id) ?: this.throwMissingViewException(id)
    }

    private fun View.throwMissingViewException(id: Int): Nothing {
        val name = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }

    /**
     * Read only in onCreateView, so changing it after the view exists has no effect on the list.
     */
    var isCancelVisible: Boolean = false
}
