/*
 * Turns DeveloperOptionsState updates into changes on the given fragment: a selection repaints
 * list rows, a restart request relaunches the app, and an error is logged. Any other state falls
 * through the when without effect.
 */
package com.drarerex.android.radio10gold.view.settings.devoptions

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context.ALARM_SERVICE
import android.content.Intent
import androidx.lifecycle.Observer
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.MainActivity
import com.drarerex.android.radio10gold.businesslogic.repository.settings.devoptions.DeveloperOptionsState
import timber.log.Timber
import kotlin.system.exitProcess

class DeveloperOptionsStateObserver(private val fragment: DeveloperOptionsFragment) : Observer<DeveloperOptionsState> {

    override fun onChanged(state: DeveloperOptionsState) {
        when {
            state is DeveloperOptionsState.OptionSelected -> {
                // The old index is notified before AppXApp.themeMode changes and the new one
                // after, so both rows rebind; moving from 0 to 3 clears row 0 and highlights row
                // 3. If the index is unchanged, the same row is rebound twice.
                fragment.developerOptionsAdapter.notifyItemChanged(AppXApp.themeMode)
                AppXApp.themeMode = state.index
                fragment.developerOptionsAdapter.notifyItemChanged(AppXApp.themeMode)
            }
            state is DeveloperOptionsState.RestartRequested -> {
                // Schedule MainActivity to relaunch shortly, then kill the process
                val i = Intent(fragment.requireContext(), MainActivity::class.java)
                val pendingIntent =
                    PendingIntent.getActivity(fragment.requireContext(), 123456, i, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val mgr = fragment.requireContext().applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
                mgr[AlarmManager.RTC, System.currentTimeMillis() + 100] = pendingIntent
                exitProcess(0)
            }
            state is DeveloperOptionsState.ErrorState -> {
                Timber.e("Error showing developer options")
            }
        }
    }
}
