/*
 * Shows the developer options screen, with a list of environments from remote config and buttons
 * to clear the Apollo cache, open the logs screen and restart the app. The view model and
 * navigation helper come from the application component in onAttach, and the binding lives from
 * onCreateView to onDestroyView. View model state goes to DeveloperOptionsStateObserver, which
 * reaches back into developerOptionsAdapter to repaint rows. Selecting a row calls
 * viewModel.selectOption through the adapter. onResume asks the view model to reload environments
 * each time the screen comes back to the foreground.
 */
package com.drarerex.android.radio10gold.view.settings.devoptions

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.ALARM_SERVICE
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.MainActivity
import com.drarerex.android.radio10gold.databinding.FragmentDevOptionsBinding
import com.drarerex.android.radio10gold.utils.NavigationHelper
import com.drarerex.android.radio10gold.view.BaseFragment
import com.drarerex.android.radio10gold.view.ui.customviews.AppXButtonStyle
import com.drarerex.android.radio538.R
import kotlin.system.exitProcess

class DeveloperOptionsFragment : BaseFragment() {
    /**
     * Nulled in onDestroyView because the fragment can outlive its view, so the !! uses only hold
     * between onCreateView and onDestroyView.
     */
    private var binding: FragmentDevOptionsBinding? = null
    private lateinit var viewModel: DevOptionsViewModel

    internal lateinit var navigationUtils: NavigationHelper
    /**
     * Public and lateinit so the state observer can notify it; LiveData only delivers once the
     * view lifecycle is started, which comes after onViewCreated assigns it.
     */
    lateinit var developerOptionsAdapter: DeveloperOptionsAdapter

    override fun onAttach(context: Context) {
        val applicationComponent =
            AppXApp.LOCATOR.applicationComponent
        // Both dependencies are set before super.onAttach, so they are ready for every later
        // lifecycle callback.
        viewModel = applicationComponent.devOptionsProvider.get()
        navigationUtils = applicationComponent.utilsProvider.get()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_dev_options, viewGroup, false)
        binding = FragmentDevOptionsBinding.bind(view)

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // new one is registered each time the view is recreated.
        viewModel.state.observe(viewLifecycleOwner, DeveloperOptionsStateObserver(this))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadEnvironments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            ivBack.setOnClickListener {
                Navigation.findNavController(it).popBackStack()
            }


            restartButton.applyStyle(
                AppXButtonStyle.CTA,
                null
            )

            val environments = AppXApp.LOCATOR.appXRemoteConfig.appXEnvironments

            // Passing viewModel::selectOption makes the adapter's onOptionSelected a direct call
            // into the view model with the tapped position.
            developerOptionsAdapter = DeveloperOptionsAdapter(
                requireContext(),
                environments,
                viewModel::selectOption
            )
            rvEnvironments.apply {
                layoutManager = LinearLayoutManager(this@DeveloperOptionsFragment.context, LinearLayoutManager.VERTICAL, false)
                adapter = developerOptionsAdapter
                // Tells RecyclerView that its own size does not change with item updates, so
                // notifyItemChanged calls do not relayout the whole list.
                setHasFixedSize(true)
            }

            clearApolloCacheButton.applyStyle(
                AppXButtonStyle.CTA,
                null
            )
            clearApolloCacheButton.setOnClickListener {
                viewModel.clearApolloCache()
            }

            openLogsButton.applyStyle(
                AppXButtonStyle.CTA,
                null
            )
            openLogsButton.setOnClickListener {
                val action = DeveloperOptionsFragmentDirections.actionDeveloperOptionsToFragmentLogs()
                Navigation.findNavController(requireView()).navigate(action)
            }

            restartButton.setOnClickListener {
                // Schedule MainActivity to relaunch shortly, then kill the process
                val i = Intent(requireContext(), MainActivity::class.java)
                val pendingIntent =
                        PendingIntent.getActivity(requireContext(), 123456, i, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val mgr = requireContext().applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
                // The indexed assignment calls AlarmManager.set with an RTC time 100 ms ahead; RTC
                // does not wake a sleeping device, so the relaunch may wait until it wakes.
                mgr[AlarmManager.RTC, System.currentTimeMillis() + 100] = pendingIntent
                // The alarm is held by the system service, so it still fires after this process
                // ends and starts MainActivity in a fresh process.
                exitProcess(0)
            }
        }
    }
}
