/*
 * Draws one basket entry inside a lazy list: the product card, a divider, then a service row and
 * its own divider for each service of that product. The item index picks the product from the list
 * held since construction. Callback objects built per service tie that service and its product to
 * the shared handlers. While isProductChangingQuantity is set, the card hides its quantity and the
 * service rows are disabled.
 */
package com.renlelio.android.basket.presentation.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import app.checkout.ui.BasketProductItem2
import app.checkout.ui.ServiceRow
import app.promo.model.BasketProduct2
import app.promo.model.BasketService2
import com.renlelio.android.core.models.fennoTia.Rating
import app.compose.AppTheme

class BasketItemContent(
    private val items: List<BasketProduct2>,
    private val isProductChangingQuantity: Boolean,
    private val onProductClick: (BasketProduct2) -> Unit,
    private val onProductRemoveClick: (BasketProduct2) -> Unit,
    private val onFennoTiaClick: (Rating, String, String, String, String) -> Unit,
    private val onQuantityChanged: (BasketProduct2, Int) -> Unit,
    private val onWishlistClick: (String) -> Unit,
    private val onSyriTraClick: (BasketProduct2) -> Unit,
    private val showPromoMessage: Boolean,
    private val onServiceRemove: (BasketService2, String) -> Unit,
    private val onServiceQuantityChanged: (BasketService2, String, Int) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        itemIndex: Int
    ) {
        // itemIndex must lie within items, or the lookup throws IndexOutOfBoundsException.
        val product = items[itemIndex]
        // animateItem is a LazyItemScope member, so the modifier is built inside with(scope) to
        // animate this entry's placement.
        val modifier = with(scope) { Modifier.fillMaxWidth().animateItem() }

        // showQuantity is the inverse of isProductChangingQuantity, while showExtras follows
        // showPromoMessage as given.
        BasketProductItem2(
            modifier = modifier
                .background(
                    color = AppTheme.backgroundColors.primary(),
                    shape = RectangleShape
                )
                .padding(vertical = AppTheme.dimensions.itemPadding)
                .testTag("BasketProductTag + ${product.id}"),
            product = product,
            showQuantity = !isProductChangingQuantity,
            onProductClick = onProductClick,
            onProductRemoveClick = onProductRemoveClick,
            onQuantityChanged = onQuantityChanged,
            onFennoTiaClick = onFennoTiaClick,
            onSyriTraClick = onSyriTraClick,
            onWishlistClick = onWishlistClick,
            showExtras = showPromoMessage
        )

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = AppTheme.dimensions.dividerThickness,
            color = AppTheme.colors.divider
        )

        // With no services only the card and its divider are drawn; two services add two
        // row-and-divider pairs after them.
        for (service in product.services) {
            val serviceModifier = with(scope) {
                Modifier.fillMaxWidth()
                    .background(
                        color = AppTheme.backgroundColors.primary(),
                        shape = RectangleShape
                    )
                    .padding(vertical = AppTheme.dimensions.itemPadding)
                    .animateItem()
            }
            // Service rows follow the same flag as the card's quantity, so they are disabled while
            // a quantity change is in progress.
            val enabled = !isProductChangingQuantity
            val itemRemovedCallback = ItemRemovedCallback(onProductClick, product)
            // Each callback object stores this service and its parent product next to a shared
            // handler, so one handler serves every service row and receives the row that fired.
            val optionChangedCallback = OptionChangedCallback(onServiceRemove, service, product)
            val optionIndexChangedCallback =
                OptionIndexChangedCallback(onServiceQuantityChanged, service, product)

            // The product's quantity is passed next to the service, so the row gets the parent
            // count.
            ServiceRow(
                modifier = serviceModifier,
                service,
                enabled,
                product.quantity,
                itemRemovedCallback,
                optionChangedCallback,
                optionIndexChangedCallback
            )

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = AppTheme.dimensions.dividerThickness,
                color = AppTheme.colors.divider
            )
        }
    }
}
