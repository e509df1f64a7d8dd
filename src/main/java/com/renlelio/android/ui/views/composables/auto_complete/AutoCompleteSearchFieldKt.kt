/*
 * Provides Compose pieces for a search field with a suggestion popup, a toolbar title row and a
 * tappable title row. In AutoCompleteSearchField, typed text lives in local state. Once the text
 * reaches a threshold length, the popup flag turns on and the caller's onTextChange runs, and the
 * searchResults the caller passes in fill a card shown below the field. The popup content gets the
 * same state holders the field uses (text, popup flag, selection), so the field and the popup
 * share one source of state. The single condition hasHeader && enabled switches the whole field
 * into its error-coloured look.
 */
package com.renlelio.android.ui.views.composables.auto_complete

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.Popup
import com.renlelio.android.R
import com.renlelio.android.ui.views.composables.TextColumn
import app.compose.AppTheme
import app.compose.withColor

/**
 * The elevation parameter sets the minimum text length before a search runs, not a shadow depth,
 * and maxItems sets the keyboard capitalization mode. Both go by what the code does with them.
 */
@Composable
fun AutoCompleteSearchField(
    modifier: Modifier = Modifier,
    borderWidth: Dp,
    title: String? = null,
    enabled: Boolean = false,
    hasHeader: Boolean = false,
    label: String? = null,
    description: String? = null,
    backgroundColor: Color = AppTheme.surfaceColors.primary,
    maxItems: KeyboardCapitalization = KeyboardCapitalization.None,
    searchResults: List<Pair<String, String>>,
    onTextChange: (String) -> Unit,
    selectedItem: MutableState<Pair<String, String>>,
    elevation: Int = 3,
    tag: String = "",
    onSearchResultClick: (Pair<String, String>) -> Unit,
) {

    val focusManager = LocalFocusManager.current
    val defaultFieldHeight = dimensionResource(2131165284)
    val fieldBorderWidth = dimensionResource(2131165300)
    val cardElevation = dimensionResource(2131165283)
    val cardCornerRadius = dimensionResource(2131165318)

    // This is seeded once from selectedItem.value.second when first composed. Because remember has
    // no key, later changes to selectedItem from outside are not copied back into the field text.
    val selectedValue = remember { mutableStateOf(selectedItem.value.second) }
    // Despite its name, this holds the field height. It starts at defaultFieldHeight and is used
    // both as the TextField height and as the popup's vertical offset.
    val elevationDp = remember { mutableStateOf(defaultFieldHeight) }
    // This holds the field's measured size in pixels, written by onGloballyPositioned. The popup
    // card reads it so the card can match the field width.
    val fieldSize = remember { mutableStateOf(Size.Zero) }
    val popupState = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    // This is seeded from description, or "" when description is null, and is only handed on to
    // the popup content.
    val selected = remember { mutableStateOf(description ?: "") }

    // The outer clickable runs this, so a tap that reaches the column closes the suggestion popup.
    val onSuggestionClicked = { popupState.value = false }

    // IntrinsicSize.Min gives the row a definite height, which lets the header Divider's
    // fillMaxHeight stretch to match the column beside it.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
    ) {
        // The same hasHeader && enabled check also picks the error border colour and shows the
        // label below. All three error cues appear or hide together.
        if (hasHeader && enabled) {
            Divider(
                modifier = Modifier
                    .padding(end = AppTheme.spacing.medium)
                    .width(dimensionResource(2131165299))
                    .fillMaxHeight()
                    .background(AppTheme.colors.error)
            )
        }
        // indication = null makes this tap target dismiss the popup without a ripple.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onSuggestionClicked
                )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The merged semantics let tests find the whole row under one tag. With the
                // default tag "", the tag is empty.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {}
                        .semantics { testTag = tag }
                ) {
                    // Each edit stores the text and reopens or closes the popup. With the default
                    // threshold of 3, typing "ab" keeps the popup closed and skips the search, and
                    // typing "abc" opens it and calls onTextChange.
                    TextField(
                        value = selectedValue.value,
                        onValueChange = {
                            selectedValue.value = it
                            popupState.value = it.length >= elevation
                            if (it.length >= elevation) {
                                // The search is only requested at or above the threshold. Below
                                // it, searchResults keep their last value, but the popup stays
                                // hidden.
                                onTextChange.invoke(it)
                            }
                        },
                        modifier = Modifier
                            .background(backgroundColor)
                            .fillMaxWidth()
                            .height(elevationDp.value)
                            .border(
                                fieldBorderWidth,
                                if (hasHeader && enabled) AppTheme.colors.error else AppTheme.colors.border
                            )
                            .onGloballyPositioned { coordinates ->
                                fieldSize.value = coordinates.size.toSize()
                            },
                        textStyle = AppTheme.typography.body,
                        placeholder = {
                            if (selectedValue.value.isEmpty() && !title.isNullOrEmpty()) {
                                // The hint shows only while the field is empty and a non-empty
                                // title was given.
                                TextColumn(
                                    title,
                                    textStyle = AppTheme.typography.body.withColor(AppTheme.colors.hint)
                                )
                            }
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = maxItems,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                        singleLine = true,
                        colors = TextFieldDefaults.colors(
                            cursorColor = Color.Black,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        ),
                    )

                    // Both conditions must hold, so an empty result list shows no popup even after
                    // the threshold is reached.
                    if (popupState.value && searchResults.isNotEmpty()) {
                        // The field height is converted from dp to pixels to offset the popup. For
                        // example, a height of 50dp at density 3 gives a 150 px offset, which
                        // places the card just under the field.
                        val density = LocalDensity.current
                        // shown below the text field
                        Popup(
                            offset = IntOffset(0, with(density) { elevationDp.value.toPx() }.toInt())
                        ) {
                            // The width converts the measured pixel width back to dp, so the card
                            // follows the field's actual laid-out width.
                            Card(
                                modifier = Modifier
                                    .padding(horizontal = AppTheme.spacing.medium)
                                    .width(with(density) { fieldSize.value.width.toDp() }),
                                shape = RoundedCornerShape(cardCornerRadius),
                                elevation = CardDefaults.cardElevation(defaultElevation = cardElevation),
                            ) {
                                // AutoCompleteCardContent returns a content lambda, which is then
                                // invoked with this Card's scope. Its arguments include
                                // popupState, selectedValue, selected and selectedItem, so it
                                // works on the same state as the field.
                                AutoCompleteCardContent(
                                    borderWidth.value,
                                    enabled,
                                    searchResults,
                                    onTextChange,
                                    description ?: "",
                                    selected,
                                    selectedValue,
                                    fieldBorderWidth.value,
                                    selectedItem,
                                    focusManager,
                                    onSearchResultClick,
                                    popupState
                                ).invoke(this)
                            }
                        }
                    }
                }
            }
            if (hasHeader && enabled) {
                // This shows label, or "" when null, as error-coloured text limited by the
                // argument 1.
                TextColumn(
                    label ?: "",
                    Modifier.padding(top = AppTheme.spacing.extraSmall),
                    1,
                    AppTheme.typography.body.withColor(AppTheme.colors.error)
                )
            }
        }
    }
}

