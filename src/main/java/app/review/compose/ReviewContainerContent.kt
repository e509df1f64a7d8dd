/*
 * Composable adapter that calls ReviewContent as an extension on layoutScope. It forwards the view
 * model and the back, terms, tip and edit-username callbacks unchanged.
 */
package app.review.compose

import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composable
import com.renlelio.android.review.presentation.WriteReviewViewModel
import com.renlelio.android.review.presentation.compose.ReviewContent

/**
 * Shares its name with the other ProvideContent in this package. Their different parameter lists
 * keep the two overloads distinct.
 */
@Composable
fun ProvideContent(
    layoutScope: n_2,
    viewModel: WriteReviewViewModel,
    onBackPressed: () -> Unit,
    onTermsClicked: (String) -> Unit,
    onReviewTipClicked: () -> Unit,
    onEditUsernameClicked: () -> Unit,
) = layoutScope.ReviewContent(
    viewModel = viewModel,
    onBackPressed = onBackPressed,
    onTermsClicked = onTermsClicked,
    onReviewTipClicked = onReviewTipClicked,
    onEditUsernameClicked = onEditUsernameClicked,
)
