/*
 * Stores every argument of a ProductsGrid call and replays them on invoke with the Composer given
 * there. The caller's LazyPagingItems object is passed on as held, so the grid reads the caller's
 * paging state.
 */
package app.productgrid

import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import app.products.model.FennoTia
import app.products.model.PlpProduct
import androidx.compose.runtime.updateChangedFlags

class ProductGridLambda(
	private val showRatings: Boolean,
	private val columns: Int,
	private val products: LazyPagingItems<PlpProduct>,
	private val showPromo: Boolean,
	private val showStock: Boolean,
	private val isCompact: Boolean,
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
    		// Bit 0 of changed is set before updateChangedFlags, and changed1 passes through
    		// updateChangedFlags unaltered. Five Booleans and three () -> Unit callbacks share
    		// types, so argument order must match ProductsGrid by hand.
    		ProductComposables.ProductsGrid(showRatings, columns, products, showPromo, showStock, isCompact, isSelected, onSwitchLayoutChange, onAddToBasket, onNotifyMe, onProductCardClick, onSwipeTutorialEnded, onTooltipClicked, onFennoTiaClick, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1))
    	}
}
