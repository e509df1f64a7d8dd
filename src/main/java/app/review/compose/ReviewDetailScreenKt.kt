/*
 * Renders the details step of writing a review as a scrollable column with an optional username
 * field, title and review text fields, a help link, a rating label and a photo slot. Edits are not
 * stored here but passed up through callbacks. The only local state is the shown photo URI and
 * whether the remove-photo dialog is open. The photo slot is an ImageView that Glide fills from
 * the cached image path, or that shows a placeholder drawable when the path is empty. Tapping the
 * slot asks the caller to add a photo, and long-pressing opens a dialog whose confirm clears the
 * path through onUpdateImagePathInCache.
 */
package app.review.compose

import app.compose.AppTheme
import android.net.Uri
import android.widget.ImageView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renlelio.android.R
import com.renlelio.android.review.presentation.WriteReviewViewModel
import com.renlelio.android.ui.dialog.ConfirmDialog
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.composables.JLTextField
import com.renlelio.android.ui.views.composables.LinkedTextComposable
import theme.semiBold

/**
 * Accepts only the Details variant of ReviewScreenState. Every callback defaults to a no-op, so
 * callers can omit any they do not need.
 */
@Composable
fun ReviewTextSection(
    state: WriteReviewViewModel.ReviewScreenState,
    onAddPhotoClicked: () -> Unit = {},
    onTitleChanged: (String) -> Unit = {},
    onContentChanged: (String) -> Unit = {},
    onReviewTipClicked: () -> Unit = {},
    onUsernameChanged: (String) -> Unit = {},
    onUpdateImagePathInCache: (String) -> Unit = {}
) {
    val content = state

    // Throws IllegalArgumentException during composition for any other state variant, and
    // smart-casts content so reviewProductData can be read below.
    require(content is WriteReviewViewModel.ReviewScreenState.Details)
    // Held as Compose state so that changing it reruns the AndroidView update block that draws the
    // photo.
    val photoUri = remember { mutableStateOf("") }
    val openDialog = remember { mutableStateOf(false) }

    // Reassigned from reviewProductData on every recomposition, so the state's imagePathInCache
    // decides which image is shown.
    photoUri.value = content.reviewProductData.imagePathInCache

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(Modifier.height(AppTheme.spacing().s))
        // The username field and its trailing spacer appear only when showUsername is true, so
        // hiding the field leaves no extra gap.
        if (content.reviewProductData.showUsername) {
            JLTextField(
                modifier = Modifier
                    .testTag("ReviewDetailUsername")
                    .fillMaxWidth(1f),
                label = stringResource(id = R.string.review_username_input_label),
                placeholder = stringResource(id = R.string.review_username_input_hint),
                textStyle = AppTheme.typography().body,
                value = content.reviewProductData.username,
                errorMessage = null,
                maxLines = 4,
                singleLine = true,
                imeAction = ImeAction.Next,
                onValueChange = { onUsernameChanged(it) }
            )
            Spacer(Modifier.height(AppTheme.spacing().xl))
        }

        // The value is read back from state, so typed text appears only after the caller pushes it
        // into reviewProductData through onTitleChanged.
        JLTextField(
            modifier = Modifier
                .testTag("ReviewDetailTitle")
                .fillMaxWidth(1f),
            label = stringResource(id = R.string.account_review_list_title_hint),
            textStyle = AppTheme.typography().body,
            value = content.reviewProductData.reviewTitle,
            index = stringResource(id = R.string.account_review_list_title_min_characters),
            errorMessage = null,
            singleLine = true,
            imeAction = ImeAction.Next,
            onValueChange = { onTitleChanged(it) }
        )
        Spacer(Modifier.height(AppTheme.spacing().xl))
        // The review body allows up to 50 lines and uses the Done action, unlike the Next action
        // on the fields above.
        JLTextField(
            modifier = Modifier
                .testTag("ReviewDetailContent")
                .fillMaxWidth(1f),
            label = stringResource(id = R.string.account_review_list_review_hint),
            textStyle = AppTheme.typography().body,
            value = content.reviewProductData.review,
            index = stringResource(id = R.string.account_review_list_review_min_characters),
            errorMessage = null,
            maxLines = 50,
            imeAction = ImeAction.Done,
            onValueChange = { onContentChanged(it) }
        )
        Spacer(Modifier.height(AppTheme.spacing().m))
        // The whole help text is wrapped in an AnnotatedString, and any link click is forwarded to
        // onReviewTipClicked.
        LinkedTextComposable(
            text = AnnotatedString(stringResource(id = R.string.review_help_text)),
            modifier = Modifier.testTag("ReviewDetailHelp"),
            textDecoration = TextDecoration.Underline,
            style = AppTheme.typography().caption,
            onLinkClicked = { onReviewTipClicked() }
        )
        Spacer(Modifier.height(AppTheme.spacing().l))
        // The rating row shows the label, a space and a dash string; no rating value from the
        // state is read here.
        Row(Modifier) {
            CasingText(
                text = stringResource(id = R.string.account_review_list_selected_rating),
                style = AppTheme.typography.labelSmall.copy(fontWeight = FontWeight.semiBold())
            )
            CasingText(text = " ")
            CasingText(text = stringResource(id = R.string.host_dash))
        }
        Spacer(Modifier.height(AppTheme.spacing().xxs))
        CasingText(
            text = stringResource(id = R.string.account_review_detail_erating_title)
        )
        Spacer(Modifier.height(AppTheme.spacing().xs))
        // The factory runs once to build the ImageView and attach its listeners; update runs again
        // whenever photoUri changes.
        AndroidView(factory = { context ->
            ImageView(context).also {
                it.setOnClickListener {
                    onAddPhotoClicked()
                }
                // A long press offers to remove the attached photo
                it.setOnLongClickListener {
                    openDialog.value = true
                    // Returning true consumes the long press, so the plain click listener does not
                    // also fire and start adding a photo.
                    true
                }
            }
        },
            modifier = Modifier
                .testTag("ReviewDetailPhoto")
                .size(dimensionResource(id = R.dimen.global_item_density)),
            update = {
                if (photoUri.value.isNotEmpty()) {
                    // Loads the stored URI, centre-cropped, into the slot whose size comes from
                    // global_item_density.
                    Glide.with(it.context)
                        .load(Uri.parse(photoUri.value))
                        .apply(RequestOptions().centerCrop())
                        .into(it)
                } else {
                    // An empty path means no photo is attached, so the add-photo drawable is shown
                    // instead.
                    it.setImageResource(
                        R.drawable.review_add_filled
                    )
                }
            }
        )
        // The dialog is composed only while openDialog is true. Cancel just closes it, and the
        // photo stays attached.
        if (openDialog.value) {
            // onConfirm clears the photo's path in the state, then the shown URI.
            ConfirmDialog(
                title = stringResource(id = R.string.write_review_dialog_title),
                confirmLabel = stringResource(id = R.string.write_review_dialog_confirm),
                onConfirm = {
                    onUpdateImagePathInCache("")
                    openDialog.value = false
                    photoUri.value = ""
                },
                confirmTag = "ReviewDetailImageRemoveDialog_ConfirmButton",
                cancelLabel = stringResource(id = R.string.write_review_dialog_dismiss),
                onCancel = { openDialog.value = false },
                cancelTag = "ReviewDetailImageRemoveDialog_DismissButton",
                footerTag = "ReviewDetailImageRemoveDialog",
            )
        }
    }
}
