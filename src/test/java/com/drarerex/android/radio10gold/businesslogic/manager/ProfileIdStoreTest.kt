/*
 * Checks that ProfileIdStore makes a profile id of 31 lowercase letters or digits and saves it
 * under "profile_idfv". A second store over the same preferences returns that id instead of making
 * a new one.
 */
package com.drarerex.android.radio10gold.businesslogic.manager

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileIdStoreTest {

    /** One id of 31 lowercase letters and digits is made and then kept, also by a new store. */
    @Test
    fun makesOneProfileIdAndKeepsIt() {
        val preferences = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("profile", Context.MODE_PRIVATE)

        val id = ProfileIdStore(preferences).getOrCreateProfileId()!!

        // The id is passed as the message, so a failing match shows the value produced.
        assertTrue(id, id.matches(Regex("[a-z0-9]{31}")))
        assertEquals(id, ProfileIdStore(preferences).getOrCreateProfileId())
        assertEquals(id, preferences.getString("profile_idfv", null))
    }
}
