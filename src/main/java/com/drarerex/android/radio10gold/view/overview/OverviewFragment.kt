/*
 * Shows an overview screen as a vertical list of sections and turns item clicks into analytics
 * events plus navigation calls on OverviewViewModel. onAttach builds the view model, the player
 * manager and the analytics wrappers, so it must run before onCreateView, which uses them.
 * onCreateView first resets the shared websocket subscription state and the repository cache, then
 * inflates the list. After that it observes the view model's state and subscribes by the "slug"
 * and "typeName" arguments. onDestroyView removes that observer again. Section playout
 * subscriptions are added later through subscribeToSection.
 */
package com.drarerex.android.radio10gold.view.overview

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.databinding.RecyclerBinding
import com.drarerex.android.radio10gold.tracking.group.GenericCollectionAnalytics
import com.drarerex.android.radio10gold.tracking.group.PodcastAnalytics
import com.drarerex.android.radio10gold.tracking.group.PromotionsAndCampaignsAnalytics
import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.radio10gold.view.BaseFragment
import com.drarerex.android.radio10gold.view.adapters.overview.SectionsAdapter
import com.drarerex.android.radio10gold.view.adapters.viewlisteners.CollectionItemListener
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.ApiConfig
import com.drarerex.android.repositories.RepositoryFlags
import com.drarerex.android.repositories.models.aws_subscription.AWSMessageType
import com.drarerex.android.repositories.models.aws_subscription.AwsSubscriptionMessage
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collection_items.PromotionModel
import com.drarerex.android.repositories.models.collection_items.SectionModel
import com.drarerex.android.radio10gold.utils.extensions.imageFromType
import com.drarerex.android.repositories.models.collections.CollectionModel
import com.drarerex.android.repositories.models.collections.CollectionType
import com.drarerex.android.repositories.models.properties.ImageType
import com.drarerex.android.repositories.util.WebSocketSubscriptions
import java.util.Locale

class OverviewFragment : BaseFragment(), CollectionItemListener, Loggable {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    override val logTag = "OverviewFragment"

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var binding: RecyclerBinding? = null
    lateinit var adapter: SectionsAdapter

    /**
     * Registered with observeForever in onCreateView, which is not tied to a lifecycle, so only
     * the removeObserver call in onDestroyView detaches it.
     */
    private val viewModelObserver = FragmentObserver(this, 0)
    lateinit var viewModel: OverviewViewModel
    lateinit var appXPlayerManager: AppXPlayerManager

    lateinit var promotionsAndCampaignsAnalytics: PromotionsAndCampaignsAnalytics
    lateinit var podcastAnalytics: PodcastAnalytics
    lateinit var genericCollectionAnalytics: GenericCollectionAnalytics

    /**
     * The same list instance is handed to SectionsAdapter, so the adapter shows whatever ends up
     * in it.
     */
    val items = ArrayList<SectionModel>()

    // titles of the sections subscribed to via subscribeToSection
    val pendingSectionTitles = ArrayList<String>()

    override fun onCollectionItemAction(
        collection: CollectionModel,
        sectionTitle: String?,
        clickedItemPosition: Int,
        model: GenericModel?
    ) {
        // clickedItemPosition must be a valid index into collection.items, or this indexing throws
        // IndexOutOfBoundsException before anything is tracked or opened.
        genericCollectionAnalytics.track(
            trigger = GenericCollectionAnalytics.GenericCollectionAnalyticsTrigger.PLAY_GENERIC_COLLECTION_ITEM,
            media = collection.items[clickedItemPosition].images.imageFromType(ImageType.IMAGESQUAREFULL),
            programEpisodeNumber = collection.items[clickedItemPosition].currentProgress(),
            sectionTitle = sectionTitle,
            listPosition = clickedItemPosition,
            slug = model?.slug,
            programName = model?.title,
            clipPlayed = model is ClipModel
        )

        // Only the three required fields are set, so autoPlay stays true and
        // lastPlayedOverviewName stays null.
        viewModel.openGenericModel(
            OpenGenericModelRequest(
                collection = collection,
                sectionTitle = sectionTitle,
                clickedItemPosition = clickedItemPosition
            )
        )
    }

