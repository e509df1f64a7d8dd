/*
 * Composable passthrough that hands an already-resolved ReviewScreenState and the screen callbacks
 * to ReviewDetailScreen, with no view model involved.
 */
package app.review.compose

import androidx.compose.runtime.Composable
import com.renlelio.android.review.presentation.WriteReviewViewModel.ReviewScreenState

/**
 * Here the submit, edit-username and retry callbacks each take a String argument, unlike the
 * no-argument callbacks in the other ProvideContent functions.
 */
@Composable
fun ProvideLambdaContent(
    content: ReviewScreenState,
    onBackPressed: () -> Unit,
    onTermsClicked: (String) -> Unit,
    onSubmitClicked: (String) -> Unit,
    onReviewTipClicked: () -> Unit,
    onEditUsernameClicked: (String) -> Unit,
    onRetry: (String) -> Unit,
) = ReviewDetailScreen(
        content = content,
        onBackPressed = onBackPressed,
        onTermsClicked = onTermsClicked,
        onSubmitClicked = onSubmitClicked,
        onReviewTipClicked = onReviewTipClicked,
        onEditUsernameClicked = onEditUsernameClicked,
        onRetry = onRetry
    )
