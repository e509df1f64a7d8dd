/*
 * Renders a children section from a subscription view model: a title, one birthdate row per child
 * attribute, add-child buttons and, when the date picker reports a problem, an information
 * message. ValriNoSubscriptionContent reads attributeDirtyState and attributes to pick one of
 * three layouts. ChildAttributeList draws the rows and re-reads each entry from
 * viewModel.attributes by index. Adding and removing go out through the caller's callbacks, except
 * the empty-list button, which calls viewModel.addChild() itself.
 */
package valrino.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.button2.ButtonIcon
import app.button2.ButtonModel
import app.button2.ButtonContent
import app.button2.UnderlineButtonComposable
import app.button2.UnderlineButtonModel
import com.renlelio.android.R
import com.renlelio.android.design.components.DsMessageBlockStyle
import com.renlelio.android.family_life.domain.model.ValriNoAttribute
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonTertiaryStyle
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonColor
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonSize
import app.compose.ui.MessageBlock
import app.compose.AppTheme
import typography.sectionTitleStyle

/**
 * Emits straight into the caller's layout with no wrapping container, so how the title, rows and
 * buttons stack depends on the parent.
 */
@Composable
fun ValriNoSubscriptionContent(
    viewModel: ValriNoSubscriptionViewModel,
    onAddChildToList: () -> Unit,
    onRemoveChildToList: (Int) -> Unit,
) {

    // Vertical padding in pixels for the view-based secondary button
    val paddingPx = with(LocalDensity.current) { AppTheme.spacing.medium.toPx() }.toInt()
    // The title is drawn in every state and clipped to one line.
    CasingText(
        stringResource(R.string.family_life_section_your_children),
        Modifier.padding(
            start = AppTheme.spacing.medium,
            top = AppTheme.spacing.large,
            end = AppTheme.spacing.small
        ),
        maxLines = 1,
        style = sectionTitleStyle()
    )

    // Reading .value during composition subscribes this composable to the dirty flag, so changing
    // it in the view model recomposes and re-selects the layout.
    val isAttributeDirty = viewModel.attributeDirtyState.value
    val attributeList = viewModel.attributes

    // With the flag false, the list branch runs even when it is empty, and then only the add
    // button appears under the title.
    if(isAttributeDirty.not())
    {
        ChildAttributeList(
            attributeList = attributeList,
            onRemoveChildToList = onRemoveChildToList,
            viewModel = viewModel
        )
        // This add button carries a test tag; the matching button in the dirty branch does not.
        ButtonContent(
            modifier = Modifier
                .padding(
                    start = AppTheme.spacing.medium,
                    top = AppTheme.spacing.large,
                    end = AppTheme.spacing.medium
                )
                .testTag("ValriNoAddChildButton"),
            buttonStyle = R.style.ButtonTertiary,
            clickCallBack = { onAddChildToList() },
            model = ButtonModel(
                ButtonStyle.TERTIARY,
                ButtonSize.SMALL,
                tertiaryStyle = ButtonTertiaryStyle.TONAL_DARK,
                icon = ButtonIcon(R.drawable.ic_add),
                text = stringResource(R.string.add_a_child)
            )
        )
    }
    else {

        // Both conditions re-check a flag that is already true here, so the choice rests only on
        // whether the list is empty, and one of the two branches always matches.
        when {
            viewModel.attributeDirtyState.value && attributeList.isNotEmpty() -> {
                val datePickerState = viewModel.datePicker.value

                // The first element decides whether the message shows. The second picks its text:
                // 1 selects the invalid-child-age string, and any other value selects the generic
                // invalid-date string.
                if (datePickerState.first) {
                    val msg =
                        if (datePickerState.second == 1) R.string.family_life_message_invalid_child_age else R.string.family_life_invalid_date
                    MessageBlock(
                        style = DsMessageBlockStyle.Information,
                        modifier = Modifier.padding(AppTheme.spacing.medium),
                        message = stringResource(msg)
                    )

                }
                // Rows render below the message, and with the flag true every row, the first
                // included, gets a remove button.
                ChildAttributeList(
                    attributeList = attributeList,
                    onRemoveChildToList = onRemoveChildToList,
                    viewModel = viewModel
                )
                ButtonContent(
                    modifier = Modifier.padding(
                        start = AppTheme.spacing.medium,
                        top = AppTheme.spacing.large,
                        end = AppTheme.spacing.medium
                    ),
                    buttonStyle = R.style.ButtonTertiary,
                    clickCallBack = { onAddChildToList() },
                    model = ButtonModel(
                        ButtonStyle.TERTIARY,
                        ButtonSize.SMALL,
                        tertiaryStyle = ButtonTertiaryStyle.TONAL_DARK,
                        icon = ButtonIcon(R.drawable.ic_add),
                        text = stringResource(R.string.add_a_child)
                    )
                )
            }

            // With no children, the outer add callback is bypassed: this button calls
            // viewModel.addChild() directly and is the only thing shown under the title.
            viewModel.attributeDirtyState.value && attributeList.isEmpty() -> {
                // configure keeps the view's left and right padding and sets top and bottom to
                // paddingPx. For example, 16.dp at density 2.625 gives 42.0 px, stored as 42.
                ButtonContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = AppTheme.spacing.medium,
                            top = AppTheme.spacing.medium,
                            end = AppTheme.spacing.medium
                        ),
                    buttonStyle = R.style.ButtonSecondary,
                    clickCallBack = { viewModel.addChild() },
                    model = ButtonModel(
                        ButtonStyle.SECONDARY,
                        ButtonSize.SMALL,
                        text = stringResource(R.string.add_child_details)
                    ),
                    configure = { button ->
                        button.setPadding(button.paddingLeft, paddingPx, button.paddingRight, paddingPx)
                    }
                )
            }

        }
    }

}

