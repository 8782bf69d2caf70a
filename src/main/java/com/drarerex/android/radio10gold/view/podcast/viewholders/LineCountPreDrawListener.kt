/*
 * Runs once before the header title is drawn, when its line count is known. It stores that count
 * on the holder, applies the expanded or collapsed layout, and reports the count to the
 * controller.
 */
package com.drarerex.android.radio10gold.view.podcast.viewholders

import android.view.ViewTreeObserver
import com.drarerex.android.radio10gold.databinding.PodcastPageHeaderItemBinding

class LineCountPreDrawListener(
    val binding: PodcastPageHeaderItemBinding,
    val holder: PodcastPlayViewHolder,
    val expanded: Boolean
) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {

        // Removing itself first means this runs for one pre-draw pass only, not on every frame.
        binding.titleView.viewTreeObserver.removeOnPreDrawListener(this)

        holder.lineCount = binding.titleView.lineCount

        if (expanded) {
            holder.applyExpanded()
        } else {
            holder.applyLayout()
        }
        holder.listener?.setDescriptionLines(binding.titleView.lineCount)
        return true
    }
}
