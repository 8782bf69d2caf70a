/*
 * Markwon plugin that styles links in episode markdown. Links take the markdown span text color
 * from resources and are drawn without an underline. Their spans are replaced through the spans
 * factory, so link rendering follows the episode fragment.
 */
package com.drarerex.android.radio10gold.view.podcast.episode

import androidx.core.content.ContextCompat
import com.drarerex.android.radio538.R
import com.drarerex.android.radio10gold.databinding.FragmentPodcastEpisodePageBinding
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.MarkwonTheme
import org.commonmark.node.Link

class EpisodeMarkdownTheme(val binding: FragmentPodcastEpisodePageBinding, val fragment: PodcastEpisodePageFragment): AbstractMarkwonPlugin() {

    override fun configureTheme(builder: MarkwonTheme.Builder) {
        builder.linkColor(ContextCompat.getColor(binding.root.context, R.color.markdown_span_text))
        builder.isLinkUnderlined(false)
    }

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        // Spans for links come from MarkdownLinkConfigurator, which ties them to the fragment.
        builder.setFactory(Link::class.java, MarkdownLinkConfigurator(fragment))
    }
}
