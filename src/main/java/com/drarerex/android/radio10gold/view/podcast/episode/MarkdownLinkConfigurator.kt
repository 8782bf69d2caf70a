package com.drarerex.android.radio10gold.view.podcast.episode

import androidx.lifecycle.w
import io.noties.markwon.core.CoreProps
import io.noties.markwon.e
import io.noties.markwon.l

class MarkdownLinkConfigurator(val fragment: PodcastEpisodePageFragment): l {
    override fun a(configuration: e, props: w): Any {
        // Each node this factory handles becomes a ClickSelfSpan of the hosting fragment.
        return fragment.ClickSelfSpan(configuration.a, CoreProps.e.a(props), configuration.c)
    }
}
