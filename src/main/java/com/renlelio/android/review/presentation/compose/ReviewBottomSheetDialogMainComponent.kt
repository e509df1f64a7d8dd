/*
 * Renders a multi-step review flow inside a rounded sheet, driven entirely by the uiState flow of
 * WriteReviewViewModel. ReviewScreen wraps ReviewContent, which builds the title bar from the
 * current state, handles Loading and Error itself and hands every other state to
 * ReviewStateContent. ReviewStateContent shows the section for the current step and one next
 * button, and sends user input back to the view model through method references; each new state
 * the view model emits recomposes the sheet. Closing goes through a local confirmation flag, while
 * the CloseDialog state and a close after submission call the host's exit callback directly.
 */
package com.renlelio.android.review.presentation.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.ui.PrimaryButton
import com.renlelio.android.review.presentation.WriteReviewViewModel
import com.renlelio.android.ui.dialog.ConfirmDialog
import com.renlelio.android.ui.dialog.RoundedCornersComposable
import com.renlelio.android.ui.dialog.components.TitleBar
import com.renlelio.android.ui.views.joyfully_bold.ButtonIconStyle
import app.ui.recommended.ContentWithTitle
import app.ui.recommended.loadingIndicator
import app.compose.AppTheme
import app.review.compose.IncentiveBanner
import app.review.compose.RatingSection
import app.review.compose.ReviewDetailScreen
import app.review.compose.ReviewTextSection
import app.review.compose.SubratingRecommendSection

/**
 * The host's onBackPressed is passed on as onSubmitClicked, so confirming the close dialog,
 * closing after submission and reaching the CloseDialog state all end in this one callback.
 */
@Composable
fun ReviewScreen(
    modifier: Modifier = Modifier,
    viewModel: WriteReviewViewModel,
    onBackPressed: () -> Unit,
    onTermsClicked: (pageUrl: String) -> Unit,
    onReviewTipClicked: () -> Unit,
    onEditUsernameClicked: () -> Unit,
) {
    RoundedCornersComposable(
        modifier = modifier,
        fullWidth = false,
    ) {
        ReviewContent(
            viewModel = viewModel,
            onSubmitClicked = onBackPressed,
            onTermsClicked = onTermsClicked,
            onReviewTipClicked = onReviewTipClicked,
            onEditUsernameClicked = onEditUsernameClicked,
        )
    }
}

/**
 * Declared on ColumnScope because its body uses weight(1f), which needs a parent Column; it must
 * be called inside RoundedCornersComposable's column content.
 */
