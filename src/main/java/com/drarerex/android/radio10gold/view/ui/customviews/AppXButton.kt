/*
 * A MaterialButton subclass that restyles itself from a style enum and an optional content config.
 * applyStyle first sets all-caps and the auto-size range, then sets corner radius, stroke, text
 * and background tint for the given style; LINK or no style is handed off to applyContent. Colours
 * in the config are hex strings turned into ints by parseHexColor, and a null config falls back to
 * fixed resource colours. A call overwrites only the properties its branch touches, so text, icon
 * or stroke colour left by an earlier call stay until a later branch replaces them.
 * showWatchEpisode and showWatchEpisodeCasting are ready-made calls that set the enabled flag and
 * visibility before styling.
 */
package com.drarerex.android.radio10gold.view.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton
import com.drarerex.android.radio10gold.utils.extensions.parseHexColor
import com.drarerex.android.radio538.R

/**
 * Only the (Context, AttributeSet?) constructor exists, with no default for attrs, so the view is
 * built by XML inflation or by passing attrs explicitly; the lint suppression covers the missing
 * single-argument constructor.
 */
@SuppressLint("ViewConstructor")
class AppXButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    MaterialButton(context, attrs) {

    companion object {
        private const val defaultValue = 0
    }

    /**
     * Link-style look. With a config it sets the text and a single text colour, and drops the
     * MaterialButton background so only the text shows. With null it leaves text and background as
     * they were and only replaces the text colour with a pressed/enabled state list.
     */
    fun applyContent(buttonContent: AppXButtonConfig?) {
        if (buttonContent != null) {
            val textColor = buttonContent.textColor
            text = buttonContent.text
            setTextColor(
                ColorStateList.valueOf(parseHexColor(textColor))
            )
            background = null
        } else {
            // Order matters: a ColorStateList returns the colour of the first spec that the
            // current states match, and a pressed button is also enabled, so pressed must come
            // first or it would never show. Pressed gives BLACK; otherwise the colour is grey_500.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_pressed),  // Pressed state
                intArrayOf(android.R.attr.state_enabled)   // Enabled state
            )
            val colors = intArrayOf(
                Color.BLACK, // Color when pressed
                ContextCompat.getColor(context, R.color.grey_500)// Color when enabled
            )
            val colorStateList = ColorStateList(states, colors)
            setTextColor(colorStateList)
        }

    }

    /**
     * Sets uniform auto-size from 8 to 13 sp in 1 sp steps; below API 26 nothing happens and the
     * text keeps a fixed size. The sp values are converted to pixels, truncated to Int and passed
     * with COMPLEX_UNIT_PX, so a scaled density of 2.0 gives 16, 26 and 2 px.
     */
    fun applyAutoSizeText() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val minTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                8f, context.resources.displayMetrics
            ).toInt()
            val maxTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                13f, context.resources.displayMetrics
            ).toInt()
            val stepSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                1f, context.resources.displayMetrics
            ).toInt()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    this, minTextSize,
                    maxTextSize, stepSize, TypedValue.COMPLEX_UNIT_PX
                )
            } else {
                this.setAutoSizeTextTypeUniformWithConfiguration(
                    minTextSize,
                    maxTextSize, stepSize, TypedValue.COMPLEX_UNIT_PX
                )
            }
        }
    }


    /**
     * Reapplies all-caps and auto-size on every call. For CTA, CTA_TRANSPARENT and DISABLED, a
     * null config means fixed colours (grey_500 tint and white text); a non-null config supplies
     * the text and the hex colours.
     */
    fun applyStyle(style: AppXButtonStyle?, buttonContent: AppXButtonConfig?) {

        // All-caps comes from a boolean resource, so it can vary by resource qualifier, and it
        // applies to every style, LINK included.
        isAllCaps = resources.getBoolean(R.bool.isCapital)

        applyAutoSizeText()

        when (style) {
            AppXButtonStyle.CTA -> {

                cornerRadius = resources.getDimension(R.dimen.medium_30).toInt()
                // No outline by default; it returns only when the config carries a borderColor
                // below.
                strokeWidth = 0


                if (buttonContent == null) {

                    backgroundTintList = ContextCompat.getColorStateList(context, R.color.grey_500)
                    setTextColor(Color.WHITE)

                } else {

                    text = buttonContent.text
                    val textColor = buttonContent.textColor
                    setTextColor(
                        ColorStateList.valueOf(
                            parseHexColor(textColor)
                        )
                    )

                    backgroundTintList = ColorStateList.valueOf(
                        parseHexColor(
                            buttonContent.backgroundColor
                        )
                    )
                    // leftIcon is used as a drawable resource id (showWatchEpisode passes
                    // R.drawable.ic_play_filled). When it is null no icon is set, and any icon
                    // from an earlier call stays.
                    val icon = buttonContent.leftIcon
                    icon?.let {
                        setIcon(
                            ContextCompat.getDrawable(
                                context, icon.toInt()
                            )
                        )
                        // The icon takes the same parsed text colour, so icon and label match.
                        iconTint = (ColorStateList.valueOf(parseHexColor(textColor)))
                    }
                    val border = buttonContent.borderColor
                    border?.let {
                        // strokeWidth is in pixels, so the border is 1 px at any screen density;
                        // when borderColor is null the width stays at the 0 set above.
                        strokeWidth = 1

                        strokeColor = ColorStateList.valueOf(parseHexColor(border))


                    }
                }


            }

            AppXButtonStyle.CTA_TRANSPARENT -> {
                cornerRadius = resources.getDimension(R.dimen.medium_30).toInt()
                // Unlike CTA, the outline is always present here, sized from small_2, so with the
                // transparent tint below the stroke is what outlines the button.
                strokeWidth = resources.getDimension(R.dimen.small_2).toInt()

                if (buttonContent == null) {

                    backgroundTintList = ContextCompat.getColorStateList(context, R.color.grey_500)
                    setTextColor(Color.WHITE)
                    strokeColor = ColorStateList.valueOf(Color.WHITE)


                } else {

                    text = buttonContent.text
                    val textColor = buttonContent.textColor
                    setTextColor(
                        ColorStateList.valueOf(
                            parseHexColor(textColor)
                        )
                    )

                    // With a config the background is transparent and the stroke takes a fixed
                    // resource colour; this branch never reads the config's backgroundColor or
                    // borderColor.
                    backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                    strokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.cta_button_episode_details_page_watch_episode
                        )
                    )
                    val icon = buttonContent.leftIcon
                    icon?.let {
                        setIcon(
                            ContextCompat.getDrawable(
                                context, icon.toInt()
                            )
                        )
                        iconTint = (ColorStateList.valueOf(parseHexColor(textColor)))
                    }
                }


            }

            AppXButtonStyle.NEUTRAL -> {

                cornerRadius = resources.getDimension(R.dimen.small_4).toInt()
                strokeWidth = resources.getDimension(R.dimen.small_1).toInt()

                // Pressed is listed before enabled for the same first-match reason as in
                // applyContent.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_pressed),  // Pressed state
                    intArrayOf(android.R.attr.state_enabled)   // Enabled state
                )

                if (buttonContent == null) {
                    val textColors = intArrayOf(
                        Color.WHITE,  // Color when pressed
                        ContextCompat.getColor(context, R.color.grey_500)// Color when enabled
                    )
                    val colorStateList = ColorStateList(states, textColors)
                    setTextColor(colorStateList)

                    val strokeColors = intArrayOf(
                        Color.WHITE,  // Color when pressed
                        ContextCompat.getColor(context, R.color.grey_500)// Color when enabled
                    )
                    val strokeColorStateList = ColorStateList(states, strokeColors)
                    strokeColor = strokeColorStateList

                    val backgroundTintColors = intArrayOf(
                        ContextCompat.getColor(context, R.color.grey_500),  // Color when pressed
                        ContextCompat.getColor(
                            context,
                            R.color.primary_background
                        )// Color when enabled
                    )
                    val backgroundTintColorStateList =
                        ColorStateList(states, backgroundTintColors)
                    backgroundTintList = backgroundTintColorStateList


                } else {
                    // Pressing swaps the config's colours. With textColor A and backgroundColor B,
                    // the enabled button shows A text and an A stroke on a B tint; when pressed it
                    // shows B text and a B stroke on an A tint.
                    text = buttonContent.text
                    val textColors = intArrayOf(
                        parseHexColor(
                            buttonContent.backgroundColor
                        ),  // Color when pressed
                        parseHexColor(buttonContent.textColor)// Color when enabled
                    )
                    val colorStateList = ColorStateList(states, textColors)
                    setTextColor(colorStateList)

                    val strokeColors = intArrayOf(
                        parseHexColor(
                            buttonContent.backgroundColor
                        ),  // Color when pressed
                        parseHexColor(buttonContent.textColor)// Color when enabled
                    )
                    val strokeColorStateList = ColorStateList(states, strokeColors)
                    strokeColor = strokeColorStateList

                    val backgroundTintColors = intArrayOf(
                        parseHexColor(buttonContent.textColor),  // Color when pressed
                        parseHexColor(buttonContent.backgroundColor)// Color when enabled
                    )
                    val backgroundTintColorStateList =
                        ColorStateList(states, backgroundTintColors)
                    backgroundTintList = backgroundTintColorStateList


                }
            }

            // Same steps as CTA but with the small_4 corner radius. The enabled flag is never
            // changed here, so callers such as showWatchEpisodeCasting set isEnabled themselves.
            AppXButtonStyle.DISABLED -> {
                strokeWidth = 0
                cornerRadius = resources.getDimension(R.dimen.small_4).toInt()
                if (buttonContent == null) {

                    backgroundTintList = ContextCompat.getColorStateList(context, R.color.grey_500)
                    setTextColor(Color.WHITE)
                } else {

                    text = buttonContent.text
                    val textColor = buttonContent.textColor
                    setTextColor(
                        ColorStateList.valueOf(
                            parseHexColor(textColor)
                        )
                    )

                    backgroundTintList = ColorStateList.valueOf(
                        parseHexColor(
                            buttonContent.backgroundColor
                        )
                    )
                    val icon = buttonContent.leftIcon
                    icon?.let {
                        setIcon(
                            ContextCompat.getDrawable(
                                context, icon.toInt()
                            )
                        )
                        iconTint = (ColorStateList.valueOf(parseHexColor(textColor)))
                    }
                    val border = buttonContent.borderColor
                    border?.let {
                        strokeWidth = 1

                        strokeColor = ColorStateList.valueOf(parseHexColor(border))



                    }
                }


            }

            // LINK and a null style skip corner radius and stroke, so those keep whatever earlier
            // calls set.
            AppXButtonStyle.LINK,
            null -> {
                applyContent(buttonContent)
            }
        }

    }

    /**
     * Tints the compound drawables with the text colours, after a caller replaced the drawables.
     */
    fun refreshIconTint() {
        // textColors is the button's current text ColorStateList, so after a NEUTRAL style the
        // drawables change colour on press together with the text.
        TextViewCompat.setCompoundDrawableTintList(this, textColors)
    }

    /**
     * The watch-episode button as a call to action that opens the episode's video.
     */
    fun showWatchEpisode() {
        isEnabled = true
        visibility = VISIBLE
        // The text colour is built as "#" plus Integer.toHexString of a colour int, which for an
        // opaque colour gives eight digits with alpha first: 0xFF112233 becomes "#ff112233". Only
        // text, text colour and icon are named, so the CTA background tint comes from whatever
        // backgroundColor the config holds.
        applyStyle(
            AppXButtonStyle.CTA,
            AppXButtonConfig(
                context.getString(R.string.kijk_play),
                "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.cta_icon_button_text)),
                leftIcon = R.drawable.ic_play_filled
            )
        )
    }

    /**
     * The watch-episode button while a Chromecast is connected: the video can't be watched, so
     * the button shows disabled.
     */
    fun showWatchEpisodeCasting() {
        // Set before styling because the DISABLED style never changes the enabled flag.
        isEnabled = false
        visibility = VISIBLE
        applyStyle(
            AppXButtonStyle.DISABLED,
            AppXButtonConfig(
                context.getString(R.string.kijk_play),
                "#959895",
                "#1B1E1D",
                R.drawable.ic_play_filled,
                "#ABACB1"
            )
        )
    }
}
