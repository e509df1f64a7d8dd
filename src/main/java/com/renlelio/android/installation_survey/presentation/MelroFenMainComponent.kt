package com.renlelio.android.installation_survey.presentation

import androidx.compose.foundation.layout.v
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.installation_survey.presentation.component.StepNavigationButtons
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
    // Collecting as state recomposes this function on every emission of steps.
    val steps = viewModel.steps.collectAsState().value
    val stepsMap = steps.data
    // Observe Step Data State Change for Errors and Success
    when (steps) {
        is ApiResult.EmptyResult -> {
            // These callbacks run on every recomposition in the matching state, not once per
            // change, so repeated calls must be harmless.
            showLoading()
        }

        is ApiResult.ErrorResult -> {
            handleError((steps as ApiResult.ErrorResult).error)
        }

        is ApiResult.SuccessResult -> {
            showSuccess()
        }
    }
    // The dialog is composed only once the result carries step data. Until then only the callbacks
    // above run.
    stepsMap?.let {
        RoundedCornersComposable(
            modifier = Modifier.v(),
            openDialogCustomAction = isVisible
        ) {
            // A null title is shown as an empty string.
            TitleBar(
                titleText = viewModel.currentTitleState.value ?: "",
                dismissAction = dismissAction,
                isActiveCancelIcon = viewModel.canGoBackState.value,
                cancelAction = cancelAction,
            )
            StepPage(
                currentStep = viewModel.currentStepState.value,
                isActive = viewModel.showNextButtonState.value,
                enableSubmit = viewModel.stepKeyState.value,
                deepLinkEventListener = webListener
            )
            // The lambdas go in order: continue, then submit. The trailing lambda handles back.
            StepNavigationButtons(
                viewModel.stepKeyState.value,
                {
                    viewModel.dispatchEvent(MelroFenEvent.Continue(it))
                },
                {
                    viewModel.dispatchEvent(MelroFenEvent.Submit(it))
                }
            ) {
                viewModel.dispatchBack()
            }
        }
    }
}
