package product.detail

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.products.model.PlpProduct
import androidx.compose.runtime.updateChangedFlags

// Restarts ProductBadges when its recompose scope is invalidated.
class ProductSwipeLambda(
    val modifier: Modifier,
    val product: PlpProduct,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val isFavourite: Boolean,
    val onSwipeAnimationEnded: () -> Unit,
    val changed: Int,
    val changed2: Int
) : Function2<Composer?, Int?, Unit> {
    /**
     * The Int argument p2 is never read; only the composer is forwarded.
     */
    override fun invoke(p1: Composer?, p2: Int?) {
        // Only the first mask gets bit 0 set and goes through updateChangedFlags. changed2 is passed as stored.
        ProductBadges(
            modifier,
            product,
            isSelected,
            isEnabled,
            isFavourite,
            onSwipeAnimationEnded,
            p1,
            updateChangedFlags(changed or 1),
            changed2
        )
    }
}
