/*
 * Runs under Robolectric to get a real SharedPreferences file named "dev". It checks that
 * DevOptionsUseCase reads the chosen environment index and DevOptionsPreferencesUseCase writes it.
 * Both use cases share one preferences instance, so a write through one is seen by the next read
 * through the other.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.drarerex.android.radio10gold.businesslogic.repository.settings.devoptions.DeveloperOptionsState
import com.drarerex.android.radio10gold.businesslogic.repository.settings.devoptions.usecase.DevOptionsPreferencesUseCase
import com.drarerex.android.radio10gold.businesslogic.repository.settings.devoptions.usecase.DevOptionsUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevOptionsUseCaseTest {

    /** The first environment until one is chosen; the chosen index is stored where the startup worker reads it. */
    @Test
    fun readsAndChangesTheChosenEnvironment() {
        val preferences = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("dev", Context.MODE_PRIVATE)
        val read = DevOptionsUseCase(preferences)

        read.execute(Unit).test().assertValue(DeveloperOptionsState.OptionSelected(0))

        // The writer emits the index it has just stored as the selected option.
        DevOptionsPreferencesUseCase(preferences).execute(2).test()
            .assertValue(DeveloperOptionsState.OptionSelected(2))

        read.execute(Unit).test().assertValue(DeveloperOptionsState.OptionSelected(2))
        // The raw key is read directly with default 0. The check therefore passes only if 2 was
        // actually written under that exact key.
        assertEquals(2, preferences.getInt("environment_index_key", 0))
    }
}
