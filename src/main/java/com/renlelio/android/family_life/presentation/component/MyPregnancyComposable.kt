/*
 * Builds the pregnancy part of the subscription editor, reading and writing all its state through
 * ValriNoSubscriptionViewModel. PregnancySection chooses among three layouts. With
 * showConfirmation off it shows PregnancyNoChild. With it on, it shows PregnancyContent when an
 * attribute exists and EditModeNoPregnancy when none does. Both picker layouts show a due-date
 * picker and then an unchecked type picker wired to selectPregnancyType. PregnancyContent's remove
 * button either hands three string resource ids to the caller's removeClick or clears the
 * attribute state in the view model.
 */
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

import app.button2.ButtonContent
import app.button2.ButtonModel
import app.button2.UnderlineButtonComposable
import app.button2.UnderlineButtonModel
import com.renlelio.android.family_life.R
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonColor
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonSize
import com.renlelio.android.family_life.presentation.model.ExpectedPregnancyType
import valrino.compose.ExpectationPicker
import valrino.compose.PaddingSetterAdapter
import app.compose.AppTheme
import typography.titleTextStyle

/**
 * Shown when confirmation mode is on but there is no attribute; clicking calls resetAttribute on
 * the view model.
 */
@Composable
fun EditModeNoPregnancy(
    viewModel: ValriNoSubscriptionViewModel
) {
    // Converts the medium dimension from dp to whole pixels for PaddingSetterAdapter; toInt drops
    // any fraction.
    val extraPaddingPx = LocalDensity.current.run { AppTheme.dimens.medium.toPx() }.toInt()
    ButtonContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppTheme.dimens.medium, top = AppTheme.dimens.medium, end = AppTheme.dimens.medium)
            .testTag("ValriNoAddNewPregnancyButton"),
        // button style resource
        buttonStyle = R.style.style,
        clickCallBack = viewModel::resetAttribute,
        model = ButtonModel(
            buttonSize = ButtonSize.SMALL,
            style = ButtonStyle.SECONDARY,
            text = stringResource(R.string.valriNoAddNewPregnancy)
        ),
        configureExtra = remember(extraPaddingPx) {
            // Keyed on the pixel value, so the adapter is rebuilt only when density or the
            // dimension changes.
            PaddingSetterAdapter(extraPaddingPx, 0)
        }
    )
}

@Composable
fun PregnancyContent(
    viewModel: ValriNoSubscriptionViewModel,
    hasError: Boolean,
    removeClick: (Int, Int, Int) -> Unit = { _, _, _ -> }
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A pregnancyType value above 1 selects the two-babies title; any other value, 0 and 1
        // included, gives the one-baby title. For example, 2 gives two babies and 1 gives one
        // baby.
        val pregnancyType = viewModel.pregnancyType
        Column(
            modifier = Modifier
                .weight(3F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The error text depends on isDateNotInPast: true gives the within-six-months message,
            // false gives the due-date margin message.
            ExpectationPicker(
                viewModel = viewModel,
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(id = pregnancyType.value.takeIf { it > 1 }
                    ?.run { R.string.valriNoTwoBabies } ?: R.string.valriNoOneBaby),
                checked = true,
                buttonText = viewModel.formatDate(viewModel.attribute.value?.dueDate),
                datePickerClick = {},
                switchClick = { viewModel.showDatePicker(it, true) },
                validationError = stringResource(id = viewModel.isDateNotInPast()
                    .takeIf { it }
                    ?.run { R.string.valriNoEnterADateWithin6Months }
                    ?: R.string.valriNoDueDateMargin
                ),
                hasError = hasError,
                testTag = "ValriNoDueDate"
            )
        }
        // With weights 3 and 1, this column takes a quarter of the row width. It is centred
        // vertically while hasError is true and bottom-aligned otherwise.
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
                onClick = {
                    // With no children the pregnancy is the last interest, so removing it asks to
                    // unsubscribe; otherwise the pregnancy is cleared.
                    if (viewModel.attributes.isEmpty()) {
                        // Only the three string resource ids go to the caller; nothing in the view
                        // model changes on this path.
                        removeClick(R.string.voucher_task_lambda_string_3, R.string.voucher_task_lambda_string, R.string.voucher_task_lambda_string_2)
                    } else {
                        // The clearing path hides the picker, enables saving, nulls the attribute
                        // state, and resets the type to the PLEASE_SELECT ordinal. It then sets
                        // hasChanges to false.
                        viewModel.hideDatePicker()
                        viewModel.enableSaveButton()
                        viewModel.attributeState.value = null
                        viewModel.pregnancyType.intValue = ExpectedPregnancyType.PLEASE_SELECT.ordinal
                        viewModel.hasChanges.value = false
                    }
                },
                model = UnderlineButtonModel(
                    size = UnderlineButtonSize.SMALL,
                    color = UnderlineButtonColor.BLACK,
                    padded = true,
                    text = stringResource(id = R.string.valriNoRemove)
                )
            )
        }
    }
    // Sits below the row. It is unchecked, and its error flag comes from attributeDirty rather
    // than from the attribute's hasError.
    ExpectationPicker(
        viewModel = viewModel,
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.valriNoIAmExpecting),
        titleId = R.drawable.ic_mums_guidelines,
        checked = false,
        switchClick = { viewModel.showDatePicker(it, true) },
        datePickerClick = { viewModel.selectPregnancyType(it) },
        validationError = stringResource(R.string.formSelectValidationError),
        hasError = viewModel.attributeDirty.value,
        testTag = "ValriNoIAmExpecting"
    )
}

