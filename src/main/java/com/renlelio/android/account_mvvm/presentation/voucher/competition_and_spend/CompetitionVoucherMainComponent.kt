/*
 * Renders the voucher redemption screen from the view model's state and handles redemption
 * requests that come back through its event stream. The button in VoucherActivationDialog emits
 * EnterOrActivateVoucher, and the collector redeems that voucher on the IO dispatcher. It then
 * writes either ShowVoucherEnteredOrActivatedStatus or an error flag into the shared mutable
 * state. The composable re-renders from that state: the active state shows the button and an
 * optional error dialog, the entered state hands the voucher to the caller and shows
 * VoucherDetails, and any other state renders nothing.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import app.compose.ui.PrimaryButton
import app.voucher.result.VoucherResult
import com.renlelio.android.account_mvvm.R
import com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend.CompetitionVoucherViewModel.CompetitionVoucherEvent
import com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend.CompetitionVoucherViewModel.CompetitionVoucherState
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherType
import com.renlelio.android.core_mvvm.common.collectEvents
import com.renlelio.android.ui.dialog.ConfirmDialog
import com.renlelio.android.ui.views.composables.CasingText
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun CompetitionVoucherMainComponent(
    viewModel: CompetitionVoucherViewModel,
    onVoucherActivated: (Voucher) -> Unit
) {
    // Every value written to mutableUiState below reaches the screen through this delegate and
    // triggers recomposition.
    val state by viewModel.uiState.collectAsState()

    // Redeems the voucher, then shows the activated state or flags the error on the active state
    viewModel.events.collectEvents(viewModel, { event ->
        when (event) {
            is CompetitionVoucherEvent.EnterOrActivateVoucher -> {
                // Redemption runs with force set to false, and the result type decides which state
                // is written.
                when (
                    val result = withContext(Dispatchers.IO) {
                        viewModel.redeemVoucherUseCase.redeem(
                            event.voucher,
                            force = false
                        )
                    }
                ) {
                    is VoucherResult.Success -> {
                        val voucher = result.voucher
                        // A Success with a null voucher writes nothing, so the screen stays in
                        // whatever state it was in.
                        voucher?.let {
                            // The date comes from the voucher sent in the event, not from the one
                            // returned. It is formatted as the day and the full English month
                            // name, so an end date of 5 March becomes "5 March". A missing end
                            // date yields an empty string.
                            val date =
                                event.voucher.endDate?.let { date ->
                                    SimpleDateFormat("d MMMM", Locale.ENGLISH).format(date)
                                } ?: ("")
                            viewModel.mutableUiState.value = CompetitionVoucherState
                                .ShowVoucherEnteredOrActivatedStatus(
                                    voucher,
                                    date
                                )
                        }
                    }

                    is VoucherResult.Error -> {
                        (viewModel.mutableUiState.value as? CompetitionVoucherState.ShowVoucherActiveStatus)?.let {
                            // The error is recorded only while the screen is still in the active
                            // state; otherwise it is dropped. isApiException chooses which texts
                            // the error dialog shows.
                            viewModel.mutableUiState.value = it.copy(
                                showErrorAlert = true,
                                isApiException = result.isApiException
                            )
                        }
                    }
                }
            }
        }
    })

    when (val data = state) {
        is CompetitionVoucherState.ShowVoucherActiveStatus -> {
            // The button and the dialog's confirm both emit the same event, so a retry takes the
            // same redemption path. Dismissing only clears showErrorAlert and leaves
            // isApiException as it was.
            VoucherActivationDialog(data.voucher,
                data.showErrorAlert,
                data.isApiException,
                { viewModel.mutableEvents.tryEmit(CompetitionVoucherEvent.EnterOrActivateVoucher(it)) },
                {
                    (viewModel.mutableUiState.value as? CompetitionVoucherState.ShowVoucherActiveStatus)
                        ?.let {
                            viewModel.mutableUiState.value = it.copy(
                                showErrorAlert = false
                            )
                        }
                })
        }

        is CompetitionVoucherState.ShowVoucherEnteredOrActivatedStatus -> {
            // This runs once per voucher shown, not on every recomposition of this branch.
            LaunchedEffect(data.voucher) {
                // The caller receives the voucher returned by redemption, which can differ from
                // the one in the event.
                onVoucherActivated(data.voucher)
            }
            // endDate is already formatted here and may be empty.
            VoucherDetails(data.voucher, data.endDate)
        }

        else -> {}
    }
}

@Composable
fun VoucherActivationDialog(
    voucher: Voucher,
    showErrorAlert: Boolean = false,
    isApiException: Boolean = false,
    enterOrActivateVoucher: (Voucher) -> Unit,
    clearError: () -> Unit
) {
    // The COMPETITION type gets its own button label, and every other type uses the spend label.
    PrimaryButton(
        text = if (voucher.type == VoucherType.COMPETITION) stringResource(id = R.string.journeys_purchase_voucher_button)
        else stringResource(id = R.string.journeys_purchase_spend_voucher_button),
        onClick = {
            enterOrActivateVoucher(voucher)
        }
    )
    // Confirming retries without clearing the flag first. A further Error sets it to true again,
    // while a Success moves to the entered state, where this dialog is no longer composed.
    if (showErrorAlert) {
        ConfirmDialog(
            title = stringResource(if (isApiException) R.string.dialog_title_error else R.string.activate_voucher_error_title),
            message = stringResource(if (isApiException) R.string.an_error_occurred_message else R.string.activate_voucher_error_message),
            confirmLabel = stringResource(id = R.string.dialog_button_ok),
            onDismiss = { clearError() },
            onConfirm = {
                enterOrActivateVoucher(voucher)
            })
    }
}

@Composable
fun VoucherDetails(voucher: Voucher, endDate: String) {
    // Only the COMPETITION type uses endDate. For other types the string is ignored, and an empty
    // endDate fills the competition text with an empty string.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start, modifier = Modifier
            .background(AppTheme.colors.background, RectangleShape)
    ) {
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacingMedium))
        // The row is centred on its own, while the column places its other children at the start.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_competition),
                contentDescription = null,
                tint = AppTheme.colors.icon
            )
            CasingText(
                text = if (voucher.type == VoucherType.COMPETITION)
                    stringResource(id = R.string.you_have_purchased_voucher_text)
                else
                    stringResource(id = R.string.purchase_spend_voucher_header_text),
                modifier = Modifier.padding(start = AppTheme.dimens.spacingSmall),
                style = AppTheme.typography.body
            )
        }
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))
        CasingText(
            text = if (voucher.type == VoucherType.COMPETITION)
                stringResource(
                    id = R.string.you_can__spend_voucher_text,
                    endDate
                )
            else
                stringResource(id = R.string.purchase_spend_voucher_content_text),
            style = AppTheme.typography.body,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = AppTheme.dimens.spacingSmall),
        )
        // The medium spacers at the top and bottom frame the content, and the small spacer
        // separates the header row from the body text.
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacingMedium))

    }
}
