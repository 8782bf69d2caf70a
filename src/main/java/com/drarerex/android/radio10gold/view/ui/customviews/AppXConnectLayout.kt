/*
 * A LinearLayout that inflates an icon-and-label row into itself and shows the connected-device
 * status. updateState picks the icon, label colour and label text from the device type and the
 * requested state, and records what it applied in the public state field. setContentDescription
 * and setVisibilityAnimated switch the accessibility texts between expanded-player and mini-player
 * wording; setVisibilityAnimated also shows or hides the label.
 */
package com.drarerex.android.radio10gold.view.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.drarerex.android.appx_connect.AppXConnectDevice
import com.drarerex.android.appx_connect.AppXConnectDeviceType
import com.drarerex.android.radio10gold.databinding.IconLabelBinding
import com.drarerex.android.radio10gold.view.ui.setVisibility
import com.drarerex.android.radio538.R
import com.drarerex.android.radio10gold.view.ui.setContentDescription

class AppXConnectLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * attachToParent is true, so the icon and label become children of this layout during
     * construction.
     */
    private val binding = IconLabelBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
    )

    companion object {
        private const val defaultValue = 0
    }

    /**
     * Highlighted look for a connected external device: active icon, expanded_player_actions label
     * colour and the device name as the label. A null name leaves the label empty.
     */
    private fun setActiveState(deviceName: String?) {
        state = AppXConnectButtonState.CONNECTED

        binding.tvConnectedDevices.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.expanded_player_actions
            )
        )
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_connected_devices_active)
        binding.ivConnectedDevices.setImageDrawable(drawable)
        binding.tvConnectedDevices.text = deviceName
    }

    /**
     * Starts as CONNECTED. updateState changes it only for a PHONE device, CONNECTED or
     * CONNECTING; any other requested state leaves the last recorded value.
     */
    var state: AppXConnectButtonState = AppXConnectButtonState.CONNECTED

    /**
     * The parameter state shadows the field, so this.state is the recorded value. A PHONE device
     * overrides the requested state: it gets the plain icon and primary colour, CONNECTED is
     * recorded, and the label text is left unchanged. A null device has a null type and follows
     * the requested state.
     */
    fun updateState(state: AppXConnectButtonState, device: AppXConnectDevice?) {


        val deviceType = device?.type

        if (deviceType == AppXConnectDeviceType.PHONE) {
            this.state = AppXConnectButtonState.CONNECTED

            binding.tvConnectedDevices.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.primary_text_1
                )
            )
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_connected_devices)
            binding.ivConnectedDevices.setImageDrawable(drawable)

        } else {
            when (state) {
                AppXConnectButtonState.CONNECTED -> {
                    setActiveState(device?.deviceName)


                }

                AppXConnectButtonState.CONNECTING -> {
                    this.state = AppXConnectButtonState.CONNECTING

                    binding.tvConnectedDevices.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.primary_text_1
                        )
                    )
                    val drawable =
                        ContextCompat.getDrawable(context, R.drawable.ic_connected_devices)
                    binding.ivConnectedDevices.setImageDrawable(drawable)
                    binding.tvConnectedDevices.text = context.getString(R.string.connecting)
                }

                else -> {
                    //Do nothing
                }
            }
        }
    }

    /**
     * The three-argument calls resolve to the imported helper, not to this one-argument overload.
     * When collapsed, only the icon's description changes and the label keeps its previous one.
     */
    fun setContentDescription(expanded: Boolean) {
        if (expanded) {
            setContentDescription(binding.ivConnectedDevices, R.string.imgConnectedDevicesExpandedPlayer, null)
            setContentDescription(binding.tvConnectedDevices, R.string.btnConnectedDevicesExpandedPlayer, null)
        } else {
            setContentDescription(binding.ivConnectedDevices, R.string.imgConnectedDevicesMiniPlayer, null)
        }

    }

    /**
     * Hiding sets only the label to GONE and leaves the icon visible. Both branches also reset the
     * content descriptions to the matching expanded or mini wording.
     */
    fun setVisibilityAnimated(visibility: Boolean) {
        if (visibility) {
            setVisibility(View.VISIBLE, binding.ivConnectedDevices, binding.tvConnectedDevices)
            setContentDescription(binding.ivConnectedDevices, R.string.imgConnectedDevicesExpandedPlayer, null)
            setContentDescription(binding.tvConnectedDevices, R.string.btnConnectedDevicesExpandedPlayer, null)
        } else {

            setVisibility(View.GONE, binding.tvConnectedDevices)
            setContentDescription(binding.ivConnectedDevices, R.string.imgConnectedDevicesMiniPlayer, null)
        }
    }

}