@Composable
fun ColumnScope.ReviewContent(
    viewModel: WriteReviewViewModel,
    onSubmitClicked: () -> Unit,
    onTermsClicked: (pageUrl: String) -> Unit,
    onReviewTipClicked: () -> Unit,
    onEditUsernameClicked: () -> Unit,
) {
    // Every state the view model emits recomposes this function and everything below it, so
    // titles, buttons and sections always match one snapshot of the state.
    val uiState by viewModel.uiState.collectAsState()
    // Held with remember, so the flag survives recomposition but is reset to false if the
    // composition is recreated, for example on a configuration change.
    var showCloseConfirmation by remember { mutableStateOf(false) }
    // The picker result goes to the view model unchanged, including the null Uri that
    // PickVisualMedia returns when the user backs out without choosing an image.
    val imagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri -> viewModel.onImageSelected(uri) },
    )

    // Loading, Error, ReviewSubmitted, CloseDialog and any other state fall to the else branch and
    // get an empty title.
    val title = when (uiState) {
        is WriteReviewViewModel.ReviewScreenState.OverallRating2 -> stringResource(id = R.string.review_screen_overall_rating_title)
        is WriteReviewViewModel.ReviewScreenState.Subrating -> stringResource(id = R.string.review_screen_subrating_title)
        is WriteReviewViewModel.ReviewScreenState.Details -> stringResource(id = R.string.review_screen_additional_rating_title)
        is WriteReviewViewModel.ReviewScreenState.Preview -> stringResource(id = R.string.review_preview_generic_title)
        else -> ""
    }

    // Only the Subrating and Details steps have a subtitle; null is passed for all other states.
    val subtitle = when (uiState) {

        is WriteReviewViewModel.ReviewScreenState.Subrating -> stringResource(R.string.review_screen_step_two_subtitle)
        is WriteReviewViewModel.ReviewScreenState.Details -> stringResource(R.string.review_screen_step_three_subtitle)
        else -> null
    }

    // 0 is used when no step icon applies; Android never assigns 0 as a resource id.
    val iconRes = when (uiState) {
        is WriteReviewViewModel.ReviewScreenState.Subrating -> R.drawable.rr_subrating_icon
        is WriteReviewViewModel.ReviewScreenState.Details -> R.drawable.rr_edit_icon
        else -> 0
    }
    // The back button is hidden on the first rating step and in states that have no previous step
    // to return to; Subrating, Details, Preview and CloseDialog show it.
    val showBackButton = when {
        (uiState is WriteReviewViewModel.ReviewScreenState.Loading ||
                uiState is WriteReviewViewModel.ReviewScreenState.OverallRating2 ||
                uiState is WriteReviewViewModel.ReviewScreenState.ReviewSubmitted ||
                uiState is WriteReviewViewModel.ReviewScreenState.Error) -> false

        else -> true
    }
    val style = ButtonIconStyle.TONAL_DARK

    TitleBar(
        title = title,
        subtitle = subtitle,
        iconRes = iconRes,
        titleMaxLines = 3,
        textStyle = AppTheme.typography.headingSmall,
        showBackButton = showBackButton,
        showCloseButton = true,
        onBackClick = { viewModel.onBackPressed() },
        onCloseClick = {
            // A submitted review closes straight away, otherwise closing asks for confirmation
            if (uiState is WriteReviewViewModel.ReviewScreenState.ReviewSubmitted) {
                // After submission there is nothing left to lose, so the sheet exits through the
                // host callback without asking.
                onSubmitClicked()
            } else {
                // Raising the flag makes the ConfirmDialog block at the end of this function
                // compose on the next recomposition.
                showCloseConfirmation = true
            }
        },
        backgroundColor = AppTheme.colors.background,
        isCloseEnabled = true,
        backButtonStyle = style,
        closeButtonStyle = style,
        closeIconRes = R.drawable.ic_close,
    )

    // weight(1f) lets the body take all height left below the title bar, so the button row in
    // ReviewStateContent sits at the bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(
                start = AppTheme.spacing.medium,
                end = AppTheme.spacing.medium,
                bottom = AppTheme.spacing.medium,
            )
            .weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (uiState) {
            is WriteReviewViewModel.ReviewScreenState.Loading -> {
                // Show loading indicator
                loadingIndicator()
            }

            is WriteReviewViewModel.ReviewScreenState.Error -> {
                // The explicit cast is needed because uiState is a delegated property, and Kotlin
                // does not smart-cast delegated locals.
                val errorState = uiState as WriteReviewViewModel.ReviewScreenState.Error
                ContentWithTitle(
                    title = errorState.title,
                    message = errorState.message,
                    isRetrying = errorState.isRetrying,
                    retry = errorState.retry
                )
            }

            else -> {
                // All remaining states reach this branch, including ReviewSubmitted and
                // CloseDialog, which ReviewStateContent handles itself.
                ReviewStateContent(
                    viewModel = viewModel,
                    state = uiState,
                    onAddPhotoClicked = {
                        imagePickerLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    },
                    onTermsClicked = onTermsClicked,
                    onReviewTipClicked = onReviewTipClicked,
                    onEditUsernameClicked = onEditUsernameClicked,
                    onBackPressed = onSubmitClicked,
                )
            }
        }
    }

    // Show close confirmation dialog
    if (showCloseConfirmation) {
        // Confirming clears the flag before calling the host, so the dialog does not show again if
        // the sheet stays composed.
        ConfirmDialog(
            title = stringResource(R.string.rr_close_confirmation_title),
            message = stringResource(R.string.rr_close_confirmation_message),
            confirmLabel = stringResource(R.string.yes_close),
            onConfirm = {
                showCloseConfirmation = false
                onSubmitClicked()
            },
            confirmTag = "ReviewCloseConfirmationDialog_ConfirmButton",
            cancelLabel = stringResource(R.string.no_i_need_her),
            onCancel = {
                showCloseConfirmation = false
            },
            cancelTag = "ReviewCloseConfirmationDialog_DismissButton",
            footerTag = "ReviewCloseConfirmationDialog",
        )
    }
}

