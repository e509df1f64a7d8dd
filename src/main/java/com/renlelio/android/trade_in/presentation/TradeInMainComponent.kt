/*
 * Renders the trade-in dialog for one view model and picks a step screen from the view model's
 * current screen key. Two state flows drive it: the trade-in result triggers the host's success
 * and loading callbacks, and the error state chooses between a retry panel and the step content.
 * Each step reads its data from view-model holders and passes view-model method references back as
 * click handlers. User actions go into the view model, and the next recomposition shows whichever
 * step its holders then describe.
 */
package com.renlelio.android.trade_in.presentation

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renlelio.android.trade_in.R
import com.renlelio.android.trade_in.presentation.component.DeviceDetails
import com.renlelio.android.trade_in.presentation.component.DeviceOptionsSection
import com.renlelio.android.trade_in.presentation.component.DeviceQuestionScreen
import com.renlelio.android.trade_in.presentation.component.TellUsAboutYourDeviceSummary
import com.renlelio.android.trade_in.presentation.component.DeviceSearchField
import com.renlelio.android.trade_in.presentation.component.TradeInQuoteDetails
import com.renlelio.android.trade_in.presentation.component.deviceSelectedSection
import com.renlelio.android.trade_in.domain.model.PaymentType
import com.renlelio.android.trade_in.presentation.model.ScreenKey
import com.renlelio.android.ui.dialog.RoundedCornersComposable
import com.renlelio.android.ui.dialog.components.TitleBar
import app.datetime.isPast
import app.datetime.stripUtcSuffix
import app.datetime.toLocalDateTime
import errors.NetworkErrorContent
import app.navigation.DialogBackDispatcher
import app.network.result.ApiResult

