package com.renlelio.android.basket.presentation.state

import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.p0_2
import androidx.compose.ui.platform.z0_2
import app.checkout.ui.ProductListComposables
import app.checkout.ui.ServiceRow
import app.compose.AppTheme
import app.functions.BannerClickCallback
import app.functions.BooleanStringStringCallback
import app.functions.FennoTiaCallback
import app.promo.model.BasketProduct2
import app.promo.model.BasketService

/**
 * Draws one basket row: the product and a divider, then each of its services, each followed by its
 * own divider.
 */
class BasketItemContent(
    private val items: List<BasketProduct2>,
    private val isProductChangingQuantity: Boolean,
    private val onProductClick: (BasketProduct2) -> Unit,
    private val onProductRemoveClick: (BasketProduct2) -> Unit,
    private val onFennoTiaClick: FennoTiaCallback,
    private val onQuantityChanged: (BasketProduct2, Int) -> Unit,
    private val onWishlistClick: (BasketProduct2) -> Unit,
    private val onSyriTraClick: (BasketProduct2) -> Unit,
    private val showPromoMessage: Boolean,
    private val onServiceRemove: (BasketService, BasketProduct2) -> Unit,
    private val onServiceQuantityChanged: BooleanStringStringCallback
) : BannerClickCallback {
    /**
     * Untyped entry point. The arguments must be a LazyItemScope, a Number index, a Composer and a
     * Number of flag bits, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
    }

    fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, int: Int) {
        var i = int
        // Bits under mask 6 describe lazyItemScope and bits under mask 48 describe index; each
        // pair is filled here only when the caller left it empty.
        if ((i and 6) == 0) {
            i = i or if (composer.changed(lazyItemScope)) 4 else 2
        }
        if ((i and 48) == 0) {
            i = i or if (composer.changed(index)) 32 else 16
        }
        // Skips the item when neither the scope nor the index changed
        if ((i and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within items, or this throws.
            val product = items[index]
            composer.startReplaceGroup(-1143475728)
            val productModifier = LazyItemScope.b(lazyItemScope, Modifier).fillMaxWidth(1.0f)
            val backgroundColor = AppTheme.backgroundColors(composer).primary()
            val shape = p0_2.a
            // The tag holds a literal " + " before the id, so id 42 gives "BasketProductTag + 42".
            // The product is disabled while isProductChangingQuantity is true.
            ProductListComposables.ProductItem(
                z0_2.a(
                    b_2.b(productModifier, backgroundColor, shape).padding(vertical = AppTheme.dimensions(composer).spacing),
                    "BasketProductTag + " + product.id
                ),
                product,
                !isProductChangingQuantity,
                onProductClick,
                onProductRemoveClick,
                onFennoTiaClick,
                onQuantityChanged,
                onWishlistClick,
                onSyriTraClick,
                showPromoMessage,
                composer,
                64,
                0
            )
            DividerKt.b(
                Modifier.fillMaxWidth(1.0f),
                AppTheme.dimensions(composer).dividerThickness,
                AppTheme.colors(composer).divider,
                composer,
                6,
                0
            )
            composer.startReplaceGroup(932985931)
            // A product with no children gets no service rows, only its own divider.
            for (nextService in product.children) {
                val serviceModifier = LazyItemScope.b(
                    lazyItemScope,
                    (b_2.b(Modifier.fillMaxWidth(1.0f), AppTheme.backgroundColors(composer).primary(), shape)).padding(vertical = AppTheme.dimensions(composer).spacing)
                )
                // Services follow the same enabled rule as their product.
                val enabled = !isProductChangingQuantity
                // New action objects are built for each service on every pass through this loop,
                // each bound to the current product and service.
                val onMoreInfoClick = ProductSelectAction(onProductClick, product)
                val onRemove = ProductIndexAction(onServiceRemove, nextService, product)
                val onServiceQuantityChange = ProductStringAction(onServiceQuantityChanged, nextService, product)
                // Each service row is given the parent product's quantity, not a quantity of its
                // own.
                ServiceRow.Content(
                    serviceModifier,
                    nextService,
                    enabled,
                    product.quantity,
                    onMoreInfoClick,
                    onRemove,
                    onServiceQuantityChange,
                    composer,
                    0,
                    0
                )
                DividerKt.b(
                    Modifier.fillMaxWidth(1.0f),
                    AppTheme.dimensions(composer).dividerThickness,
                    AppTheme.colors(composer).divider,
                    composer,
                    6,
                    0
                )
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
    }
}
