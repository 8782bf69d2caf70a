/*
 * Handles show, theme and consent clicks, with clickType choosing how reference and extraParam are
 * cast, so a mismatched type throws ClassCastException. Type 0 hands a show to the adapter's view
 * pager listener, type 1 forwards a theme option's view id, and types 2 to 4 and all other values
 * call into classes of the OneTrust headless UI package. Only type 4 guards its work, catching
 * JSONException and logging it instead of letting the click fail.
 */
package com.drarerex.android.radio10gold.view.adapters.player

import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarerex.android.radio10gold.view.settings.themesettings.ThemeSettingsFragment
import com.drarerex.android.repositories.models.collection_items.ShowModel
import com.onetrust.otpublishers.headless.UI.DataModels.i
import com.onetrust.otpublishers.headless.UI.adapter.e0
import com.onetrust.otpublishers.headless.UI.fragment.g0
import com.onetrust.otpublishers.headless.UI.fragment.j
import com.onetrust.otpublishers.headless.UI.fragment.p
import org.json.JSONException
import unnamed.StringUtils

class SettingsClickListener(
    val clickType: Int,
    val reference: Any,
    val extraParam: Any
) : View.OnClickListener {
    override fun onClick(item: View) {
        when (clickType) {
            0 -> {
                val adapter = reference as PlayerAdapter2
                val clip = extraParam as ShowModel
                adapter.viewPagerListener.onShowClick(clip)
            }

            1 -> {
                val settingsFragment = reference as ThemeSettingsFragment
                val settings = extraParam as ConstraintLayout
                settingsFragment.onThemeOptionClicked(settings.id)
            }

            2 -> {
                val holder = reference as e0.a
                val next = extraParam as i
                holder.f.invoke(next.a)
            }

            3 -> {
                val fragment = reference as j
                val settings = extraParam as com.onetrust.otpublishers.headless.UI.UIProperty.k
                // The cast to String? lets a null value through but throws for any other
                // non-String value.
                com.onetrust.otpublishers.headless.Internal.a.c(
                    fragment.requireContext(),
                    settings.l.f as String?
                )
            }

            4 -> {
                val fragment = reference as p
                val toggleName = extraParam as String
                try {
                    // The calls run in order F, then D when the FirstPartyCookies array passes the
                    // check and is non-empty, then I, all reading the same J button; a
                    // JSONException stops the remaining calls.
                    fragment.F(
                        toggleName,
                        fragment.J.isChecked,
                        fragment.J
                    )
                    val button: CompoundButton = fragment.J
                    val firstPartyCookies = fragment.l0.optJSONArray("FirstPartyCookies")
                    if (!_COROUTINE.b.o(firstPartyCookies) && firstPartyCookies.length() > 0) {
                        fragment.D(
                            toggleName,
                            button.isChecked
                        )
                    }
                    fragment.I(
                        fragment.J,
                        false
                    )
                } catch (exception: JSONException) {
                    StringUtils.logJsonError(
                        "Error in setting subgroup consent parent for parentGroupConsentToggle ",
                        exception,
                        "OneTrust",
                        6
                    )
                }
            }

            else -> {
                // The local reference shadows the property, so settings holds the property while
                // reference here is extraParam.
                val settings = reference as g0
                val reference = extraParam as com.onetrust.otpublishers.headless.UI.DataModels.j
                settings.I(reference)
            }
        }
    }
}
