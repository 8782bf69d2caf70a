/*
 * Builds the podcast page from the view model's state. Loading shows the skeleton adapter, a
 * loaded podcast becomes a header item plus an episodes adapter, and an error shows a message and
 * leaves the page. The load starts in onCreateView with the slug argument. The player's play-state
 * stream, subscribed there and disposed in onDestroyView, keeps the header's play button in step
 * with playback. The fragment and the adapter share the header object, so updatePlayButton changes
 * it in place and asks only row 0 to rebind.
 */
package com.drarerex.android.radio10gold.view.podcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.PodcastEpisodeSelector
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.PodcastPlayButtonState
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.PodcastState
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.constants.MessageType
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.usecase.FetchEpisodeUseCase
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.usecase.FetchPodcastUseCase
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.usecase.PlayPodcastUseCase
import com.drarerex.android.radio10gold.databinding.ListPanelBinding
import com.drarerex.android.radio10gold.view.BaseFragment
import com.drarerex.android.radio10gold.view.adapters.viewlisteners.CollectionItemListener
import com.drarerex.android.radio10gold.view.podcast.viewholders.PodcastHeaderItem
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collection_items.PodcastModel
import com.drarerex.android.repositories.models.collection_items.PromotionModel
import com.drarerex.android.repositories.models.collections.CollectionModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A podcast's page (arguments slug and autoplay): the header with cover, title, author,
 * description and play button, then the episodes. The skeleton shows while the podcast loads.
 * An episode's row is its card: a tap opens the episode's page, whose button plays it.
 */