@Composable
fun ColumnScope.ReviewStateContent(
    viewModel: WriteReviewViewModel,
    state: WriteReviewViewModel.ReviewScreenState,
    onAddPhotoClicked: () -> Unit = {},
    onTermsClicked: (pageUrl: String) -> Unit,
    onReviewTipClicked: () -> Unit = {},
    onEditUsernameClicked: () -> Unit = {},
    onBackPressed: () -> Unit,
) {
    Column(
        modifier = Modifier.weight(1f),
    ) {
        // The inner type check lets Kotlin smart-cast state for the section, and while the block
        // animates out after state has changed it renders nothing instead of a section of the
        // wrong type.
        AnimatedVisibility(
            visible = state is WriteReviewViewModel.ReviewScreenState.OverallRating2,
            enter = reviewStepEnterTransition(true),
        ) {
            if (state is WriteReviewViewModel.ReviewScreenState.OverallRating2) {
                RatingSection(
                    state = state,
                    onStarRatingSelected = viewModel::onStarRatingSelected,
                )
            }
        }

        AnimatedVisibility(
            visible = state is WriteReviewViewModel.ReviewScreenState.Subrating,
            enter = reviewStepEnterTransition(WriteReviewViewModel.ReviewScreenState.isMovingForward(state)),
        ) {
            if (state is WriteReviewViewModel.ReviewScreenState.Subrating) {
                SubratingRecommendSection(
                    state = state,
                    onSubratingSelected = viewModel::onSubratingSelected,
                    onRecommendOptionSelected = viewModel::onRecommendOptionSelected,
                )
            }
        }

        AnimatedVisibility(
            visible = state is WriteReviewViewModel.ReviewScreenState.Details,
            enter = reviewStepEnterTransition(WriteReviewViewModel.ReviewScreenState.isMovingForward(state)),
        ) {
            if (state is WriteReviewViewModel.ReviewScreenState.Details) {
                // Title, content, username and image-cache changes go straight to the view model,
                // which is expected to recompute canProceed for the button below.
                ReviewTextSection(
                    state = state,
                    onAddPhotoClicked = onAddPhotoClicked,
                    onTitleChanged = viewModel::onReviewTitleChanged,
                    onContentChanged = viewModel::onReviewContentChanged,
                    onReviewTipClicked = onReviewTipClicked,
                    onUsernameChanged = viewModel::onUsernameChanged,
                    onUpdateImagePathInCache = viewModel::onUpdateImagePathInCache,
                )
            }
        }

        AnimatedVisibility(
            visible = state is WriteReviewViewModel.ReviewScreenState.Preview,
            enter = reviewStepEnterTransition(WriteReviewViewModel.ReviewScreenState.isMovingForward(state)),
        ) {
            if (state is WriteReviewViewModel.ReviewScreenState.Preview) {
                ReviewDetailScreen(
                    state = state,
                    onTermsCheckedChanged = viewModel::onTermsCheckedChanged,
                    onTermsClicked = onTermsClicked,
                    onEditReviewClicked = viewModel::onEditReviewClicked,
                    onEditUsernameClicked = onEditUsernameClicked,
                )
            }
        }

        // Show incentive dialog if needed
        AnimatedVisibility(
            visible = state is WriteReviewViewModel.ReviewScreenState.ReviewSubmitted,
            enter = reviewStepEnterTransition(WriteReviewViewModel.ReviewScreenState.isMovingForward(state)),
        ) {
            if (state is WriteReviewViewModel.ReviewScreenState.ReviewSubmitted) {
                // Shown once the review has been submitted; the next button stays enabled in this
                // state because the else branch below returns true.
                IncentiveBanner()
            }
        }

        // The closing state leaves the review flow
        AnimatedVisibility(
            visible = state is WriteReviewViewModel.ReviewScreenState.CloseDialog,
            enter = reviewStepEnterTransition(false),
        ) {
            if (state is WriteReviewViewModel.ReviewScreenState.CloseDialog) {
                // Keyed on Unit, so onBackPressed runs once when this block enters the
                // composition, not again on later recompositions while the state stays
                // CloseDialog.
                LaunchedEffect(Unit) {
                    onBackPressed()
                }
            }
        }
    }

    // Keeps a fixed gap between the weighted step area and the button row.
    Spacer(modifier = Modifier.height(AppTheme.spacing.medium))

    val isPreviewStep = state is WriteReviewViewModel.ReviewScreenState.Preview
    val isReviewSubmitted = state is WriteReviewViewModel.ReviewScreenState.ReviewSubmitted

    // Preview gets the submit label and ReviewSubmitted its own label; every other state,
    // including the first rating step, uses the step-two label.
    val nextText = when {
        isPreviewStep -> stringResource(id = R.string.review_type_button_text_submit_short)
        isReviewSubmitted -> stringResource(R.string.review_screen_step_three_button_text)
        else -> stringResource(R.string.review_screen_step_two_button_text)
    }

    // The helper text explains why the button is disabled: each step sets it only while its
    // canProceed is false, and it is an empty string otherwise or in non-step states.
    val helperText = when (state) {
        is WriteReviewViewModel.ReviewScreenState.OverallRating2 -> {
            if (!state.canProceed) {
                stringResource(id = R.string.review_screen_overall_rating_helper_one)
            } else ""
        }

        is WriteReviewViewModel.ReviewScreenState.Subrating -> {
            if (!state.canProceed) {
                stringResource(R.string.review_screen_step_one_button_helper_text)
            } else ""
        }

        is WriteReviewViewModel.ReviewScreenState.Details -> {
            if (!state.canProceed) {
                stringResource(R.string.review_screen_step_three_button_disable_helper_text)
            } else ""
        }

        is WriteReviewViewModel.ReviewScreenState.Preview -> {
            if (!state.canProceed) {
                stringResource(R.string.review_screen_preview_screen_button_helper_text)
            } else ""
        }

        else -> ""
    }

    // Get enabled state based on current state
    val isNextButtonEnabled = when (state) {
        is WriteReviewViewModel.ReviewScreenState.OverallRating2 -> state.canProceed
        is WriteReviewViewModel.ReviewScreenState.Subrating -> state.canProceed
        is WriteReviewViewModel.ReviewScreenState.Details -> state.canProceed
        is WriteReviewViewModel.ReviewScreenState.Preview -> state.canProceed
        else -> true
    }

    Row {
        // Every click calls moveToNextStep whatever the state; the view model decides what the
        // next state is, including after Preview and after submission.
        PrimaryButton(
            text = nextText,
            secondaryText = helperText,
            fullWidth = true,
            enabled = isNextButtonEnabled,
            testTag = "Review_Next_Button_Test_Tag",
            onClick = {
                viewModel.moveToNextStep()
            },
        )
    }
}

// Slides a review step in from the side matching the navigation direction
fun reviewStepEnterTransition(isForward: Boolean): EnterTransition =
    slideInHorizontally(animationSpec = tween(durationMillis = 200)) { fullWidth ->
        if (isForward) fullWidth else -fullWidth
    }
