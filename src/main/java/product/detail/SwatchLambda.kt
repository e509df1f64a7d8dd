/*
 * Stores the arguments of one of two composable calls so Compose can repeat that call when its
 * recompose scope is invalidated. Each secondary constructor fixes kind and puts its arguments in
 * the untyped product and payload fields; invoke switches on kind and casts them back.
 */
package product.detail

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.products.model.PlpProduct
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.sharedui.product.presentation.components.ColorSwatchRow

// kind 0 restarts ProductDetails, kind 1 restarts ColorSwatchRow.
class SwatchLambda private constructor(
    val kind: Int,
    val isSelected: Boolean,
    val changed: Int,
    val changed2: Int,
    val product: Any,
    val payload: Any,
) : Function2<Composer?, Int?, Unit> {

    /**
     * Sets kind 0, keeping the product in product and the swatch callback in payload.
     */
    constructor(
        product: PlpProduct,
        isSelected: Boolean,
        onSwatchSelected: (PlpSwatch?) -> Unit,
        changed: Int,
        changed2: Int,
    ) : this(0, isSelected, changed, changed2, product, onSwatchSelected)

    /**
     * Sets kind 1, keeping the modifier in product and the swatch list in payload.
     */
    constructor(
        modifier: Modifier,
        colourSwatches: List<PlpSwatch>,
        isSelected: Boolean,
        changed: Int,
        changed2: Int,
    ) : this(1, isSelected, changed, changed2, modifier, colourSwatches)

    /**
     * The p2 argument is not used.
     */
    override fun invoke(p1: Composer?, p2: Int?) {
        // The casts rely on that pairing. Both branches set bit 0 on changed before updateChangedFlags.
        when (kind) {
            // Only kind 0 reaches this branch; any other value, not just 1, goes to
            // ColorSwatchRow.
            0 -> ProductDetails(
                product as PlpProduct,
                isSelected,
                payload as (PlpSwatch?) -> Unit,
                p1,
                updateChangedFlags(changed or 1),
                changed2,
            )
            else -> ColorSwatchRow(
                product as Modifier,
                payload as List<PlpSwatch>,
                isSelected,
                p1,
                updateChangedFlags(changed or 1),
                changed2,
            )
        }
    }
}
