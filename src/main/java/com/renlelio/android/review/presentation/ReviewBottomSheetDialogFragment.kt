/*
 * Shows the review-writing screen as a draggable, non-full-screen bottom sheet whose Compose
 * content is driven by WriteReviewViewModel. A collector started at construction turns the view
 * model's Authenticate event into an authenticated navigation. Editing the username first starts a
 * collector on the current back stack entry's saved state and then opens the edit dialog. A result
 * stored under that key is then passed to the view model and cleared.
 */
package com.renlelio.android.review.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.renlelio.android.review.R
import com.renlelio.android.review.presentation.compose.ReviewScreen
import com.renlelio.android.review.presentation.ReviewBottomSheetDialogFragmentArgs
import app.compose.setLambdaContent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ReviewBottomSheetDialogFragment : ReviewBottomSheetDialogBase() {

    override val isDraggable: Boolean = true

    override fun isFullScreen(): Boolean = false

    val viewModel: WriteReviewViewModel by viewModels()
    private val args by navArgs<ReviewBottomSheetDialogFragmentArgs>()
    /**
     * Holds the running edit-username result collector so that a later click can cancel and
     * replace it.
     */
    private var usernameResultJob: Job? = null

    init {
        // The collector is registered in init, and repeatOnLifecycle suspends it below STARTED and
        // restarts it on each return, so events are only handled while the sheet is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is WriteReviewViewModel.AuthState.Authenticate -> {
                            // Forwards this sheet's own navigation arguments unchanged as the
                            // bundle for the authentication action.
                            navigator.navigateWithAuthentication(
                                R.id.action_authentication_transfer_review_bottom_sheet,
                                args.toBundle()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree lifecycle, so it is released with
            // the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                ReviewScreen(
                    modifier = Modifier.testTag("    const val Review_BottomSheet_Dialog_Main_Component_test_tag"),
                    onBackPressed = ::onBackPressed,
                    viewModel = viewModel,
                    onTermsClicked = { url ->
                        browserLauncher.openUrl(requireContext(), url, false)
                    },
                    onReviewTipClicked = { navController.navigate(R.id.action_review_write) },
                    onEditUsernameClicked = { editUsernameClicked() }
                )
            }
        }
    }

    private fun editUsernameClicked() {
        // Only the Preview state is acted on, because the dialog arguments come from its
        // reviewProductData; a click in any other state is ignored.
        when (val state = viewModel.uiState.value) {
            is WriteReviewViewModel.ReviewScreenState.Preview -> {
                viewModel.logClickedMyUserName()
                val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
                val usernameStateFlow = savedStateHandle
                    ?.getStateFlow<EditUsernameResult?>("USERNAME_AND_RATING_SAVED", null)
                // Cancelling the previous job stops repeated clicks from stacking collectors that
                // would each apply the same result.
                usernameResultJob?.cancel()
                usernameResultJob = lifecycleScope.launch {
                    // The flow starts at null, and the let skips that initial value, so only a
                    // real result reaches the view model.
                    usernameStateFlow?.collect { result ->
                        result?.let {
                            viewModel.updateCanProceed(it.rating, it.username)
                            // Removing the key sets the flow back to null, so each saved result is
                            // applied once and is not replayed to a later collector.
                            savedStateHandle
                                ?.remove<EditUsernameResult>("USERNAME_AND_RATING_SAVED")
                        }
                    }
                }
                navigator.navigateWithAuthentication(
                    R.id.action_edit_username_dialog,
                    ReviewEditUsernameDialogFragmentArgs(
                        productRating = state.reviewProductData.productRating,
                        productTitle = state.reviewProductData.productTitle,
                        imageUrl = state.reviewProductData.imageUrl,
                        username = state.reviewProductData.username
                    ).toBundle()
                )
            }

            else -> {}
        }
    }
}
