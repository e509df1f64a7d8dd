package com.renlelio.android.pdp.presentation.component.size

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.ui.TertiaryButtonComposable
import com.renlelio.android.pdp.R
import com.renlelio.android.pdp.domain.model.component_data.size.SizeData
import com.renlelio.android.pdp.domain.model.selection.StandardSelection
import com.renlelio.android.pdp.domain.model.selection.VariantSelection
import com.renlelio.android.pdp.presentation.model.isStackedList
import com.renlelio.android.ui.views.composables.CasingText
import app.ui.compose2.InsetsState
import app.ui.compose2.insetsPadding
import kotlin.math.ceil
import app.compose.AppTheme

/**
 * The grid preference for sizes.
 */
const val SIZE_GRID = 4

/**
 * Composable representing a grid of sizes.
 * @param modifier an optional modifier
 * @param variantsList [List] of [VariantSelection] representing the sizes for that color.
 * @param columns number of columns in the grid.
 * @param selectedVariantSelection Currently selected [VariantSelection] representing the available sizes.
 * @param onSizeVariantChanged callback function invoked on size selected.
 * @param noPromoColor if true, the sale text color will be default, otherwise set to promo price.
 */
@Composable
fun InlineSizeSelectionComposable(
    modifier: Modifier = Modifier,
    variantsList: List<VariantSelection>,
    columns: Int = SIZE_GRID,
    selectedVariantSelection: VariantSelection? = null,
    onSizeVariantChanged: (String) -> Unit = {},
    noPromoColor: Boolean = false
) {
    //Calculate height based on minimal height of each size item.
    val density = LocalDensity.current
    // Starts as null, so the first pass uses 0.dp as the item height and the grid's minimum height
    // counts spacing only.
    val minimumHeightState = remember { InsetsState(null) }
    val minimumHeightStateModifier =
        Modifier.insetsPadding(state = minimumHeightState, density = density)
    val spacing = AppTheme.dimensions.spacingXs
    val minHeight: Dp = minimumHeightState.state.value ?: 0.dp
    // Number of grid rows, rounded up so a partly filled last row still counts; 10 sizes in 4
    // columns give 3 rows, and an empty list gives 0 rows and a height of 0.
    val minHeightsArray = ceil(variantsList.size.toDouble() / columns)
    // One spacing plus one item height per row; with 3 rows, 4dp spacing and 40dp items this is 3
    // * 4 + 3 * 40 = 132dp.
    val totalHeight = (minHeightsArray * spacing.value + minHeight.value * minHeightsArray).toFloat()

    // The maximum height leaves room for the sale tag drawn over the items.
    val gridHeight = Modifier.heightIn(
        min = totalHeight.dp,
        max = (painterResource(id = R.drawable.tag_icon_sm).intrinsicSize.height + totalHeight).dp
    )

    LazyVerticalGrid(
        modifier = modifier.then(gridHeight),
        columns = GridCells.Fixed(columns),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // The grid always passes isOutOfStock = true, so any sale tag is drawn over the cell's top
        // end corner instead of beside the size text.
        items(variantsList) { variantProductSelection ->
            SizeVariantItem(
                modifier = minimumHeightStateModifier.fillMaxWidth(),
                variantSelection = variantProductSelection,
                isSelected = selectedVariantSelection == variantProductSelection,
                isInStock = variantProductSelection.isAvailableToOrder,
                isOutOfStock = true,
                onSizeVariantChanged = onSizeVariantChanged,
                noPromoColor = noPromoColor
            )
        }
    }
}

/**
 * Composable which represents a size sale tag.
 * @param modifier the Modifier to be applied.
 * @param size the size attribute.
 * @param noPromoColor if true, the sale text color will be default, otherwise set to promo price
 */
