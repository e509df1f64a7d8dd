/*
 * Shows a draggable bottom sheet whose Compose content is a component list built from
 * PushOnboardingViewModel's dialogData, with the view model also acting on the UI's callbacks. The
 * view model signals events through three flows, and collectors here close the sheet, open a
 * privacy page in custom tabs, or switch to the account tab's settings destination. Those
 * collectors are registered at construction, while loading is requested only after the view
 * exists.
 */
package com.renlelio.android.onboarding.presentation.push_onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renlelio.android.core.models.enums.BottomNavTabType
import com.renlelio.android.onboarding.R
import com.renlelio.android.onboarding.presentation.push_onboarding.components.ComponentList
import app.compose.setLambdaContent
import kotlinx.coroutines.launch

class PushOnboardingBottomSheetDialogFragment :
    PushOnboardingBottomSheetBase() {

    override val isDraggable: Boolean = true

    private val viewModel: PushOnboardingViewModel by viewModels()

    /**
     * Launched in init so each collector is registered once per fragment instance;
     * repeatOnLifecycle stops collecting below STARTED and starts again on return.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dismiss.collect {
                    // A null value means no pending event, so only a non-null emission closes the
                    // sheet.
                    if (it != null) {
                        dismiss()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.goToSecurityAndPrivacy.collect {
                    if (it != null) {
                        openCustomTabsUseCase.openUrl(
                            requireActivity(),
                            "https://www.shop.example/customer-services/shopping-with-us/privacy-notice",
                            true
                        )
                        // Resetting after handling lets a later non-null emission trigger the page
                        // again.
                        viewModel.resetGoToSecurityAndPrivacy()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.goToAppSettings.collect {
                    if (it != null) {
                        navigationViewModel.selectBottomNavigationTab(BottomNavTabType.ACCOUNT, R.id.navigation_store_settings, null)
                        viewModel.resetGoToAppSettings()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                // The trailing lambda lets the list turn dragging of the sheet on or off.
                ComponentList(
                    viewModel,
                    viewModel.dialogData.collectAsState().value!!.listLayout,
                    false
                ) { bottomSheetBehavior.isDraggable = it }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // collectAsState recomposes the list when the load updates dialogData.
        viewModel.getOnboarding()
    }

}