@Composable
fun PregnancySection(
    viewModel: ValriNoSubscriptionViewModel,
    removeClick: (Int, Int, Int) -> Unit = { _, _, _ -> }
) {
    // A null attribute counts as having no error.
    val hasError = viewModel.attribute.value?.hasError ?: false
    CasingText(
        text = stringResource(R.string.valriNoMyPregnancy),
        modifier = Modifier.padding(start = AppTheme.dimens.medium, top = AppTheme.dimens.large, end = AppTheme.dimens.small),
        maxLines = 1,
        style = titleTextStyle()
    )
    if (viewModel.showConfirmation.value) {
        // The inner conditions repeat showConfirmation, so only whether the attribute is null
        // decides: non-null shows the editable content, null shows the add button.
        if (viewModel.showConfirmation.value && viewModel.attribute.value != null)
            PregnancyContent(viewModel, hasError, removeClick)
        else if (viewModel.showConfirmation.value && viewModel.attribute.value == null)
            EditModeNoPregnancy(viewModel)
    } else
        PregnancyNoChild(viewModel, hasError)
}

@Composable
fun PregnancyNoChild(viewModel: ValriNoSubscriptionViewModel, hasError: Boolean) {
    // Unlike PregnancyContent, a date-picker click calls resetChildAttribute(-1). The error text
    // is always the within-six-months message, whatever isDateNotInPast returns.
    ExpectationPicker(
        viewModel = viewModel,
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(id = viewModel.pregnancyType.value.takeIf { it > 1 }
            ?.run { R.string.valriNoTwoBabies } ?: R.string.valriNoOneBaby),
        checked = true,
        buttonText = viewModel.formatDate(viewModel.attribute.value?.dueDate),
        datePickerClick = { viewModel.resetChildAttribute(-1) },
        switchClick = { viewModel.showDatePicker(it, true) },
        validationError = stringResource(id = R.string.valriNoEnterADateWithin6Months),
        hasError = hasError,
        testTag = "ValriNoDueDate"
    )
    // Matches the second picker in PregnancyContent, except that selectPregnancyType is passed as
    // a function reference.
    ExpectationPicker(
        viewModel = viewModel,
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.valriNoIAmExpecting),
        titleId = R.drawable.ic_mums_guidelines,
        checked = false,
        switchClick = { viewModel.showDatePicker(it, true) },
        datePickerClick = viewModel::selectPregnancyType,
        validationError = stringResource(R.string.formSelectValidationError),
        hasError = viewModel.attributeDirty.value,
        testTag = "ValriNoIAmExpecting"
    )
}
