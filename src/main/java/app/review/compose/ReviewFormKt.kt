/*
 * Shows the edit-username form for a review. Below a top bar it places the product image and
 * title, a star row and a username field, then a save button and a strip behind the navigation
 * bar. The form keeps no copy of the review data: every shown value comes from Content, and every
 * edit leaves through a callback. Its only own state is whether the close-confirmation dialog is
 * showing. Closing either exits at once or, when shouldWarnOnClose returns true, shows the dialog
 * first; both save paths call onSaveSelected before onCloseClick.
 */
package app.review.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import app.ui.recommended.topAppBar
import coil.compose.AsyncImage
import com.renlelio.android.review.R
import com.renlelio.android.review.presentation.ReviewEditUsernameViewModel.State
import com.renlelio.android.ui.components.Title
import com.renlelio.android.ui.dialog.ConfirmDialog
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.composables.JLTextField
import app.compose.ui.PrimaryButton
import starrating.StarRatingRow
import app.compose.AppTheme

/**
 * content drives every shown value and the save button's enabled state. shouldWarnOnClose is a
 * function, so it is checked when the close icon is tapped rather than when the form is composed.
 */
@Composable
fun ReviewForm(
    content: State.Content,
    onCloseClick: () -> Unit,
    onSaveSelected: () -> Unit,
    onStarRatingSelected: (Int) -> Unit,
    onUsernameChanged: (String) -> Unit,
    shouldWarnOnClose: () -> Boolean,
) {
    // remember keeps the dialog flag across recompositions. It starts false and is reset if this
    // composable leaves the composition.
    var showCloseConfirmationDialog by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .background(color = AppTheme.colors.background)
            .fillMaxSize(),
    ) {
        // The status bar is removed from the bar's default window insets, so the bar adds no top
        // padding for it.
        topAppBar(
            windowInsets = TopAppBarDefaults.windowInsets.exclude(WindowInsets.statusBars),
            title = Title(
                stringResource(id = R.string.review_form_edit_username_title),
            ),
            icon = ImageVector.vectorResource(id = R.drawable.ic_close),
            navIconClick = {
                if (shouldWarnOnClose()) {
                    // Closing is put off. The dialog below either saves and leaves, or keeps the
                    // form open.
                    showCloseConfirmationDialog = true
                } else {
                    // There is nothing to warn about, so the form closes right away without
                    // calling onSaveSelected.
                    onCloseClick()
                }
            },
        )

        // weight(1f) gives this scrolling area whatever height the top bar, the button row and the
        // inset strip leave. This keeps the save button fixed below it while the fields scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacing.large)
                .weight(1f)
                .padding(horizontal = AppTheme.spacing.large)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AsyncImage(
                model = content.imageUrl,
                contentDescription = content.productTitle,
                modifier = Modifier.wrapContentSize(),
            )

            CasingText(
                text = content.productTitle,
                modifier = Modifier.padding(AppTheme.spacing.medium),
                maxLines = 3,
                style = AppTheme.typography.title,
            )

            CasingText(
                text = stringResource(id = R.string.review_rating_row_title),
                style = AppTheme.typography.body,
            )

            // productRating only sets the starting stars. Taps go to onStarRatingSelected, and the
            // new rating comes back through content.
            StarRatingRow(
                initialRating = content.productRating,
                onRatingSelected = onStarRatingSelected,
            )

            // The value comes from content.username, and each edit goes to onUsernameChanged.
            // errorMessage is fixed at null, so this field never shows an error.
            JLTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.spacing.large),
                value = content.username,
                label = stringResource(id = R.string.review_user_name_label),
                errorMessage = null,
                textStyle = AppTheme.typography.label,
                maxLines = 4,
                singleLine = false,
                onValueChange = onUsernameChanged,
            )
        }

        Row(
            modifier = Modifier.padding(horizontal = AppTheme.spacing.large),
        ) {
            // Enabled only while content.canProceed is true. A tap saves and then closes without
            // asking shouldWarnOnClose, so the dialog is never shown on this path.
            PrimaryButton(
                text = stringResource(id = R.string.review_form_save),
                fillMaxWidth = true,
                enabled = content.canProceed,
                onClick = {
                    onSaveSelected()
                    onCloseClick()
                },
            )
        }

        // Fills the area behind the navigation bar
        val navigationBarInsets = WindowInsets.navigationBars
        val density = LocalDensity.current
        // getBottom returns pixels, and toDp inside with(density) turns them into a Dp height. For
        // example, 126 px at density 3.0 gives a 42 dp strip. When there is no bottom inset the
        // height is 0 and the strip takes no space.
        Box(
            modifier = Modifier
                .background(color = AppTheme.backgroundColors.primary)
                .fillMaxWidth()
                .height(with(density) { navigationBarInsets.getBottom(density).toDp() }),
        )
    }

    // The dialog is composed outside the Column and only while the flag is true. It disappears on
    // the next recomposition after either action sets the flag to false.
    if (showCloseConfirmationDialog) {
        // onDismiss only hides the dialog and keeps the form open. The positive action hides it,
        // saves through onSaveSelected and then leaves through onCloseClick.
        ConfirmDialog(
            title = stringResource(R.string.review_form_close_confirmation_title),
            message = stringResource(R.string.review_form_close_confirmation_message),
            confirmLabel = stringResource(R.string.jl_action_save),
            onConfirm = {
                showCloseConfirmationDialog = false
                onSaveSelected()
                onCloseClick()
            },
            cancelLabel = stringResource(com.renlelio.android.ui.R.string.cancel),
            onCancel = { showCloseConfirmationDialog = false },
        )
    }
}
