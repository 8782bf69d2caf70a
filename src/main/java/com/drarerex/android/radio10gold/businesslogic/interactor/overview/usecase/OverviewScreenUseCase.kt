/*
 * Holds a NavigationManager and the OverviewRepository; no behaviour is defined here.
 */
package com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase

import com.drarerex.android.radio10gold.businesslogic.interactor.overview.OverviewRepository
import com.drarerex.android.radio10gold.view.NavigationManager

class OverviewScreenUseCase(val navigationManager: NavigationManager,
                            val overviewRepository: OverviewRepository) {
}
