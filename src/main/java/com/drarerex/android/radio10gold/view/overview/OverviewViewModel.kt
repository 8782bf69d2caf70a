/*
 * Gives the overview screen its fetch use cases and turns taps on the screen into navigation. Taps
 * on section items and promotions are pushed as events through a navigation manager with onNext,
 * so whoever subscribes to those streams does the work. Podcast taps call the navigator directly
 * with the slug. The two fetch use cases are only kept here as properties for other code to call,
 * and the screen state type is OverviewState through BaseViewModel.
 */
package com.drarerex.android.radio10gold.view.overview

import com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase.NavigationUseCase
import com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase.OverviewPlayoutSubscriptionUseCase
import com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase.OverviewScheduleSubscriptionUseCase
import com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase.OverviewScreenUseCase
import com.drarerex.android.radio10gold.businesslogic.repository.overview.OverviewState
import com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase.OverviewBySlugUseCase
import com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase.OverviewBySlugUseCaseTwo
import com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase.OverviewNavigator
import com.drarerex.android.radio10gold.businesslogic.viewModel.BaseViewModel
import com.drarerex.android.repositories.models.collection_items.PromotionModel

class OverviewViewModel(
    rootScreenOverviewFetchDataUseCase: OverviewBySlugUseCase,
    pageFetchDataUseCase: OverviewBySlugUseCaseTwo,
    val openPodcastPageUseCase: OverviewNavigator,
    openGenericModel: OverviewScreenUseCase,
    val openPromotionPageUseCase: NavigationUseCase,
    val playoutSubscriptionUseCase: OverviewPlayoutSubscriptionUseCase,
    val scheduleSubscriptionUseCase: OverviewScheduleSubscriptionUseCase
) :
    BaseViewModel<OverviewState>() {

    /**
     * Constructor parameters are copied to public properties so that callers outside the class can
     * reach the fetch and open use cases.
     */
    val rootScreenUseCase = rootScreenOverviewFetchDataUseCase
    val pageFetchUseCase = pageFetchDataUseCase
    val openGenericModelUseCase = openGenericModel

    /**
     * Starts empty and is changed only by code outside this class.
     */
    var currentFilter: String = ""

    /** Plays the tapped item of a section: MainActivity sets the collection in the player. */
    fun openGenericModel(request: OpenGenericModelRequest) {
        // Nothing is done here beyond emitting the request, so the tap has no effect until
        // something subscribes to collectionEvents.
        openGenericModelUseCase.navigationManager.collectionEvents.onNext(request)
    }

    /** Opens a promotion's link: a deeplink, or an url in the web view. */
    fun openPromotionPage(promotion: PromotionModel) {
        openPromotionPageUseCase.navigationManager.contentEvents.onNext(promotion)
    }

    fun openPodcastPage(slug: String) {
        // The slug is passed on unchanged, together with a fixed false flag.
        openPodcastPageUseCase.navigationUtils.navigateToPodcastPage(slug, false)
    }
}