    override fun onClipClicked(clip: ClipModel, position: Int) {
    }

    override fun onCollectionItemClicked(
        position: Int,
        promotions: PromotionModel,
        sectionTitle: String
    ) {
        // titlePosition is one-based: the first promotion in a section, at position 0, is tracked
        // as 1.
        promotionsAndCampaignsAnalytics.track(
            trigger = PromotionsAndCampaignsAnalytics.PromotionsAndCampaignsAnalyticsEventTrigger.PROMOTION_ITEM_CLICKED,
            listId = promotions.slug,
            listName = promotions.title,
            buttonName = sectionTitle,
            promotionSlug = promotions.images.imageFromType(ImageType.IMAGE),
            titlePosition = position + 1
        )

        viewModel.openPromotionPage(promotions)
    }

    override fun onItemPlayed(
        listPosition: Int,
        genericItem: GenericModel,
        slug: String,
        sectionTitle: String
    ) {
        // Like the promotion event, the position is reported one-based, so listPosition 2 becomes
        // titlePosition 3.
        podcastAnalytics.track(
            trigger = PodcastAnalytics.PodcastAnalyticsTrigger.PODCAST_CLICKED,
            slug = genericItem.slug,
            programName = genericItem.title,
            media = genericItem.images.imageFromType(ImageType.IMAGE),
            sectionTitle = sectionTitle,
            titlePosition = (listPosition + 1),
            programEpisodeNumber = genericItem.currentProgress()
        )

        // Navigation uses the slug argument, while the analytics event above uses
        // genericItem.slug; the two are not required to be equal.
        viewModel.openPodcastPage(slug)
    }

    override fun onItemShared(
        listPosition: Int,
        genericModel: GenericModel,
        sectionTitle: String,
        slug: String
    ) {
    }

    override fun onPlaylistChanged(
        slug: String?,
        playlistEnded: Boolean,
        clickedItemPosition: Int?
    ) {
    }

