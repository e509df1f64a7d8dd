/*
 * Shows a cancelable bottom sheet whose Compose form edits a username and a star rating through a
 * view model. The form reads the view model's state and forwards edits, saves and close-warning
 * checks to it. Only the Content state draws the form. On close, any saved result is written into
 * the previous back-stack entry's saved state before the base class closes the sheet.
 */
package com.renlelio.android.review.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.renlelio.android.core.base.dialogs.BaseBottomSheetDialogFragment
import com.renlelio.android.review.presentation.ReviewEditUsernameViewModel
import com.renlelio.android.review.presentation.ReviewEditUsernameViewModel.State as ReviewEditUsernameDialogViewState
import app.compose.setLambdaContent
import app.review.compose.ReviewForm

class ReviewEditUsernameDialogFragment :
    BaseBottomSheetDialogFragment() {

    private val viewModel: ReviewEditUsernameViewModel by viewModels()

    override val isSheetCancelable = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, not when the
            // view detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                val state = viewModel.state.collectAsState()
                // Any state other than Content leaves the sheet empty.
                if (state.value is ReviewEditUsernameDialogViewState.Content) {
                    ReviewForm(
                        content = state.value as ReviewEditUsernameDialogViewState.Content,
                        onCloseClick = ::onCloseClick,
                        onSaveSelected = { viewModel.onSubmitClick() },
                        onStarRatingSelected = viewModel::onStarRatingSelected,
                        onUsernameChanged = viewModel::onUsernameChanged,
                        shouldWarnOnClose = viewModel::shouldWarnOnClose
                    )
                }
            }
        }
    }

    // A saved rating and username go back to the write-review sheet, which waits for them.
    override fun onCloseClick() {
        viewModel.savedResult?.let {
            // This is written before super.onCloseClick, so the value is already in place when the
            // previous entry becomes current.
            navController.previousBackStackEntry?.savedStateHandle?.set("USERNAME_AND_RATING_SAVED", it)
        }
        super.onCloseClick()
    }
}
