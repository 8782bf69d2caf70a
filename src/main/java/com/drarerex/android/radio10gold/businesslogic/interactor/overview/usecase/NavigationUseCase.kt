/*
 * Holds a NavigationManager; no behaviour is defined here.
 */
package com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase

import com.drarerex.android.radio10gold.view.NavigationManager

class NavigationUseCase(val navigationManager: NavigationManager) {

}
