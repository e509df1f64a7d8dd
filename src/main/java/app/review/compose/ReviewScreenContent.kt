/*
 * Composable adapter that renders a given review screen state through ReviewStateContent, called
 * on layoutScope. It passes along the view model, the state, and the submit, terms, tip,
 * edit-username and back callbacks.
 */
package app.review.compose

import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composable
import com.renlelio.android.review.presentation.WriteReviewViewModel
import com.renlelio.android.review.presentation.WriteReviewViewModel.ReviewScreenState
import com.renlelio.android.review.presentation.compose.ReviewStateContent

/**
 * Overloads the ProvideContent in ReviewContainerContent.kt. Kotlin tells them apart by the extra
 * content and onSubmitClicked parameters, so callers pick this one by supplying a screen state.
 */
@Composable
fun ProvideContent(
    layoutScope: n_2,
    viewModel: WriteReviewViewModel,
    content: ReviewScreenState,
    onSubmitClicked: () -> Unit,
    onTermsClicked: (String) -> Unit,
    onReviewTipClicked: () -> Unit,
    onEditUsernameClicked: () -> Unit,
    onBackPressed: () -> Unit,
) = layoutScope.ReviewStateContent(
        viewModel = viewModel,
        content = content,
        onSubmitClicked = onSubmitClicked,
        onTermsClicked = onTermsClicked,
        onReviewTipClicked = onReviewTipClicked,
        onEditUsernameClicked = onEditUsernameClicked,
        onBackPressed = onBackPressed,
    )