@Composable
fun ToolbarTitle(
    title: String,
    onBackClick: () -> Unit,
) {
    // The arrow and the title are centred together as a group.
    Row(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .fillMaxWidth()
            .padding(AppTheme.spacing.small),
        horizontalArrangement = Arrangement.Center,
    ) {
        // no back arrow on this screen's title
        if (title != stringResource(id = R.string.check_your_order)) {
            // The check compares displayed text, so any title equal to that localized string also
            // hides the arrow.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_back_ios),
                contentDescription = "",
                modifier = Modifier
                    .clickable {
                        onBackClick()
                    },
                alignment = Alignment.CenterStart,
            )
        }
        TextColumn(
            title,
            Modifier
                .padding(horizontal = AppTheme.spacing.medium)
                .align(Alignment.CenterVertically),
            textStyle = AppTheme.typography.body.withColor(AppTheme.colors.text),
        )
    }
}

@Composable
fun SelectableTitleRow(
    title: String,
    onSelect: (String) -> Unit,
) {

    // Because clickable comes before padding, the padded area also counts as part of the tap
    // target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // This passes the row's own title back, so one callback can serve many rows.
                onSelect(title)
            }
            .padding(AppTheme.spacing.small)
    ) {
        TextColumn(
            title,
            Modifier.padding(horizontal = AppTheme.spacing.medium),
            textStyle = AppTheme.typography.body.withColor(AppTheme.colors.text),
        )
    }
}