@Composable
fun SizeSaleIcon(modifier: Modifier, size: String, noPromoColor: Boolean) {
    // The description includes the size so screen readers can tell each tag apart.
    Image(
        modifier = modifier,
        painter = if (noPromoColor) painterResource(id = R.drawable.tag_no_promo_icon_sm)
        else painterResource(id = R.drawable.tag_icon_sm),
        contentDescription = stringResource(id = R.string.size_tag_desc, size)
    )
}

/**
 * Composable which represents size selection.
 * @param sizeData [SizeData] for the selected colour.
 * @param colourNameSelected color name for the currently selected colour.
 * @param selection Currently selected [VariantSelection]
 * @param standardSelection [StandardSelection] containing color to size map.
 * @param onSizeChartClick callback is invoked on click of size chart.
 * @param onSizeVariantChanged callback is invoked on size changed.
 * @param noPromoColor if true, the sale text color will be default, otherwise set to promo price
 */
@Composable
fun SizeSelection(
    sizeData: SizeData,
    selection: VariantSelection?,
    colourNameSelected: String,
    standardSelection: StandardSelection?,
    onSizeChartClick: (sizeChartUrl: String) -> Unit,
    onSizeVariantChanged: (String) -> Unit,
    noPromoColor: Boolean = false
) {
    val horizontalSpacing = AppTheme.dimensions.spacingM
    // A null selection model or an unknown colour gives an empty list, and then nothing at all is
    // shown.
    val sizeVariants = standardSelection?.colorToSizeMap?.get(colourNameSelected).orEmpty()
    // Matched by skuId rather than by equality, so the chosen value is the instance held in this
    // colour's list and the children's == checks compare against their own items. A null
    // selection, or a size missing from this colour, leaves this null and nothing is highlighted.
    val sizeSelected: VariantSelection? =
        sizeVariants.firstOrNull { it.skuId == selection?.skuId }
    if (sizeVariants.isNotEmpty()) {
        Column(
            modifier = Modifier
                .padding(horizontalSpacing)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Uses the raw selection, not the size matched for this colour, so the selected
                // title can show even when no item here is highlighted.
                val titleMessage =
                    if (selection == null) stringResource(R.string.size)
                    else stringResource(R.string.size_selected)
                val columnModifier = Modifier
                CasingText(text = titleMessage)
                Column(
                    modifier = columnModifier,
                    horizontalAlignment = Alignment.End
                ) {
                    // The button is hidden when the guide is empty; otherwise the guide string
                    // itself is passed to the click callback.
                    if (sizeData.sizeGuide.isNotEmpty()) {
                        TertiaryButtonComposable.TertiaryButton(
                            stringResource(R.string.size_chart),
                            iconEndRes = R.drawable.ic_arrow,
                            onClick = {
                                onSizeChartClick(sizeData.sizeGuide)
                            }
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(horizontalSpacing))
            if (sizeVariants.isStackedList()) {
                StackedSizeList(
                    variantsList = sizeVariants,
                    selection = sizeSelected,
                    onSizeVariantChanged = onSizeVariantChanged,
                    noPromoColor = noPromoColor
                )
            } else {
                InlineSizeSelectionComposable(
                    modifier = Modifier,
                    variantsList = sizeVariants,
                    selectedVariantSelection = sizeSelected,
                    onSizeVariantChanged = onSizeVariantChanged,
                    noPromoColor = noPromoColor
                )
            }
        }
    }
}

/**
 * Composable for rendering inline sizing variants.
 * @param variantsList [List] of [VariantSelection] representing the sizes for that color.
 * @param selection Currently selected [VariantSelection] representing the available sizes.
 * @param onSizeVariantChanged callback function invoked on size selected.
 * @param noPromoColor if true, the sale text color will be default, otherwise set to promo price.
 */
@Composable
fun StackedSizeList(
    variantsList: List<VariantSelection>,
    selection: VariantSelection? = null,
    onSizeVariantChanged: (String) -> Unit,
    noPromoColor: Boolean = false,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingXs),
    ) {
        // Unlike the grid, the stacked list skips variants whose size text is empty.
        variantsList.forEach { variantProductSelection ->
            if (variantProductSelection.size.isNotEmpty()) {
                // The stacked list always passes isOutOfStock = false, so the sale tag sits inline
                // next to the size text.
                SizeVariantItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    variantSelection = variantProductSelection,
                    isSelected = selection == variantProductSelection,
                    isInStock = variantProductSelection.isAvailableToOrder,
                    isOutOfStock = false,
                    onSizeVariantChanged = onSizeVariantChanged,
                    noPromoColor = noPromoColor
                )
            }
        }
    }
}

