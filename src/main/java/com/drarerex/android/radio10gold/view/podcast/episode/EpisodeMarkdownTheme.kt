package com.drarerex.android.radio10gold.view.podcast.episode

import androidx.core.content.ContextCompat
import com.drarerex.android.radio538.R
import com.drarerex.android.radio10gold.databinding.MainActivityBinding
import io.noties.markwon.a
import io.noties.markwon.core.q
import io.noties.markwon.h
import org.commonmark.node.n

/**
 * Markwon plugin that sets the span colour and span factory for episode text.
 */
class EpisodeMarkdownTheme(val binding: MainActivityBinding, val fragment: PodcastEpisodePageFragment): a() {
    override fun b(builder: q.a) {
        builder.a = ContextCompat.getColor(binding.rootView.context, R.color.markdown_span_text)
        builder.b = false
    }

    override fun e(builder: h.a) {
        // Spans for n nodes come from MarkdownLinkConfigurator, which ties them to the fragment.
        builder.a(n::class.java, MarkdownLinkConfigurator(fragment))
    }
}
