/*
 * Stores every argument of a SubcomposeProductLayout call, including selectedIndex, and replays
 * them on invoke with the Composer given there.
 */
package app.productgrid

import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import app.products.model.FennoTia
import app.products.model.PlpProduct
import androidx.compose.runtime.updateChangedFlags

class ProductListLambda(
	private val products: LazyPagingItems<PlpProduct>,
	private val columns: Int,
	private val showRatings: Boolean,
	private val showPromo: Boolean,
	private val showStock: Boolean,
	private val isCompact: Boolean,
	private val selectedIndex: Int,
	private val isSelected: Boolean,
	private val onSwitchLayoutChange: () -> Unit,
	private val onAddToBasket: (PlpProduct) -> Unit,
	private val onNotifyMe: (PlpProduct) -> Unit,
	private val onProductCardClick: (PlpProduct) -> Unit,
	private val onSwipeTutorialEnded: () -> Unit,
	private val onTooltipClicked: () -> Unit,
	private val onFennoTiaClick: (FennoTia) -> Unit,
	private val changed: Int,
	private val changed1: Int
) : (Composer, Int) -> Unit {
	@Override
	public final override fun invoke(composer: Composer, flags: Int) {
    		// The order here differs from the constructor: columns, selectedIndex, the two flag
    		// values and the Composer come first, then the products and the callbacks, then the
    		// Booleans. Bit 0 of changed is set first. The types repeat, so a misplaced argument
    		// still compiles.
    		ProductComposables.SubcomposeProductLayout(columns, selectedIndex, updateChangedFlags(changed or 1), updateChangedFlags(changed1), composer, products, onSwitchLayoutChange, onSwipeTutorialEnded, onTooltipClicked, onAddToBasket, onNotifyMe, onProductCardClick, onFennoTiaClick, showRatings, showPromo, showStock, isCompact, isSelected)
    	}
}
