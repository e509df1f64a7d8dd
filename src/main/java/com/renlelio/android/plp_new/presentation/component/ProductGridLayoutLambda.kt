/*
 * Measure policy for a SubcomposeLayout that gives a product grid equal row heights. Item content
 * is first composed alone under the Height slot and measured one column wide with unbounded
 * height, and the tallest item in each run of columns items becomes that row's height. The grid is
 * then composed under the Content slot with those heights, measured with the incoming constraints
 * and placed at the origin.
 */
package com.renlelio.android.plp_new.presentation.component

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.paging.compose.LazyPagingItems

internal class ProductGridLayoutLambda(
    val columns: Int,
    val products: LazyPagingItems<CurrentProduct>,
    val showFennoTia: Boolean,
    val showNotifyMe: Boolean,
    val showBasketButton: Boolean,
    val showPrices: Boolean,
    val onAddToBasket: (CurrentProduct) -> Unit,
    val onNotifyMe: (CurrentProduct) -> Unit,
    val onProductCardClick: (CurrentProduct) -> Unit,
    val swipeTutorialEnded: () -> Unit,
    val onFennoTiaClick: (String) -> Unit,
    val rowSpacing: Float,
    val maxItems: Int,
    val showTooltip: Boolean,
    val onTooltipClicked: () -> Unit,
    val onSwitchLayoutChange: () -> Unit
) :
    (SubcomposeMeasureScope, Constraints) -> MeasureResult {


    override fun invoke(
        subComposeScope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult {

        val heightContent = subComposeScope.subcompose(SlotsEnum.Height) {
            ProductItemsContent(
                products,
                showFennoTia,
                showNotifyMe,
                showBasketButton,
                showPrices,
                onAddToBasket,
                onNotifyMe,
                onProductCardClick,
                swipeTutorialEnded,
                onFennoTiaClick
            )
        }

        // Measure every item at a single column's width, then keep the tallest item of each row
        val maxRowHeight = heightContent.map {
            // Integer division drops the remainder, e.g. maxWidth 1080 with 3 columns gives 360,
            // and 1081 also gives 360.
            val itemWidth = constraints.maxWidth / columns
            with(subComposeScope) {
                // minWidth is capped at itemWidth so the copied constraints stay valid when the
                // parent's minimum is wider than one column.
                it.measure(
                    constraints.copy(
                        minWidth = constraints.minWidth.coerceAtMost(itemWidth),
                        maxWidth = itemWidth,
                        maxHeight = Constraints.Infinity
                    )
                ).height.toDp()
            }
        }.chunked(columns).map {
            // The last row can be short: 5 items in 2 columns give chunks of 2, 2 and 1, so three
            // row heights, and no items give an empty list.
            it.max()
        }

        // first() needs the Content slot to emit at least one measurable.
        val contentGrid = subComposeScope.subcompose(SlotsEnum.Content) {
            ProductGridContent(
                columns,
                rowSpacing,
                products,
                showFennoTia,
                maxItems,
                showTooltip,
                onTooltipClicked,
                onSwitchLayoutChange,
                maxRowHeight,
                showNotifyMe,
                showBasketButton,
                showPrices,
                onAddToBasket,
                onNotifyMe,
                onProductCardClick,
                swipeTutorialEnded,
                onFennoTiaClick
            )
        }.first().measure(constraints)
        return subComposeScope.layout(contentGrid.width, contentGrid.height) {
            contentGrid.place(0, 0)
        }
    }
}
