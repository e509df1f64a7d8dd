/*
 * Fills a lazy grid with a header item and then one cell per paged product. The header shows
 * ProductColumnWithDivider with the layout-switch and tooltip callbacks. Each product cell shows a
 * ProductCard whose height comes from rowHeights for its row, so cards in one row share a height.
 */
package app.productgrid

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.lazy.ItemSpanLambda
import app.products.model.FennoTia
import app.products.model.PlpProduct
import app.ui.FloatComparisons
import com.renlelio.android.golden_ticket.presentation.component.ProductGridSpan

class LazyGridContentLambda(
	private val products: LazyPagingItems<PlpProduct>,
	private val columns: Int,
	private val showRatings: Boolean,
	private val columns1: Int,
	private val showPromo: Boolean,
	private val onTooltipClicked: () -> Unit,
	private val onSwitchLayoutChange: () -> Unit,
	private val rowHeights: List<FloatComparisons>,
	private val isCompact: Boolean,
	private val showBadges: Boolean,
	private val showFennoTia: Boolean,
	private val onAddToBasket: (PlpProduct) -> Unit,
	private val onNotifyMe: (PlpProduct) -> Unit,
	private val onProductCardClick: (PlpProduct) -> Unit,
	private val onSwipeTutorialEnded: () -> Unit,
	private val onFennoTiaClick: (FennoTia) -> Unit
) : (LazyGridScope) -> Unit {
	@Override
	public final override fun invoke(p1: LazyGridScope) {
    		p1.item(span = ProductGridSpan(columns, 1)) {
    			ProductColumnWithDivider(showRating = showRatings, index = columns1, showTooltip = showPromo, onSwitchLayoutChange = onSwitchLayoutChange, onTooltipClicked = onTooltipClicked)
    		}
    		val itemCount: Int = products.itemCount
    		// Indices count products only, starting at 0, because the header item is not one of
    		// these items.
    		p1.items(count = itemCount, span = ItemSpanLambda(1)) { index ->
    			val product = products[index]
    			// grid row of this item, rounded towards negative infinity
    			val row = index.floorDiv(columns)
    			// products[index] is null while that product isn't loaded, and then the cell draws
    			// nothing.
    			if (product != null) {
    				// With columns = 2, index 5 is in row 2, so rowHeights needs an entry for each
    				// row or the lookup throws; only index 0 can be compact.
    				ProductCard(product, showRatings, isCompact && index == 0, showBadges, showFennoTia, rowHeights[row].value.dp, onAddToBasket, onNotifyMe, onProductCardClick, onSwipeTutorialEnded, onFennoTiaClick)
    			}
    		}
    	}
}
