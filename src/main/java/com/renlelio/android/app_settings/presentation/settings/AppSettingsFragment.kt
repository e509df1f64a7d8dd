/*
 * Settings screen fragment that forwards taps and switch changes to AppSettingsViewModel and
 * renders what the view model sends back. Two coroutines, started at construction, pass the view
 * model's state flow to UiStateCollector and its event flow to SideEffectCollector; both
 * collectors draw or navigate through this fragment's binding. The listener classes and collectors
 * all receive the fragment itself, so they share its binding and view model.
 */
package com.renlelio.android.app_settings.presentation.settings

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.app_settings.R
import com.renlelio.android.app_settings.databinding.FragmentAppSettingsLayoutBinding
import app.compose.setLambdaContent
import kotlinx.coroutines.launch
import app.ui.compose2.JLAppBar

class AppSettingsFragment : AppSettingsFragmentBase<AppSettingsViewModel>(
    R.layout.fragment_app_settings_layout
) {
    val binding by viewBinding<FragmentAppSettingsLayoutBinding>()

    val viewModel: AppSettingsViewModel by viewModels()

    /**
     * Each collection runs only while the fragment is at least STARTED. It is cancelled on stop
     * and restarted on the next start, so the collectors only touch the binding after
     * onViewCreated.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(UiStateCollector(this@AppSettingsFragment))
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect(SideEffectCollector(this@AppSettingsFragment))
            }
        }
    }

    override val title: String
        get() = getString(R.string.settings)

    /**
     * Runs on every resume, so each return to this screen sends another screen view.
     */
    override fun onResume() {
        super.onResume()
        viewModel.sendScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            titleText.setOnClickListener {
                viewModel.showConfiguration()
            }

            // Switch listeners are separate classes that receive the fragment, so they reach the
            // view model through it.
            switch1.setOnCheckedChangeListener(MemberUpdatesCheckedListener(this@AppSettingsFragment))

            switch2.setOnCheckedChangeListener(MarketingUpdatesCheckedListener(this@AppSettingsFragment))

            contentLayout.setOnClickListener {
                viewModel.openDataPrivacy()
            }

            radioGroupLayout.setOnClickListener { viewModel.openAndroidSettings() }

            // The version label is formatted from the device OS release and the literal version
            // string passed here.
            label2.text = requireContext().getString(
                R.string.app_version_code,
                Build.VERSION.RELEASE,
                "9.66.0"
            )
        }

        binding.composeView.setLambdaContent {
            JLAppBar()
        }
    }
}
