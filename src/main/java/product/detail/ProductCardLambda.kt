package product.detail

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.products.model.PlpProduct
import androidx.compose.runtime.updateChangedFlags

// Restarts ProductCard when its recompose scope is invalidated.
class ProductCardLambda(
    val modifier: Modifier,
    val product: PlpProduct,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val isFavourite: Boolean,
    val isInStock: Boolean,
    val onAddToBag: (PlpProduct?) -> Unit,
    val onWishlist: (PlpProduct?) -> Unit,
    val onProductClick: (PlpProduct?) -> Unit,
    val onDismiss: () -> Unit,
    val onSwatchSelected: (PlpSwatch?) -> Unit,
    val changed: Int,
    val changed2: Int,
    val changed3: Int
) : Function2<Composer?, Int?, Unit> {
    /**
     * The Int argument p2 is never read; only the composer is forwarded.
     */
    override fun invoke(p1: Composer?, p2: Int?) {
        // Only the first mask gets bit 0 set before updateChangedFlags. changed2 goes through updateChangedFlags without the
        // or, and changed3 is passed as stored.
        ProductCard(
            modifier,
            product,
            isSelected,
            isEnabled,
            isFavourite,
            isInStock,
            onAddToBag,
            onWishlist,
            onProductClick,
            onDismiss,
            onSwatchSelected,
            p1,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed2),
            changed3
        )
    }
}