/**
 * Draws one row per entry of attributeList but takes each row's data from viewModel.attributes at
 * the same index, so attributeList must be no longer than viewModel.attributes. Both callers pass
 * viewModel.attributes itself.
 */
@Composable
fun ChildAttributeList(
    attributeList: List<State<ValriNoAttribute>>,
    onRemoveChildToList: (Int) -> Unit,
    viewModel: ValriNoSubscriptionViewModel,

    ) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the index is used; each row's state comes from the view model lookup, not from the
        // loop element.
        attributeList.forEachIndexed { index, _ ->
            val shouldShowError = viewModel.attributes[index].value.hasError
            val isAttributeDirty = viewModel.attributeDirtyState.value

            // In the clean state, only the first row is drawn without a remove button, so that
            // child cannot be removed there. For three children, the clean state shows one bare
            // picker and two rows with remove buttons.
            if (!isAttributeDirty && index == 0) {
                // checked is always false, and the test tag embeds the index, so the third row is
                // tagged ValriNoBirthdate2.
                ExpectationPicker(
                    viewModel = viewModel,
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.birthdate),
                    checked = false,
                    buttonText = viewModel.formatDate(viewModel.attributes[index].value.dateOfBirth),
                    datePickerClick = SelectChildAction(viewModel, index),
                    switchClick = { viewModel.showDatePicker(it, isChildBirthDate = true, index = index) },
                    validationError = stringResource(R.string.family_life_invalid_date),
                    hasError = shouldShowError,
                    testTag = "ValriNoBirthdate$index"
                )
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start

                ) {
                    // Weights 3 and 1 with fill split the row width three to one, so a 400 px row
                    // gives the picker 300 px and the remove column 100 px.
                    Column(modifier = Modifier.weight(3f, true)) {
                        ExpectationPicker(
                            viewModel = viewModel,
                            modifier = Modifier.fillMaxWidth(),
                            title = stringResource(R.string.birthdate),
                            checked = false,
                            buttonText = viewModel.formatDate(viewModel.attributes[index].value.dateOfBirth),
                            datePickerClick = SelectChildAction(viewModel, index),
                            switchClick = { viewModel.showDatePicker(it, isChildBirthDate = true, index = index) },
                            validationError = stringResource(R.string.family_life_invalid_date),
                            hasError = shouldShowError,
                            testTag = "ValriNoBirthdate$index"
                        )
                    }
                    // The remove column normally sits at the bottom of the row and moves to the
                    // vertical centre while that row's error flag is set.
                    Column(
                        modifier = Modifier
                            .weight(1f, true)
                            .align(if (shouldShowError) Alignment.CenterVertically else Alignment.Bottom)
                    ) {
                        // The button is pushed to its column's end edge and reports its row index
                        // to onRemoveChildToList. Every row shares the same test tag.
                        UnderlineButtonComposable(
                            modifier = Modifier
                                .padding(top = AppTheme.spacing.large, end = AppTheme.spacing.medium)
                                .align(Alignment.End)
                                .testTag("ValriNoRemoveChildButton"),
                            onClick = {
                                onRemoveChildToList(index)
                            },
                            model = UnderlineButtonModel(
                                UnderlineButtonSize.SMALL,
                                UnderlineButtonColor.BLACK,
                                true,
                                stringResource(R.string.remove)
                            )
                        )
                    }
                }
            }
        }
    }
}
