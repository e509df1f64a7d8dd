/*
 * Holds the settings and callbacks of one product grid and exposes them as a composable content
 * lambda. When that lambda is invoked, it builds a full-width LazyVerticalGrid with a fixed number
 * of columns, equal horizontal and vertical gaps and the theme background. The grid's cells are
 * then declared by ProductGridItemContent. Every value is captured once at construction, so
 * showing new data means creating a new instance.
 */
package app.productgrid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems
import app.compose.AppTheme
import app.products.model.FennoTia
import app.products.model.PlpProduct

/**
 * All properties are read-only and read only when content runs. The items list of Dp values and
 * the flags are handed to ProductGridItemContent as they are.
 */
internal class ProductGridContent constructor(
    val columns: Int,
    val spacing: Dp,
    val products: LazyPagingItems<PlpProduct>,
    val useCompactCards: Boolean,
    val selectedIndex: Int,
    val showNotifyMe: Boolean,
    val onSwitchLayoutChange: Function0<Unit>,
    val onTooltipClicked: Function0<Unit>,
    val items: List<Dp>,
    val showRating: Boolean,
    val showDivider: Boolean,
    val isCompact: Boolean,
    val onAddToBasket: (PlpProduct) -> Unit,
    val onNotifyMe: (PlpProduct) -> Unit,
    val onProductCardClick: (PlpProduct) -> Unit,
    val onSwipeTutorialEnded: Function0<Unit>,
    val onFennoTiaClick: (FennoTia) -> Unit
) {
    /**
     * GridCells.Fixed needs columns to be greater than zero. The spacing is placed only between
     * cells: with 2 columns and 8dp there is one 8dp gap across a row and 8dp between rows.
     */
    val content: @Composable () -> Unit = {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // This call runs inside the grid's LazyGridScope builder rather than in composition.
            // It therefore declares the grid's items, and the grid composes them lazily.
            ProductGridItemContent(
                products = products,
                columns = columns,
                useCompactCards = useCompactCards,
                selectedIndex = selectedIndex,
                showNotifyMe = showNotifyMe,
                onSwitchLayoutChange = onSwitchLayoutChange,
                onTooltipClicked = onTooltipClicked,
                items = items,
                showRating = showRating,
                showDivider = showDivider,
                isCompact = isCompact,
                onAddToBasket = onAddToBasket,
                onNotifyMe = onNotifyMe,
                onProductCardClick = onProductCardClick,
                onSwipeTutorialEnded = onSwipeTutorialEnded,
                onFennoTiaClick = onFennoTiaClick
            )
        }
    }
}
