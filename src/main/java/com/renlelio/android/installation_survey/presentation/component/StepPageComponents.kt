/*
 * Builds the footer shown under a survey step: a divider above a padded row. The row holds either
 * one primary button or a pair of secondary back and continue buttons, chosen by the step key.
 * StepPageFooter picks the layout and passes each click callback through unchanged, while
 * StepButtons and SingleStepButton use the same key only to choose texts and icons. Every button
 * gets a remembered configure callback that sets its top and bottom padding to the pixel size of
 * space_8_2.
 */
package com.renlelio.android.installation_survey.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.button2.ButtonContent
import app.button2.ButtonIcon
import app.button2.ButtonModel
import com.renlelio.android.installation_survey.R
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import app.compose.AppTheme
import app.ui.compose2.dpToPx

@Composable
fun StepPageFooter(
    currentStepKey: String,
    onSingleClick: () -> Unit = {},
    onContinueClick: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    val largePadding = dimensionResource(R.dimen.space_24)
    val smallPadding = dimensionResource(R.dimen.space_16)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background, RectangleShape)
    ) {
        HorizontalDivider(color = AppTheme.extendedColors.divider)
        Row(
            modifier = Modifier.padding(
                start = largePadding,
                top = smallPadding,
                end = largePadding,
                bottom = smallPadding
            ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Keys "gasError", "0", "7" and "error" get one full-width button wired to
            // onSingleClick. Any other key, including unknown ones, gets the two-button pair, so
            // onContinueClick and onBackClick only fire for those keys.
            when (currentStepKey) {
                "gasError",
                "0",
                "7", "error" ->
                    SingleStepButton(currentStepKey, onSingleClick)
                else ->
                    StepButtons(currentStepKey, onContinueClick, onBackClick)
            }
        }
    }

}

@Composable
fun StepButtons(
    currentStepKey: String,
    onContinueClick: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    val largePadding = dimensionResource(R.dimen.button_gap)
    // Converted to an Int pixel count because the configure callbacks pass it straight to
    // JLButton.setPadding.
    val extremePadding =
        dpToPx(dimensionResource(R.dimen.space_8_2))

    val leftText: String
    val rightText: String
    val leftIcon: Int
    val rightIcon: Int

    // Key "1" swaps in the notice texts with done and cancel icons. Every other key that reaches
    // this function shows next-step and go-back with arrow icons.
    if (currentStepKey == "1") {
        rightText = stringResource(R.string.view_notice_right)
        leftText = stringResource(R.string.view_notice_left)
        rightIcon = R.drawable.done_24dp
        leftIcon = R.drawable.cancel_24dp
    } else {
        rightText = stringResource(R.string.next_step)
        leftText = stringResource(R.string.go_back)
        rightIcon = R.drawable.arrow_forward_new_ic
        leftIcon = R.drawable.arrow_back_new_ic
    }

    // The left button takes half the row width and the right button fills the rest, so the pair
    // splits the row evenly, with button_gap on each side of the middle.
    ButtonContent(
        modifier = Modifier
            .fillMaxWidth(0.5f)
            .padding(end = largePadding),
        buttonStyle = R.style.ButtonSecondarySmall,
        model =
            ButtonModel(
                style = ButtonStyle.SECONDARY, buttonSize = ButtonSize.SMALL,
                icon = ButtonIcon(leftIcon),
                text = leftText
            ),
        clickCallBack = onBackClick,
        configure = remember(extremePadding){ ButtonPaddingLambda(extremePadding, 0) }
    )

    ButtonContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = largePadding),
        buttonStyle = R.style.ButtonSecondarySmall,
        model = ButtonModel(
            style = ButtonStyle.SECONDARY, buttonSize = ButtonSize.SMALL,
            icon = ButtonIcon(rightIcon), text = rightText
        ),
        clickCallBack = onContinueClick,
        configure = remember(extremePadding){ VerticalPaddingLambda(extremePadding) }
    )
}

@Composable
fun SingleStepButton(
    currentStepKey: String,
    onClick: () -> Unit = {}
) {
    val extremePadding = dpToPx(dimensionResource(R.dimen.space_8_2))
    // Only key "0" shows the gas error label. "gasError", "7" and "error" all fall through to
    // continue_step, since the footer routes just those four keys here.
    val text: String = when (currentStepKey) {
        "0" ->
            stringResource(
                R.string.error_gas_button
            )
        else ->
            stringResource(R.string.continue_step)
    }
    ButtonContent(
        modifier = Modifier.fillMaxWidth(),
        buttonStyle = R.style.ButtonPrimarySmall,
        model = ButtonModel(
            style = ButtonStyle.PRIMARY, buttonSize = ButtonSize.SMALL,
            text = text,
        ),
        clickCallBack = onClick,
        configure = remember(extremePadding){ PaddingOrSemanticsLambda(extremePadding, 0) }
    )
}
