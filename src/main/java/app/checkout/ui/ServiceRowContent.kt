/*
 * Captures every argument of a ServiceRow call and replays it when invoked with a Composer,
 * matching the (Composer, Int) composable lambda shape.
 */
package app.checkout.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.promo.model.BasketService2

class ServiceRowContent(
    val modifier: Modifier,
    val child: BasketService2,
    val isEnabled: Boolean,
    val position: Int,
    val onServiceClicked: () -> Unit,
    val onServiceRemove: () -> Unit,
    val onServiceQuantityChanged: (Int) -> Unit,
    val changed: Int,
    val changed2: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming index is ignored and the stored flags are passed instead, with the lowest bit
     * of the first always set, so 6 becomes 7.
     */
    override fun invoke(composer: Composer, index: Int) {
        ServiceRow(
            modifier,
            child,
            isEnabled,
            position,
            onServiceClicked,
            onServiceRemove,
            onServiceQuantityChanged,
            composer,
            changed or 1,
            changed2
        )
    }
}