/**
 * Composable which represents a single selectable size.
 * @param modifier to be applied.
 * @param variantSelection [VariantSelection] instance.
 * @param isSelected true if item is currently selected.
 * @param isInStock true if item is in stock, false otherwise.
 * @param isOutOfStock if true, the sale tag is placed over the top end corner instead of next to the size text.
 * @param onSizeVariantChanged callback invoked on item selection.
 * @param noPromoColor if true, the sale text color will be default, otherwise set to promo price.
 */
@Composable
fun SizeVariantItem(
    modifier: Modifier = Modifier,
    variantSelection: VariantSelection,
    isSelected: Boolean = false,
    isInStock: Boolean = true,
    isOutOfStock: Boolean,
    onSizeVariantChanged: (String) -> Unit = { },
    noPromoColor: Boolean
) {
    val padding = dimensionResource(id = R.dimen.size_item_padding)
    val borderThickness = dimensionResource(id = R.dimen.item_border)
    val selectedBorderThickness = dimensionResource(id = R.dimen.item_border_selected)
    // Items that cannot be ordered get the disabled background, but they stay toggleable and still
    // report their skuId when tapped.
    val selectedColor = AppTheme.colors.itemBackground.takeIf { isInStock } ?: AppTheme.colors.itemBackgroundDisabled
    val defaultColor = AppTheme.colors.itemBorder
    val selectedFontColor = AppTheme.colors.itemBorderSelected.takeIf { isSelected } ?: defaultColor
    val border = if (isSelected) selectedBorderThickness else borderThickness
    val discountTag = variantSelection.showSizeSaleIcon
    Box {
        // Tapping ignores the new toggle value and always reports this item's skuId, even if it is
        // already selected; indication is null, so no ripple is drawn.
        Box(
            modifier = modifier
                .background(selectedColor)
                .border(
                    border = BorderStroke(width = border, color = selectedFontColor)
                )
                .drawBehind {
                    // Add a line if the size is unavailable
                    if (!isInStock) {
                        // A diagonal from the bottom start corner to the top end corner, drawn
                        // behind the text and using the unselected border thickness whatever the
                        // selection.
                        drawLine(
                            color = defaultColor,
                            strokeWidth = borderThickness.toPx(),
                            start = Offset(0f, size.height),
                            end = Offset(size.width, 0f)
                        )
                    }
                }
                .toggleable(
                    value = isSelected,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onValueChange = {
                        onSizeVariantChanged(variantSelection.skuId)
                    }
                )
        ) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Long size labels wrap to at most three lines.
                CasingText(variantSelection.size, Modifier.padding(padding), maxLines = 3)
                // Exactly one of this branch and the overlay below applies when the item has a
                // sale tag, depending on isOutOfStock.
                if (discountTag && !isOutOfStock) {
                    SizeSaleIcon(
                        Modifier.height(AppTheme.dimensions.spacingXl),
                        variantSelection.size,
                        noPromoColor
                    )
                }
            }
        }
        if (discountTag && isOutOfStock) {
            // Moved up and toward the end so the tag sticks out past the cell's corner; it is
            // drawn in the outer Box so it is not inside the bordered item.
            SizeSaleIcon(
                Modifier
                    .align(Alignment.TopEnd)
                    .offset(
                        y = -AppTheme.dimensions.spacingXxs,
                        x = AppTheme.dimensions.spacingXs
                    ), variantSelection.size, noPromoColor
            )
        }
    }
}
