/*
 * Shows the onboarding as a dialog whose content is a Compose screen, driven by a view model
 * scoped to this fragment. The close button dismisses the dialog, and completion is handled by a
 * click adapter built from this fragment. Each time the fragment resumes, the dialog width is set
 * as a fraction of the device's short edge.
 */
package com.renlelio.android.onboarding.presentation.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.renlelio.android.account_mvvm.presentation.voucher.book_and_show.BookAndShowClickAdapter
import app.compose.setLambdaContent
import bd.OnboardingScreen
import app.util2.shortEdgePixels

class OnboardingDialogFragment : OnboardingDialogBase() {
    private val viewModel by viewModels<OnboardingViewModel>()

    /**
     * Read lazily because resources need the fragment to be attached. The dimension is used as a
     * plain ratio, not as pixels.
     */
    private val dialogWidthRatio: Double by lazy {
        resources.getDimension(R.dimen.onboarding_dialog_width_ratio).toDouble()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it ends
            // with the fragment's view rather than when the window detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                OnboardingScreen(
                    onboardingViewModel = viewModel,
                    onCloseClicked = this@OnboardingDialogFragment::dismiss,
                    onComplete = BookAndShowClickAdapter(this@OnboardingDialogFragment, 3)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume, once the dialog window exists, and does nothing if there is no dialog.
        // For example, a short edge of 1080 pixels and a ratio of 0.9 give a width of 972 pixels,
        // with the height wrapping the content.
        dialog?.window?.setLayout(
            (requireContext().shortEdgePixels * dialogWidthRatio).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