class PodcastPageFragment : BaseFragment(), CollectionItemListener, PlayButtonListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Built in onCreate from the application component's providers, so each fragment instance
     * constructs its own view model rather than getting one from a ViewModelProvider.
     */
    lateinit var viewModel: PodcastPageViewModel
    private lateinit var playerManager: AppXPlayerManager

    /**
     * Non-null only between onCreateView and onDestroyView; readers use safe calls so they do
     * nothing once the view is gone.
     */
    var binding: ListPanelBinding? = null
    /**
     * The same object the adapter binds as its header row; updatePlayButton mutates its
     * playButtonState and expects it at adapter position 0.
     */
    private var header: PodcastHeaderItem? = null
    private var episodesAdapter: PodcastEpisodesAdapter? = null
    private var playStateDisposable: Disposable? = null
    private var autoplayPending = false

    /**
     * Observed with the view's lifecycle owner, so it runs only while the view exists; a null or
     * any other state leaves the list as it is.
     */
    private val stateObserver = Observer<PodcastState?> { state ->
        when (state) {
            is PodcastState.LoadingState -> binding?.itemList?.adapter = LoadingAdapter()
            is PodcastState.LoadedState -> showPodcast(state.podcast)
            is PodcastState.ErrorState -> {
                callback?.showMessage(getString(R.string.somethingWentWrong), 1, MessageType.ERROR)
                // Navigates up only while a binding exists, so the back navigation is skipped once
                // the view has been torn down.
                binding?.root?.let { findNavController().navigateUp() }
            }
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = AppXApp.applicationComponent
        playerManager = component.playerProvider.get()
        val podcasts = component.observableFactoryProvider.get()
        viewModel = PodcastPageViewModel(
            FetchPodcastUseCase(podcasts, component.episodeProvider.get()),
            PlayPodcastUseCase(playerManager),
            component.utilsProvider.get(),
            FetchEpisodeUseCase(podcasts)
        )
        // True only on a first creation with autoplay set; after a rotation savedInstanceState is
        // non-null, so the restored page does not start playback a second time.
        autoplayPending = savedInstanceState == null && arguments?.getBoolean("autoplay", false) == true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_podcast_page, container, false) as ConstraintLayout
        // The views are looked up by id and wrapped in ListPanelBinding by hand; each !! throws if
        // the inflated layout lacks that id.
        val binding = ListPanelBinding(
            root,
            root.findViewById<ImageButton>(R.id.backButton)!!,
            root.findViewById<ImageView>(R.id.backgroundImage)!!,
            root.findViewById<RecyclerView>(R.id.itemList)!!,
            root.findViewById<ImageButton>(R.id.menuButton)!!,
            root.findViewById<TextView>(R.id.titleText)!!
        )
        this.binding = binding
        binding.itemList.layoutManager = LinearLayoutManager(binding.root.context)
        // Skeleton rows stay until a LoadedState replaces this adapter with the episodes adapter.
        binding.itemList.adapter = LoadingAdapter()
        binding.backButton.setOnClickListener(NavigationClickListener(DEFAULT_POSITION))
        viewModel.state.observe(viewLifecycleOwner, stateObserver)

        // The play button shows pause while this podcast plays.
        playStateDisposable = playerManager.playState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updatePlayButton() }

        // A load is requested every time the view is created, so coming back from the back stack
        // fetches the podcast again; without a slug argument no request is made.
        arguments?.getString("slug")?.let { slug ->
            viewModel.execute(viewModel.podcastUseCase, slug, PodcastLoadCallback(viewModel, slug))
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops play-state emissions from reaching the header after the view is gone; the next
        // onCreateView subscribes again.
        playStateDisposable?.dispose()
        // The adapter and binding are dropped so they are not held past the view's lifetime; the
        // header object is kept but no longer updated.
        episodesAdapter = null
        binding = null
    }

    /**
     * Runs on every LoadedState, building a fresh header and adapter each time, so the button's
     * first state is recomputed from the player at that moment.
     */
    private fun showPodcast(podcast: PodcastModel) {
        val header = PodcastHeaderItem(
            podcast.title,
            podcast.author,
            podcast.description,
            podcast.images,
            playButtonState(podcast)
        )
        this.header = header
        val adapter = PodcastEpisodesAdapter(header, this, podcast.episodes.orEmpty(), this)
        episodesAdapter = adapter
        binding?.titleText?.text = podcast.title
        binding?.itemList?.adapter = adapter
        // Cleared before playing so a later LoadedState in the same fragment does not start
        // playback again; the computed header state decides the action, e.g. PAUSE when this
        // podcast already plays.
        if (autoplayPending) {
            autoplayPending = false
            onPlayButtonChanged(header.playButtonState)
        }
    }

    /**
     * True only when the player's current collection has this podcast's slug and its latest play
     * state is PLAYING; a null podcast, collection or state value gives false.
     */
    private fun isPlayingThisPodcast(podcast: PodcastModel?): Boolean =
        podcast != null && playerManager.currentCollection()?.slug == podcast.slug &&
            playerManager.playState().value?.first == AppXConnectPlayState.PLAYING

    /**
     * Otherwise the button takes whatever state the selector reports for the episode it would
     * pick.
     */
    private fun playButtonState(podcast: PodcastModel): PodcastPlayButtonState =
        if (isPlayingThisPodcast(podcast)) PodcastPlayButtonState.PAUSE
        else PodcastEpisodeSelector.episodeToPlay(podcast).state

    private fun updatePlayButton() {
        val podcast = viewModel.currentPodcast ?: return
        val header = header ?: return
        val state = playButtonState(podcast)
        // Rebinding only on a real change keeps each play-state emission from redrawing the header
        // row.
        if (header.playButtonState != state) {
            header.playButtonState = state
            episodesAdapter?.notifyItemChanged(0)
        }
    }

    /** The header's button: pause this podcast, or play the latest or the unfinished episode. */
    override fun onPlayButtonChanged(state: PodcastPlayButtonState) {
        // PAUSE is only shown while this podcast plays, so pressing it pauses the player instead
        // of choosing an episode.
        if (state == PodcastPlayButtonState.PAUSE) {
            playerManager.pause()
            return
        }
        // When the selector finds no episode to play, the press does nothing.
        PodcastEpisodeSelector.episodeToPlay(viewModel.currentPodcast).episode?.let { viewModel.playEpisode(it) }
    }

    /** A tap on an episode row without a slug (no card listener to open its page) plays it. */
    override fun onClipClicked(clip: ClipModel, number: Int) {
        viewModel.playEpisode(clip)
    }

    /** A tap on an episode's card opens its page. */
    override fun onPlaylistChanged(playlistId: String?, isLiked: Boolean, newCount: Int?) {
        // A tap without an id is ignored.
        playlistId ?: return
        findNavController().navigate(
            R.id.action_podcastPageFragment_to_podcastEpisodePageFragment,
            Bundle().apply {
                // The episode page gets the podcast's slug, the episode's slug and whether to show
                // the new label, which arrives here as isLiked.
                putString("podcast", viewModel.currentPodcast?.slug)
                putString("slug", playlistId)
                putBoolean("show_new_label", isLiked)
            }
        )
    }

    /**
     * The remaining CollectionItemListener callbacks do nothing on this page.
     */
    override fun onItemPlayed(playableItemId: Int, playableItem: GenericModel, collectionId: String, collectionName: String) {}

    override fun onItemShared(playableItemId: Int, playableItem: GenericModel, collectionId: String, collectionName: String) {}

    override fun onCollectionItemClicked(index: Int, collection: PromotionModel, title: String) {}

    override fun onCollectionItemAction(collection: CollectionModel, action: String?, playableItemId: Int, playableItem: GenericModel?) {}
}
