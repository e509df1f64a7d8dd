/*
 * A sticky add-to-bag bar. It shows a quantity picker button next to a confirm button. Tapping the
 * picker toggles a quantity bottom sheet, and a quantity chosen there goes back into the bar's
 * local state. The LaunchedEffect then reports that quantity to the caller. Add-to-bag clicks go
 * straight to the caller's callback.
 */
package com.renlelio.android.pdp.presentation.component.stickyatb

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renlelio.android.R
import app.compose.ui.PrimaryButton
import app.compose.AppTheme

/**
 * The bar owns the quantity, so the caller only supplies the starting value and then hears about
 * changes through onQuantityChange.
 */
@Composable
fun StickyAtbBar(
    selectedIndex: Int = 1,
    maxQuantity: Int = 99,
    enabled: Boolean = true,
    onQuantityChange: (Int) -> Unit = {},
    onAddToBag: () -> Unit = {},
    onPickerClick: () -> Unit = {},
) {
    // Saved across recreation, so an open sheet stays open. The state object itself, not its
    // value, is handed to the sheet as showModal.
    val isBottomSheetExpanded = rememberSaveable { mutableStateOf(false) }
    // Keyed on nothing, so a later change to selectedIndex does not reset the quantity. It is not
    // saveable, so after recreation it starts again from selectedIndex.
    val quantity = remember { mutableIntStateOf(selectedIndex) }
    Row(
        modifier = Modifier
            .background(AppTheme.backgroundColors.surface, shape = RectangleShape)
            .fillMaxWidth()
            .padding(
                start = AppTheme.dimens.spacingM,
                top = AppTheme.dimens.spacingM,
                end = AppTheme.dimens.spacingM,
                bottom = AppTheme.dimens.spacingXs,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Runs when the quantity changes, so the caller receives the current quantity at
        // first display and again after each change.
        LaunchedEffect(quantity.intValue) {
            onQuantityChange.invoke(quantity.intValue)
        }

        // When disabled, only the picker and its spacer are hidden. The confirm button still calls
        // onAddToBag, and a sheet that is already expanded still shows.
        if (enabled) {
            // Toggling means a second tap closes the sheet. The caller is notified after the flag
            // flips.
            PickerButton(
                count = quantity.intValue,
                onClick = {
                    isBottomSheetExpanded.value = !isBottomSheetExpanded.value
                    onPickerClick.invoke()
                },
            )

            Spacer(modifier = Modifier.width(AppTheme.dimens.spacingXs))
        }

        ConfirmButton(onClick = onAddToBag)
    }

    // The sheet is composed outside the Row and only while the flag is true.
    if (isBottomSheetExpanded.value) {
        // The sheet gets maxQuantity, not the current count. Choosing 3 from 1 sets intValue to 3,
        // which changes the effect key and calls onQuantityChange(3).
        QuantityPickerBottomSheet(
            showModal = isBottomSheetExpanded,
            quantity = maxQuantity,
            onQuantityChosen = { quantity.intValue = it },
        )
    }
}

@Composable
fun PickerButton(
    modifier: Modifier = Modifier,
    count: Int,
    onClick: () -> Unit = {},
) {
    // Padding comes after width, so the start padding eats into the fixed width. The background,
    // border and click area then cover only the box inside that padding.
    Column(
        modifier = modifier
            .testTag("picker")
            .width(dimensionResource(R.dimen.sticky_atb_quantity_button_width))
            .padding(start = AppTheme.dimens.spacingXxxl)
            .background(AppTheme.backgroundColors.surface, shape = RectangleShape)
            .border(
                dimensionResource(R.dimen.grid_border_width),
                AppTheme.colors.border,
                shape = RectangleShape,
            )
            .clickable(onClick = { onClick() }),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.padding(top = AppTheme.dimens.spacingXxl),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shows the raw count with no formatting.
            Text(
                text = "$count",
            )
            Spacer(modifier = Modifier.width(AppTheme.dimens.spacingXxs))
            Icon(
                painterResource(R.drawable.ic_chevron_down),
                contentDescription = stringResource(R.string.select),
                tint = AppTheme.colors.iconTint,
            )
        }
    }
}

/**
 * The button's label is reused as its content description, and it never shows a loading state.
 */
@Composable
fun ConfirmButton(onClick: () -> Unit = {}) {
    val txtAddToBag = stringResource(R.string.add_to_bag)

    PrimaryButton(
        text = txtAddToBag,
        contentDescription = txtAddToBag,
        fullWidth = true,
        isLoading = false,
        onClick = { onClick() },
    )
}
