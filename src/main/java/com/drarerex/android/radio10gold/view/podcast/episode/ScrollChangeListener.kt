/*
 * Shows the episode title in the title view once the scroll reaches five sixths of the content
 * view's bottom, and hides it above that point. For example, with a bottom at 1200 the title
 * appears from scrollY 1000.
 */
package com.drarerex.android.radio10gold.view.podcast.episode

import android.view.View
import android.widget.TextView
import com.drarerex.android.radio10gold.databinding.FragmentPodcastEpisodePageBinding

class ScrollChangeListener(val binding: FragmentPodcastEpisodePageBinding, val fragment:
PodcastEpisodePageFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY >= binding.contentView.bottom * 5 / 6) {
            fragment.binding!!.titleView.visibility = View.VISIBLE
            (fragment.binding!!.titleView as TextView).text = fragment.currentClip?.title
        } else {
            fragment.binding!!.titleView.visibility = View.GONE
        }
    }
}