@Composable
internal fun TradeInMainComponent(
    viewModel: TradeInViewModel,
    dialogNavigation: DialogBackDispatcher,
    cancelable: Boolean = false,
    showSuccess: () -> Unit,
    showLoading: () -> Unit,
    dismissAction: () -> Unit = {},
    secondaryAction: () -> Unit = {},
) {
    // Each new emission from either flow recomposes this function, so everything below, including
    // the callbacks, runs again.
    val tradeInResult by viewModel.tradeInFlow.collectAsState()
    val errorResult by viewModel.errorState.collectAsState()

    // showSuccess and showLoading are called from the composition body, so they fire on every
    // recomposition while the result stays in that state, not once per change; callers must
    // tolerate repeated calls.
    when (tradeInResult) {
        is ApiResult.SuccessResult -> {
            showSuccess()
        }

        is ApiResult.EmptyResult -> {
            showLoading()
        }

        else -> {}
    }

    // Nothing is drawn until the result carries data or an error is set; an empty result with no
    // error only triggers showLoading.
    if (tradeInResult.data != null || errorResult != null) {
        val localModifier = Modifier.wrapContentSize()

        // cancelable affects only the corner rounding; closing and going back are handled by the
        // title bar callbacks.
        RoundedCornersComposable(
            modifier = localModifier,
            isRounded = cancelable,
        ) {
            TitleBar(
                title = stringResource(R.string.trade_in_main_component_title),
                showBackButton = viewModel.isBackEnabledHolder,
                onBackClick = dismissAction,
                onCloseClick = secondaryAction,
            )

            // An error takes precedence over any loaded data and hides the current step. Retry
            // hands the same error object back to getCurrentTradeIn, and a missing inner error
            // counts as not a network error.
            if (errorResult != null) {
                NetworkErrorContent(
                    isNetworkError = errorResult?.error?.isNetworkError() ?: false,
                    onRetry = { viewModel.getCurrentTradeIn(errorResult) },
                )
            } else {
                // These holder values are read once per recomposition and shared by the branches
                // below; when selectedDevice is null, device names fall back to empty text.
                val screenKey = viewModel.screenHolder

                val isConfirmingState = viewModel.isConfirmingHolder

                val paymentOptState = viewModel.selectedOptionHolder

                val selectedDevice = viewModel.selectedDeviceHolder

                when (screenKey) {
                    ScreenKey.YOU_ARE_TRADING_IN -> {
                        // With no selected device this step shows only the title bar.
                        selectedDevice?.let {
                            deviceSelectedSection(
                                deviceSelected = it,
                                onPrimaryClick = viewModel::onTradeInYourDeviceClick,
                                onSecondaryClick = viewModel::onEditSearchClick,
                            )
                        }
                    }

                    ScreenKey.SEARCH_YOUR_DEVICE -> {
                        val deviceList = viewModel.searchResultsHolder

                        // Missing ids or names are shown as empty text
                        val preparedList = deviceList.map {
                            val key = it.deviceID ?: ""

                            val value = it.deviceName ?: ""

                            // Each entry becomes an (id, name) pair; a device with a null id and
                            // the name "X" becomes ("", "X"), so several devices without ids share
                            // the same empty key.
                            key to value
                        }

                        DeviceSearchField(
                            currentSelectedDevice = selectedDevice,
                            allDevices = preparedList,
                            deviceSelected = viewModel::onSearchClick,
                            searchDevices = viewModel::textChanged,
                        )
                    }

                    ScreenKey.TELL_US_ABOUT_YOUR_DEVICE -> {
                        val currentQuestionState = viewModel.currentAnswerHolder

                        // With no current question the step body stays blank.
                        currentQuestionState?.let { question ->
                            DeviceQuestionScreen(
                                deviceName = selectedDevice?.deviceName ?: "",
                                maxQuestions = viewModel.questionCount,
                                currentQuestion = question,
                                currentQuestionCount = viewModel.questionIndexHolder,
                                onSelected = viewModel::onAnswerClick,
                            )
                        }
                    }

                    ScreenKey.TRADE_IN_COMPLETED -> {
                        val result = viewModel.tradeInFlow.value.data

                        // A missing result, quote or expiry leaves hasExpired null, which the
                        // checks below treat as not expired.
                        val tradeInQuote = result?.currentQuote

                        // The expiry string has its UTC suffix stripped, is parsed as a local
                        // date-time and is then compared with now; a null at any step yields null.
                        val hasExpired =
                            tradeInQuote?.expireDateTime?.stripUtcSuffix()?.toLocalDateTime()?.isPast()

                        if (hasExpired == true) {
                            // This tracking call sits in composition, so it repeats on every
                            // recomposition of this step while the quote stays expired.
                            viewModel.trackExpiredQuote()
                        }

                        // Details are hidden only when expiry is confirmed; both null and false
                        // show them.
                        TradeInQuoteDetails(
                            quote = tradeInQuote,
                            showDetails = hasExpired != true,
                            dialogNavigation = dialogNavigation,
                        )
                    }

                    ScreenKey.TELL_US_ABOUT_YOUR_DEVICE_SUMMARY -> {
                        val historyState = viewModel.questionHistory

                        // Editing is locked by the same confirming flag that disables
                        // add-to-basket on the quote summary.
                        TellUsAboutYourDeviceSummary(
                            deviceName = selectedDevice?.deviceName ?: "",
                            selectedDeviceQuestions = historyState,
                            isEditable = !isConfirmingState,
                            onConfirm = viewModel::onConfirmAnswersClick,
                            onEdit = viewModel::onEditAnswersClick,
                        )
                    }

                    ScreenKey.PAYMENT_OPTIONS -> {
                        val optionState = viewModel.paymentOptionsHolder

                        // The selected option may still be null here; the quote summary step below
                        // draws nothing in that case.
                        DeviceOptionsSection(
                            deviceName = selectedDevice?.deviceName ?: "",
                            option = paymentOptState,
                            options = optionState,
                            onOptionClick = viewModel::onConfirmPayoutOptionClick,
                        )
                    }

                    ScreenKey.QUOTE_SUMMARY -> {
                        val paymentOption = paymentOptState

                        paymentOption?.let { option ->
                            DeviceDetails(
                                selectedDeviceName = selectedDevice?.deviceName ?: "",
                                selectedTradeInOption = option,
                                selectedDeviceQuestions = viewModel.questionHistory,
                                addToBasketEnabled = !isConfirmingState,
                                onAddToBasketClick = {
                                    PaymentType.entries.firstOrNull { it.value == option.paymentType }?.let {
                                        // The click looks up the PaymentType entry whose value
                                        // equals option.paymentType; if none matches, neither
                                        // tracking nor add-to-basket runs. Tracking is recorded
                                        // before the basket call.
                                        viewModel.trackAddQuoteToBasket()
                                        viewModel.onAddQuoteToBasketClick(it)
                                    }
                                },
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
