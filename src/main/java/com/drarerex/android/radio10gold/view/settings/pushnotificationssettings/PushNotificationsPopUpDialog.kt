/*
 * Shows a full-screen, frameless pop-up about push notifications and fixes its window to a square
 * in onStart. The fragment manager drives it: onAttach pulls SharedPreferences from the
 * application component, onCreate sets the style, onCreateView builds the view and wires its two
 * labels, and onCancel hands control to the cancel callback.
 */
package com.drarerex.android.radio10gold.view.settings.pushnotificationssettings

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.databinding.PushNotificationsPopUpBinding
import com.drarerex.android.radio10gold.view.errorscreen.ErrorScreenClickListener
import com.drarerex.android.radio10gold.view.podcast.episode.EpisodeActionClickListener
import com.drarerex.android.radio538.R

/**
 * onCancelAction runs only from onCancel, on back press or an outside touch, and not on a plain
 * dismiss(). A dialog that the fragment manager re-creates has no callback; its action then
 * dismisses the dialog itself.
 */
internal class PushNotificationsPopUpDialog(
    onCancelAction: (() -> Unit)? = null // Callback function to be invoked on cancel
) : DialogFragment() {
    internal val onCancelAction: () -> Unit = onCancelAction ?: { dismiss() }
    
    /**
     * Set only by the null-container branch of onCreateView and cleared in onDestroyView, so it is
     * null whenever no view built by that branch exists.
     */
    private var binding: PushNotificationsPopUpBinding? = null
    /**
     * Filled in onAttach, which runs before any view callback; reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppXApp.LOCATOR.applicationComponent.apply {
            sharedPreferences = sharedPreferencesProvider.get()
        }
    }
    
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelAction.invoke()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_AppX_FullScreenDialog)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // With a non-null container the layout is inflated without a binding and no click
        // listeners are set; with a null container, the usual case when the fragment is shown as a
        // dialog, the binding path below runs instead.
        return container?.let { inflater.inflate(R.layout.push_notifications_pop_up, it, false) }
            ?: run {
                PushNotificationsPopUpBinding.inflate(layoutInflater, null, false).let {
                    binding = it
                    // Both labels get this dialog as their owner, so their listeners can act on it
                    // directly.
                    binding?.dismissLabel?.setOnClickListener(EpisodeActionClickListener(this, 2))
                    binding!!.openSettingsLabel.setOnClickListener(ErrorScreenClickListener(4, this))
                    
                    binding!!.root
                }
            }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view until it is
        // recreated.
        binding = null
    }
    
    override fun onStart() {
        super.onStart()
        // Width and height read the same dimension, so the dialog window is always square.
        val width = resources.getDimension(R.dimen.large_270).toInt()
        val height = resources.getDimension(R.dimen.large_270).toInt()
        dialog?.window?.setLayout(width, height)
    }
    
}
