/*
 * Shows the settings dialog in Compose inside a bottom sheet that can be dragged and is not full
 * screen. The sheet listens to the view model's events and closes itself when it receives a Close
 * event.
 */
package com.renlelio.android.preferencesettings.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.compose.setLambdaContent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import preferencesettings.ui.SettingsDialog

class PreferenceSettingsBottomSheetDialogFragment : PreferenceSettingsSheetBase() {
    private val viewModel by viewModels<PreferenceSettingsViewModel>()

    override val isDraggable: Boolean = true
    override fun isFullScreen(): Boolean = false

    init {
        // Runs in the fragment's lifecycle scope from construction onward. repeatOnLifecycle stops
        // collecting when the fragment drops below STARTED and starts again on return.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect(EventCollector(this@PreferenceSettingsBottomSheetDialogFragment))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Removes the composition when the view's lifecycle is destroyed, so a recreated view
            // builds a new one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                SettingsDialog(viewModel = viewModel)
            }
        }
    }

    private class EventCollector(private val fragment: PreferenceSettingsBottomSheetDialogFragment) : FlowCollector<PreferenceSettingsViewModel.ViewEvent> {
        override suspend fun emit(value: PreferenceSettingsViewModel.ViewEvent) {
            // Close is the only event handled here, and it dismisses the sheet.
            when (value) {
                is PreferenceSettingsViewModel.ViewEvent.Close -> {
                    fragment.dismiss()
                }
            }
        }
    }
}
