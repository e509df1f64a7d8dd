/*
 * Stores a ProductColumnWithDivider call's arguments and replays them on invoke with the Composer
 * given there.
 */
package app.productgrid

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class TooltipLambda(
	private val columns: Int,
	private val changed: Int,
	private val onTooltipClicked: () -> Unit,
	private val onSwitchLayoutChange: () -> Unit,
	private val showRatings: Boolean,
	private val showPromo: Boolean
) : (Composer, Int) -> Unit {
	@Override
	public final override fun invoke(composer: Composer, flags: Int) {
    		// Bit 0 of changed is set before updateChangedFlags.
    		ProductComposables.ProductColumnWithDivider(columns, updateChangedFlags(changed or 1), composer, onTooltipClicked, onSwitchLayoutChange, showRatings, showPromo)
    	}
}
