/*
 * Builds the date-selection row of the subscription form. ExpectationPicker draws a title, then
 * either a dropdown of ExpectedPregnancyType values or one of two bordered tappable boxes, one for
 * a due date and one for a birthday. When hasError is set, it adds a highlight bar on the left, a
 * highlighted border and an error line below. The two boxes share one layout. Each resolves its
 * dialog title during composition and hands it, with onClick and onShowDatePicker, to a
 * click-action object. ExpectationPicker wires these callbacks to its own datePickerClick and
 * switchClick.
 */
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
import androidx.compose.ui.unit.Dp
import app.compose.AppTheme
import app.compose.withColor
import com.renlelio.android.R
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.family_life.presentation.model.ExpectedPregnancyType
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.composables.showSortMenu

/**
 * Draws a bordered box that reads "select date" as its dialog title. isSelected switches the
 * border from the normal border colour to the highlight colour.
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
    // The title is resolved here because stringResource is composable and can't be called inside
    // the click handler.
    val title = stringResource(id = com.renlelio.android.R.string.select_date)
    val stroke = dimensionResource(id = com.renlelio.android.ui.R.dimen.border_width)
    val borderColor = if (isSelected) AppTheme.colors.highlight else AppTheme.colors.border
    // The padding comes before background, border and clickable, so it acts as an outer margin:
    // the fill, the border and the touch area cover only the inner box.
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
        // A null labelText falls back to the my_birthday string.
        val buttonText = labelText ?: stringResource(id = R.string.my_birthday)
        CasingText(
            text = buttonText,
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
            maxLines = 1,
        )
    }
}

/**
 * Draws the same box as BirthdatePicker. The differences are that the dialog title depends on the
 * view model's pregnancy type and that the click is built with DatePickerClickAction.
 */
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
    // A pregnancyType value above 1 picks datepicker_due_date_title, and anything else picks the
    // birth-given title. For example, 2 gives the due-date title, while 0 or 1 give
    // datepicker_due_date_title_birth_given.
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
        // The fallback label is the my_birthday string here too, the same as in the birthday box.
        val buttonText = labelText ?: stringResource(id = R.string.my_birthday)
        CasingText(
            text = buttonText,
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
            maxLines = 1,
        )
    }
}

/**
 * Lays out a title above either the type menu (when titleId is set) or a date box chosen by
 * checked. hasError adds the side bar, the highlighted border and the validationError line.
 */
@Composable
fun ExpectationPicker(
    viewModel: ValriNoSubscriptionViewModel,
    modifier: Modifier,
    title: String,
    titleId: Int? = null,
    checked: Boolean,
    buttonText: String? = null,
    datePickerClick: (Int) -> Unit,
    switchClick: (String) -> Unit,
    validationError: String = "",
    hasError: Boolean = false,
    testTag: String = ""
) {
    // The menu items are each entry's value in declaration order. viewModel.pregnancyType.value is
    // used as the menu's starting index into this list.
    val datesArray = ExpectedPregnancyType.entries.map { it.value }
    // height(IntrinsicSize.Min) makes the Row as tall as its Column content. This is what lets the
    // VerticalDivider's fillMaxHeight span exactly that height instead of the whole available
    // space.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(top = AppTheme.dimens.large)
            .testTag(testTag),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The bar is only present when hasError is set, so the Column's start padding then begins
        // after the bar.
        if (hasError) {
            VerticalDivider(
                modifier = Modifier
                    .padding(start = AppTheme.dimens.medium)
                    .width(dimensionResource(id = com.renlelio.android.ui.R.dimen.stroke_width_highlight))
                    .fillMaxHeight(),
                color = AppTheme.colors.highlight
            )
        }
        // The caller's modifier is applied to this Column and again to the menu or date box inside
        // it, so anything it carries takes effect at both levels.
        Column(
            modifier = modifier.padding(start = AppTheme.dimens.medium)
        ) {
            CasingText(
                text = title,
                modifier = Modifier.padding(end = AppTheme.dimens.medium),
                maxLines = 1,
            )
            // A non-null titleId always shows the menu and never a date button. The menu is
            // enabled only for a new item.
            if (titleId != null) {
                // The menu's selection goes straight to datePickerClick, the same callback the
                // date boxes call with their fixed codes. hasError is also passed as
                // drawDisabledFirst.
                showSortMenu(
                    items = datesArray,
                    iconId = titleId,
                    initSelectedIndex = viewModel.pregnancyType.value,
                    modifier = modifier
                        .padding(
                            end = AppTheme.dimens.medium
                        )
                        .testTag("ValriNoIAmExpectingPicker"),
                    drawDisabledFirst = hasError,
                    fixedWidth = 1.0f,
                    itemSelected = { datePickerClick(it) }
                )
            } else {
                // datePickerClick receives 1 from the due-date button and 0 from the birthday button,
                // which lets the caller tell them apart.
                if (checked)
                    // The box's click action receives switchClick as onShowDatePicker, along with
                    // the due-date title.
                    DueDatePicker(
                        modifier = modifier.testTag("ValriNoDueDatePicker"),
                        horizontalPadding = AppTheme.dimens.medium,
                        verticalPadding = AppTheme.dimens.small,
                        onShowDatePicker = switchClick,
                        onClick = { datePickerClick(1) },
                        labelText = buttonText,
                        viewModel = viewModel,
                        isSelected = hasError
                    )
                else {
                    // Same wiring as the due-date box. The title here is the fixed "select date"
                    // string, and no view model is needed.
                    BirthdatePicker(
                        modifier = modifier.testTag("ValriNoBirthdatePicker"),
                        horizontalPadding = AppTheme.dimens.medium,
                        verticalPadding = AppTheme.dimens.small,
                        onShowDatePicker = switchClick,
                        onClick = { datePickerClick(0) },
                        labelText = buttonText,
                        isSelected = hasError
                    )
                }
            }
            // The validationError is drawn only for new items. With the default empty string, the line
            // still takes its padding.
            if (hasError) {
                // The error line is a single line drawn in the highlight colour, with a small gap
                // above it.
                CasingText(
                    text = validationError,
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.medium,
                        end = AppTheme.dimens.medium,
                        top = AppTheme.dimens.small,
                    ),
                    maxLines = 1,
                    style = AppTheme.typography.body.withColor(AppTheme.colors.highlight)
                )
            }
        }
    }
}
