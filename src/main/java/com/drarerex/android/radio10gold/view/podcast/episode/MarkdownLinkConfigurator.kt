/*
 * Span factory for markdown links that builds the fragment's ClickSelfSpan from the theme, the
 * link destination and the configured link resolver.
 */
package com.drarerex.android.radio10gold.view.podcast.episode

import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory
import io.noties.markwon.core.CoreProps

class MarkdownLinkConfigurator(val fragment: PodcastEpisodePageFragment): SpanFactory {
    override fun getSpans(configuration: MarkwonConfiguration, props: RenderProps): Any {
        return fragment.ClickSelfSpan(configuration.theme(), CoreProps.LINK_DESTINATION.require(props), configuration.linkResolver())
    }
}
