package valrino.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.compose.AppTheme
import app.compose.withColor
import com.renlelio.android.R
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.family_life.presentation.model.ExpectedPregnancyType
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.composables.showSortMenu

/**
 * Outlined birthday button. The border uses the highlight colour when isSelected and the theme
 * border colour otherwise.
 */
@Composable
fun BirthdatePicker(
    modifier: Modifier,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    onShowDatePicker: (String) -> Unit,
    onClick: () -> Unit,
    labelText: String?,
    isSelected: Boolean = false
) {
    val title = stringResource(id = com.renlelio.android.R.string.select_date)
    val stroke = dimensionResource(id = com.renlelio.android.ui.R.dimen.border_width)
    val borderColor = if (isSelected) AppTheme.colors.highlight else AppTheme.colors.border
    // Padding comes before background, border and clickable, so the top and end spacing stays
    // outside the outline and cannot be clicked.
    Box(
        modifier = modifier
            .padding(
                top = verticalPadding,
                end = horizontalPadding,
            )
            .background(AppTheme.colors.background)
            .border(
                border = BorderStroke(
                    stroke,
                    borderColor,
                ),
                shape = RectangleShape,
            )
            .clickable(onClick = DatePickerTitleAction(title, onClick, onShowDatePicker))
    ) {
        // With no label, the button shows the my_birthday string.
        val buttonText = labelText ?: stringResource(id = R.string.my_birthday)
        CasingText(
            text = buttonText,
            modifier = Modifier.padding(verticalPadding, horizontalPadding),
            TextAlign.Left,
        )
    }
}

@Composable
fun DueDatePicker(
    modifier: Modifier,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    onShowDatePicker: (String) -> Unit,
    onClick: () -> Unit,
    labelText: String?,
    isSelected: Boolean = false,
    viewModel: ValriNoSubscriptionViewModel,
) {
    // Any pregnancyType value above 1 uses the due-date title. A value of 1 or below uses the
    // birth-given title.
    val dateTitleId = if (viewModel.pregnancyType.value > 1)
        R.string.datepicker_due_date_title
    else
        R.string.datepicker_due_date_title_birth_given
    val title = stringResource(id = dateTitleId)
    val stroke = dimensionResource(id = com.renlelio.android.ui.R.dimen.border_width)
    val borderColor = if (isSelected) AppTheme.colors.highlight else AppTheme.colors.border
    Box(
        modifier = modifier
            .padding(
                top = verticalPadding,
                end = horizontalPadding,
            )
            .background(AppTheme.colors.background)
            .border(
                border = BorderStroke(
                    stroke,
                    borderColor,
                ),
                shape = RectangleShape,
            )
            .clickable(onClick = DatePickerClickAction(title, onClick, onShowDatePicker))
    ) {
        // A null label falls back to the same my_birthday string that the birthday picker uses.
        val buttonText = labelText ?: stringResource(id = R.string.my_birthday)
        CasingText(
            text = buttonText,
            modifier = Modifier.padding(verticalPadding, horizontalPadding),
            TextAlign.Left,
        )
    }
}

/**
 * One form row: a title, then either a sort menu when position is set or a date button. isNewItem
 * adds the divider, a highlighted border and the message line.
 */
@Composable
fun ExpectationPicker(
    viewModel: ValriNoSubscriptionViewModel,
    modifier: Modifier,
    title: String,
    position: Int? = null,
    isDueDate: Boolean,
    labelText: String? = null,
    onClick: (Int) -> Unit,
    onShowDatePicker: (String) -> Unit,
    message: String = "",
    isNewItem: Boolean = false,
    tag: String = ""
) {
    // The menu options follow the declaration order of ExpectedPregnancyType, so reordering its
    // entries reorders the menu.
    val datesArray = ExpectedPregnancyType.entries.map { it.value }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(top = AppTheme.dimens.large)
            .testTag(tag),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isNewItem) {
            VerticalDivider(
                modifier = Modifier
                    .padding(start = AppTheme.dimens.medium)
                    .width(dimensionResource(id = com.renlelio.android.ui.R.dimen.stroke_width_highlight))
                    .fillMaxHeight(),
                color = AppTheme.colors.highlight
            )
        }
        Column(
            modifier = modifier.padding(start = AppTheme.dimens.medium)
        ) {
            CasingText(
                text = title,
                modifier = Modifier.padding(end = AppTheme.dimens.medium),
                TextAlign.Left,
            )
            // A non-null position always shows the menu and never a date button. The menu is
            // enabled only for a new item.
            if (position != null) {
                showSortMenu(
                    dataArray = datesArray,
                    label = position,
                    type = viewModel.pregnancyType.value,
                    modifier = modifier
                        .padding(
                            end = AppTheme.dimens.medium
                        )
                        .testTag("ValriNoIAmExpectingPicker"),
                    isEnabled = isNewItem,
                    alpha = 1.0f,
                    onSelect = { onClick(it) }
                )
            } else {
                // onClick receives 1 from the due-date button and 0 from the birthday button,
                // which lets the caller tell them apart.
                if (isDueDate)
                    DueDatePicker(
                        modifier = modifier.testTag("ValriNoDueDatePicker"),
                        horizontalPadding = AppTheme.dimens.medium,
                        verticalPadding = AppTheme.dimens.small,
                        onShowDatePicker = onShowDatePicker,
                        onClick = { onClick(1) },
                        labelText = labelText,
                        viewModel = viewModel,
                        isSelected = isNewItem
                    )
                else {
                    BirthdatePicker(
                        modifier = modifier.testTag("ValriNoBirthdatePicker"),
                        horizontalPadding = AppTheme.dimens.medium,
                        verticalPadding = AppTheme.dimens.small,
                        onShowDatePicker = onShowDatePicker,
                        onClick = { onClick(0) },
                        labelText = labelText,
                        isSelected = isNewItem
                    )
                }
            }
            // The message is drawn only for new items. With the default empty string, the line
            // still takes its padding.
            if (isNewItem) {
                CasingText(
                    text = message,
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.medium,
                        end = AppTheme.dimens.medium,
                        top = AppTheme.dimens.small,
                    ),
                    TextAlign.Left,
                    style = AppTheme.typography.body.withColor(AppTheme.colors.highlight)
                )
            }
        }
    }
}

/**
 * A titled date row of the children's list: [title] (with a star when [isMandatory]), then the date,
 * or a prompt while there is none, as a button that opens the picker; [changeLabel] follows a set
 * date, and the row is highlighted while [shouldShowError].
 */
@Composable
fun DatePickerTitleAction(
    viewModel: ValriNoSubscriptionViewModel,
    modifier: Modifier,
    title: String,
    isMandatory: Boolean,
    date: String?,
    show: (String) -> Unit,
    dismiss: () -> Unit,
    changeLabel: String,
    shouldShowError: Boolean,
    identifier: String,
) = ExpectationPicker(
    viewModel = viewModel,
    modifier = modifier,
    title = if (isMandatory) "$title *" else title,
    isDueDate = false,
    labelText = date?.let { "$it  $changeLabel" },
    onClick = { dismiss() },
    onShowDatePicker = show,
    isNewItem = shouldShowError,
    tag = identifier,
)
