package com.renlelio.android.family_life.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import buttons.ButtonContent
import app.button2.ButtonModel
import app.button2.UnderlineButtonComposable
import app.button2.UnderlineButtonModel
import callbacks.ViewModelCallbackAdapter
import app.lipstick.ViewModelCallbackFunction
import com.renlelio.android.account.address_book.AddressBookResultHandler
import com.renlelio.android.account.address_form.LayoutPlacementAction
import com.renlelio.android.account.payment_details.PaymentDetailsCallback1
import com.renlelio.android.account_mvvm.presentation.CallbackFunction
import com.renlelio.android.account_mvvm.presentation.voucher.multichannel.VoucherTaskLambda
import com.renlelio.android.category.presentation.category.composables.CategoriesCallbackDispatcher
import com.renlelio.android.family_life.R
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonColor
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonSize
import components.ExpectationPicker
import components.NoOpContentUpdate
import components.NoOpSectionUpdate
import valrino.compose.PaddingSetterAdapter
import app.compose.AppTheme
import typography.titleTextStyle

/**
 * Shown when confirmation is on but there is no pregnancy attribute. It offers a button that calls
 * addPregnancy.
 */
@Composable
fun EditModeNoPregnancy(
    viewModel: ValriNoSubscriptionViewModel
) {
    // Converts the medium dimension to whole pixels for the current density. For example, 16dp at
    // density 2.5 gives 40px, and toInt drops any fraction.
    val extraPaddingPx = LocalDensity.current.run { AppTheme.dimens.medium.toPx() }.toInt()
    ButtonContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppTheme.dimens.medium, top = AppTheme.dimens.medium, end = AppTheme.dimens.medium)
            .testTag("ValriNoAddNewPregnancyButton"),
        // button style resource
        styleRes = 2132082995,
        buttonClick = viewModel::addPregnancy,
        buttonModel = ButtonModel(
            buttonSize = ButtonSize.SMALL,
            style = ButtonStyle.SECONDARY,
            text = stringResource(R.string.valriNoAddNewPregnancy)
        ),
        applyExtraModifier = remember(extraPaddingPx) {
            PaddingSetterAdapter(extraPaddingPx, 0)
        }
    )
}

@Composable
fun PregnancyContent(
    viewModel: ValriNoSubscriptionViewModel,
    hasError: Boolean,
    removeClick: (Int, Int, Int) -> Unit = NoOpContentUpdate()
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val pregnancyType = viewModel.pregnancyType
        // Weights of 3 and 1 give the picker three quarters of the row width and the remove button
        // one quarter.
        Column(
            modifier = Modifier
                .weight(3F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ExpectationPicker(
                viewModel = viewModel,
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(id = pregnancyType.value.takeIf { it > 1 }
                    ?.run { R.string.valriNoTwoBabies } ?: R.string.valriNoOneBaby),
                checked = true,
                buttonText = ValriNoSubscriptionViewModel.formatDate(viewModel.attribute.value?.dueDate),
                datePickerClick = LayoutPlacementAction(viewModel, 4),
                switchClick = ViewModelCallbackAdapter(viewModel, 3),
                validationError = stringResource(id = viewModel.pregnancyValidator()
                    .takeIf { it }
                    ?.run { R.string.valriNoEnterADateWithin6Months }
                    ?: R.string.valriNoDueDateMargin
                ),
                hasError = hasError,
                testTag = "ValriNoDueDate"
            )
        }
        Column(
            modifier = Modifier
                .weight(1F)
                .align(alignment = if (hasError) Alignment.CenterVertically else Alignment.Bottom),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            UnderlineButtonComposable(
                modifier = Modifier
                    .padding(top = AppTheme.dimens.large, end = AppTheme.dimens.medium)
                    .align(Alignment.End)
                    .testTag("ValriNoRemoveNewPregnancyButton"),
                click = VoucherTaskLambda(1, viewModel, removeClick),
                buttonModel = UnderlineButtonModel(
                    buttonSize = UnderlineButtonSize.SMALL,
                    buttonColor = UnderlineButtonColor.BLACK,
                    enabled = true,
                    text = stringResource(id = R.string.valriNoRemove)
                )
            )
        }
    }
    // This picker sits outside the Row, so it is emitted after the row. Its error state follows
    // attributeDirty, not hasError.
    ExpectationPicker(
        viewModel = viewModel,
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.valriNoIAmExpecting),
        titleId = R.drawable.ic_mums_guidelines,
        checked = false,
        switchClick = CallbackFunction(viewModel, 5),
        datePickerClick = ViewModelCallbackFunction(viewModel, 1),
        validationError = stringResource(R.string.formSelectValidationError),
        hasError = viewModel.attributeDirty.value,
        testTag = "ValriNoIAmExpecting"
    )
}

@Composable
fun PregnancySection(
    viewModel: ValriNoSubscriptionViewModel,
    removeClick: (Int, Int, Int) -> Unit = NoOpSectionUpdate()
) {
    // A missing attribute counts as no error.
    val hasError = viewModel.attribute.value?.hasError ?: false
    CasingText(
        text = stringResource(R.string.valriNoMyPregnancy),
        modifier = Modifier.padding(start = AppTheme.dimens.medium, top = AppTheme.dimens.large, end = AppTheme.dimens.small),
        maxLines = 1,
        style = titleTextStyle()
    )
    // With confirmation on, an existing attribute shows its content and a missing one shows the
    // add button. With confirmation off, PregnancyNoChild is shown whatever the attribute is.
    if (viewModel.showConfirmation.value) {
        if (viewModel.showConfirmation.value && viewModel.attribute.value != null)
            PregnancyContent(viewModel, hasError, removeClick)
        else if (viewModel.showConfirmation.value && viewModel.attribute.value == null)
            EditModeNoPregnancy(viewModel)
    } else
        PregnancyNoChild(viewModel, hasError)
}

@Composable
fun PregnancyNoChild(viewModel: ValriNoSubscriptionViewModel, hasError: Boolean) {
    ExpectationPicker(
        viewModel = viewModel,
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(id = viewModel.pregnancyType.value.takeIf { it > 1 }
            ?.run { R.string.valriNoTwoBabies } ?: R.string.valriNoOneBaby),
        checked = true,
        buttonText = ValriNoSubscriptionViewModel.formatDate(viewModel.attribute.value?.dueDate),
        datePickerClick = PaymentDetailsCallback1(viewModel, 3),
        switchClick = AddressBookResultHandler(viewModel, 5),
        validationError = stringResource(id = R.string.valriNoEnterADateWithin6Months),
        hasError = hasError,
        testTag = "ValriNoDueDate"
    )
    // Date selection goes straight to updateExpectingPregnancy on the view model.
    ExpectationPicker(
        viewModel = viewModel,
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.valriNoIAmExpecting),
        titleId = R.drawable.ic_mums_guidelines,
        checked = false,
        switchClick = CategoriesCallbackDispatcher(viewModel, 2),
        datePickerClick = viewModel::updateExpectingPregnancy,
        validationError = stringResource(R.string.formSelectValidationError),
        hasError = viewModel.attributeDirty.value,
        testTag = "ValriNoIAmExpecting"
    )
}
