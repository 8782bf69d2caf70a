/*
 * Shows the logs screen, whose only action here is opening StartupLogsActivity. The back button
 * and the toolbar navigation icon both pop the navigation back stack. All listeners are wired in
 * onCreateView while the binding is set, and onDestroyView clears the binding, so it only exists
 * while the view does.
 */
package com.drarerex.android.radio10gold.view.settings.devoptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.databinding.FragmentLogsBinding
import com.drarerex.android.radio10gold.view.NavigationManager
import com.drarerex.android.radio10gold.view.ui.customviews.AppXButtonStyle
import com.drarerex.android.radio538.R

class LogsFragment : Fragment() {
    private var binding: FragmentLogsBinding? = null
    internal var navigationManager: NavigationManager? = null

    override fun onAttach(context: Context) {
        // Fetched from the application component before super.onAttach, like the dependencies of
        // the other screen.
        navigationManager =
                AppXApp.LOCATOR.applicationComponent.playerViewProvider.get()
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            viewGroup: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_logs, viewGroup, false)
        binding = FragmentLogsBinding.bind(view)
        binding!!.run {
            backButton.setOnClickListener {
                // Both back paths pop the same NavController; findNavController(it) finds it from
                // the clicked view, while the toolbar path uses the fragment's root view.
                Navigation.findNavController(it).popBackStack()
            }
            toolbar.setNavigationOnClickListener {
                Navigation.findNavController(requireView()).popBackStack()
            }
            startupLogsButton.applyStyle(
                AppXButtonStyle.CTA,
                null
            )

            startupLogsButton.setOnClickListener {
                // An explicit Intent, so StartupLogsActivity opens as a separate activity on top
                // of this one rather than as a navigation destination.
                val i = Intent(requireContext(), StartupLogsActivity::class.java)
                startActivity(i)
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
