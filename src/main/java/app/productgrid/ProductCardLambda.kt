/*
 * Stores every argument of a ProductCard call so the card can be run later as a (Composer, Int)
 * body. The stored values are replayed with the Composer given to invoke.
 */
package app.productgrid

import androidx.compose.runtime.Composer
import app.products.model.FennoTia
import app.products.model.PlpProduct
import androidx.compose.runtime.updateChangedFlags

class ProductCardLambda(
	private val product: PlpProduct,
	private val showBadges: Boolean,
	private val showRatings: Boolean,
	private val showPromo: Boolean,
	private val isCompact: Boolean,
	private val weight: Float,
	private val onAddToBasket: (PlpProduct) -> Unit,
	private val onNotifyMe: (PlpProduct) -> Unit,
	private val onProductCardClick: (PlpProduct) -> Unit,
	private val onSwipeTutorialEnded: () -> Unit,
	private val onFennoTiaClick: (FennoTia) -> Unit,
	private val changed: Int,
	private val changed1: Int,
	private val defaults: Int
) : (Composer, Int) -> Unit {
	@Override
	public final override fun invoke(composer: Composer, flags: Int) {
    		// Bit 0 of changed is set before updateChangedFlags, while changed1 only goes through
    		// updateChangedFlags and defaults is passed as stored. The four Booleans all share one
    		// type, so a reordering would still compile.
    		ProductComposables.ProductCard(product, showBadges, showRatings, showPromo, isCompact, weight, onAddToBasket, onNotifyMe, onProductCardClick, onSwipeTutorialEnded, onFennoTiaClick, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults)
    	}
}
