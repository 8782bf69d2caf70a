package com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase

import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager

/**
 * Gives the episode page the player whose state it shows.
 */
class EpisodePlaybackUseCase(val playerManager: AppXPlayerManager)
