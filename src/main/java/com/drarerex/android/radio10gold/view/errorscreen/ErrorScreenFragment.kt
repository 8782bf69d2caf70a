/*
 * Shows a full-screen error state with a retry button and hides the host's content and bottom
 * navigation while it is shown. A retry click goes through ErrorScreenClickListener, which
 * switches the view into its loading state. A subscription to the NavigationManager's
 * navigationSubject switches it back on every emission. The manager is fetched in onAttach before
 * onCreateView subscribes, and onDestroyView releases both the binding and the subscription.
 */
package com.drarerex.android.radio10gold.view.errorscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.databinding.FragmentErrorScreenBinding
import com.drarerex.android.radio10gold.view.BaseFragment
import com.drarerex.android.radio10gold.view.NavigationManager
import io.reactivex.rxjava3.disposables.Disposable

class ErrorScreenFragment : BaseFragment() {

    private var binding: FragmentErrorScreenBinding? = null
    private var retrySubscription: Disposable? = null

    private lateinit var navigationManager: NavigationManager

    override fun onAttach(context: Context) {
        // Assigned here so that the lateinit field is set before onCreateView subscribes to it.
        navigationManager =
            AppXApp.LOCATOR.applicationComponent.playerViewProvider.get()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentErrorScreenBinding.inflate(inflater, container)

        callback?.let {
            it.hideContent()
            it.hideBottomNavigation()
        }

        binding?.let {
            it.retryButton.setOnClickListener(ErrorScreenClickListener(DEFAULT_STATE, this))
            // Hide the progress indicator again once the navigation subject emits
            retrySubscription = navigationManager.navigationSubject.subscribe { setLoading(false) }
        }
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        retrySubscription?.dispose()
    }

    /**
     * The progress bar and the retry button are shown one at a time: true shows only the bar, and
     * false shows only the button. This needs a live binding, so it may only be called between
     * onCreateView and onDestroyView.
     */
    fun setLoading(loading: Boolean) {
        binding!!.progressBar.setVisibility(if (loading) View.VISIBLE else View.GONE)
        binding!!.retryButton.setVisibility(if (loading) View.GONE else View.VISIBLE)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
