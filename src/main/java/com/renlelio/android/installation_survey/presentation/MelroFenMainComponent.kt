/*
 * Renders the survey step dialog from the view model's steps state and reports loading, error and
 * success to the caller through callbacks. Each composition reads steps as a snapshot and calls
 * the callback that matches its result type. Once step data exists, it draws a title bar, the
 * current step page and a footer, and wires the footer's clicks back into the same view model.
 * Title, back button visibility, step content and step key all come from view model state, so
 * changes to that state recompose the dialog.
 */
package com.renlelio.android.installation_survey.presentation

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.installation_survey.presentation.component.StepPageFooter
import com.renlelio.android.installation_survey.presentation.component.StepPage
import com.renlelio.android.ui.dialog.RoundedCornersComposable
import com.renlelio.android.ui.dialog.components.TitleBar
import app.deeplink3.DeeplinkListener
import app.network.result.ApiResult

@Composable
fun MelroFenMainComponent(
    viewModel: MelroFenViewModel,
    isVisible: Boolean = false,
    webListener: DeeplinkListener,
    showSuccess: () -> Unit,
    handleError: (ApiException) -> Unit,
    showLoading: () -> Unit,
    dismissAction: () -> Unit = {},
    cancelAction: () -> Unit = {},
) {
    // collectAsState subscribes to the steps flow, so each new result recomposes this function.
    val steps = viewModel.steps.collectAsState().value
    val stepsMap = steps.data
    // Observe Step Data State Change for Errors and Success
    when (steps) {
        is ApiResult.EmptyResult -> {
            // These callbacks run during composition, so they are called again on each
            // recomposition that still sees the same state.
            showLoading()
        }

        is ApiResult.ErrorResult -> {
            // A null error is replaced by a default ApiException, so handleError always receives a
            // value.
            handleError((steps as ApiResult.ErrorResult).error ?: ApiException())
        }

        is ApiResult.SuccessResult -> {
            showSuccess()
        }
    }
    // The dialog body is drawn whenever data is non-null, whatever the result type, and nothing is
    // drawn while data is null.
    stepsMap?.let {
        RoundedCornersComposable(
            modifier = Modifier.wrapContentHeight(),
            isRounded = isVisible
        ) {
            // A null title shows as an empty string; the back button calls dismissAction and the
            // close button calls cancelAction.
            TitleBar(
                title = viewModel.currentTitleState.value ?: "",
                onBackClick = dismissAction,
                showBackButton = viewModel.canGoBackState.value,
                onCloseClick = cancelAction,
            )
            // showNextButtonState drives whether the step indicator is shown.
            StepPage(
                dto = viewModel.currentStepState.value,
                showStepIndicator = viewModel.showNextButtonState.value,
                currentStepKey = viewModel.stepKeyState.value,
                webListener = webListener
            )
            // A single button confirms the terminal and start steps; otherwise yes goes on and no
            // leads to the error steps.
            StepPageFooter(
                currentStepKey = viewModel.stepKeyState.value,
                onSingleClick = ConfirmClick(viewModel),
                onContinueClick = PositiveClick(viewModel),
                onBackClick = NegativeClick(viewModel)
            )
        }
    }
}