    /**
     * Every lateinit field that onCreateView and the click callbacks use is assigned here, before
     * super.onAttach. Each analytics wrapper gets its own trackingProvider.get() result.
     */
    override fun onAttach(context: Context) {
        val component = AppXApp.applicationComponent
        val filterChipState = component.playerViewProvider.get()
        viewModel = OverviewViewModel(
            component.overviewBySlugUseCase.get(),
            component.overviewBySlugUseCaseTwo.get(),
            component.overviewNavigatorProvider.get(),
            component.castProvider.get(),
            component.navigationUseCaseProvider.get(),
            component.backendProvider.get(),
            component.scheduleSubscriptionUseCaseProvider.get(),
        )

        val navigationHelper = component.utilsProvider.get()
        appXPlayerManager = component.playerProvider.get()

        promotionsAndCampaignsAnalytics =
            PromotionsAndCampaignsAnalytics(component.trackingProvider.get())
        podcastAnalytics = PodcastAnalytics(component.trackingProvider.get())
        genericCollectionAnalytics =
            GenericCollectionAnalytics(component.trackingProvider.get())

        super.onAttach(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        d("onCreateView() state = $savedInstanceState")

        // Clear the websocket subscription state when switching tabs
        WebSocketSubscriptions.subjectsByKey.clear()
        WebSocketSubscriptions.messageQueue.clear()
        // Unsubscribe from any pending items
        val pendingSubscriptions = WebSocketSubscriptions.pendingRequests
        // pendingRequests maps each key to several ids, and every id gets its own STOP message.
        pendingSubscriptions.forEach { subscription ->
            subscription.value.forEach { subValue ->
                if (WebSocketSubscriptions.webSocketClient?.isOpen == true) {
                    val message = AwsSubscriptionMessage(
                        id = subValue,
                        messageType = AWSMessageType.STOP
                    )

                    val json = ApiConfig.json.encodeToString(AwsSubscriptionMessage.serializer(), message)
                    if (RepositoryFlags.loggingEnabled) {
                        Log.println(Log.INFO, "AppXRepository", "Sending unsubscribe request: $json")
                    }
                    // A STOP is only sent while the client reports isOpen. If it is closed, the id
                    // is only logged, and the clear below still removes it.
                    WebSocketSubscriptions.webSocketClient?.send(json)

                } else {
                    if (RepositoryFlags.loggingEnabled) {
                        Log.println(
                            Log.INFO,
                            "AppXRepository",
                            "Sending unsubscribe failed, because the websocket is not connected"
                        )
                    }
                }
            }
        }
        // This runs whether or not the unsubscribe messages went out, so ids that were not sent
        // are not kept for another attempt.
        pendingSubscriptions.clear()
        if (RepositoryFlags.loggingEnabled) {
            Log.println(Log.INFO, "AppXRepository", "removeAllSubscriptionsOnTabSwitch")
        }

        // Reset the cache
        viewModel.openGenericModelUseCase.overviewRepository.cache.clear()
        appXPlayerManager.resubscribeToPlayoutChanges()
        pendingSectionTitles.clear()

        val view = inflater.inflate(R.layout.fragment_overview, container, false)
        val recyclerView: RecyclerView? = view.findViewById(R.id.overviewRecyclerView)
        // Without the recycler view the fragment cannot work, so it fails at once with the
        // resource name in the message.
        if (recyclerView == null) {
            val missingId = view.getResources().getResourceName(R.id.overviewRecyclerView)
            throw NullPointerException("Missing required view with ID: ${missingId}")
        }
        // The layout root must be a ConstraintLayout; any other root type makes this cast throw
        // ClassCastException.
        val constraintLayout = view as ConstraintLayout
        this.binding = RecyclerBinding(constraintLayout, recyclerView)

        adapter = SectionsAdapter(items, this)

        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(
            LinearLayoutManager(
                view.context,
                LinearLayoutManager.VERTICAL, false
            )
        )

        // callback may be null, and then no content signal is sent.
        callback?.showContent()
        // The observer is attached before the subscriptions start, so their first state updates
        // can reach it.
        viewModel.state.observeForever(viewModelObserver)

        val bundle = arguments

        if (bundle != null) {
            val slug = bundle.getString("slug")
            val typeName = bundle.getString("typeName")
            // Both arguments are required; if either is missing, no overview subscription starts
            // and the list stays empty.
            if (slug != null && typeName != null) {
                // The comparison ignores case by upper-casing both sides with Locale.ROOT, so
                // "overviewcollection" and "OVERVIEWCOLLECTION" would match the same way.
                if (typeName.uppercase(Locale.ROOT) == CollectionType.OVERVIEWCOLLECTION.value.uppercase(
                        Locale.ROOT
                    )
                ) {
                    viewModel.subscribe(
                        viewModel.rootScreenUseCase, slug,
                        OverviewCollectionResultHandler(viewModel)
                    )
                } else {
                    // Any other type name, or an unknown one, falls back to the page-fetch use
                    // case and its handler.
                    viewModel.subscribe(
                        viewModel.pageFetchUseCase, slug,
                        OverviewCollectionResultFallbackHandler(viewModel)
                    )
                }
            }
        }

        return constraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        d("onDestroyView()")
        binding = null
        // The observer is removed here, not in onDestroy, which pairs it with the observeForever
        // call in onCreateView.
        viewModel.state.removeObserver(viewModelObserver)
    }

    /**
     * Starts a playout subscription keyed by the section's slug and title. Its successful
     * PlayoutModelReceived results flow through OverviewSubscriptionResultHandler into the view
     * model's state.
     */
    fun subscribeToSection(slug: String, sectionTitle: String) {
        viewModel.subscribe(
            viewModel.playoutSubscriptionUseCase, listOf(slug, sectionTitle),
            OverviewSubscriptionResultHandler(viewModel)
        )
        // The title is recorded whether or not the subscription succeeds; it is only cleared again
        // in onCreateView.
        pendingSectionTitles.add(sectionTitle)
    }
}
