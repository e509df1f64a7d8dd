/*
 * Builds basket entities: NewBasketService records and BasketItem objects held locally.
 * getLocalBasketItem fills three fields it has no value for with the text UNKNOWN and stamps the
 * current time. createBasketItem, the instance entry point, delegates to it with a fixed key of 1,
 * an empty service list and NO_QUANTITY_LIMIT.
 */
package com.renlelio.android.product_common.models

import com.renlelio.android.core.db.entities.BasketItem
import com.renlelio.android.core.db.entities.NewBasketService
import com.renlelio.android.core.product.model.ProductType

class BasketItemFactory() {

    companion object {
        /**
         * Arguments pass straight through except the last two: NewBasketService takes
         * bundleServiceProductId before totalValue, so the call swaps their order.
         */
        fun getBasketService(quantity: Int, imageUrl: String, sku: String, title: String, price: Double,
                             basketId: String, serviceId: Long, associatedProductId: String,
                             totalValue: Long, bundleServiceProductId: String): NewBasketService {
            return NewBasketService(quantity, imageUrl, sku, title, price, basketId, serviceId, associatedProductId, bundleServiceProductId, totalValue)
        }

        fun getLocalBasketItem(name: String,
                               basketItemKey: Long,
                               price: Double,
                               quantity: Int,
                               imageUrl: String,
                               services: List<NewBasketService>,
                               availableStatus: String,
                               skuId: Long,
                               leadTime: String,
                               availabilityMessage: String,
                               productType: ProductType,
                               quantityLimit: Int,
                               productId: String,
                               colour: String?,
                               size: String?,
                               brandName: String): BasketItem {
            // The timestamp comes from System.currentTimeMillis, so two items built from identical
            // input still differ in that field.
            return BasketItem("UNKNOWN", name, basketItemKey, "UNKNOWN", price, quantity, imageUrl, services, "UNKNOWN",
                    availableStatus, skuId, System.currentTimeMillis(), leadTime, availabilityMessage, productType, quantityLimit, productId, colour, size, brandName)
        }

        /**
         * Sentinel quantity limit that createBasketItem passes for every item it builds.
         */
        const val NO_QUANTITY_LIMIT = -1
    }

    fun createBasketItem(quantity: Int,
                         skuId: Long,
                         price: Double,
                         availabilityStatus: String,
                         leadTime: String,
                         availabilityMessage: String,
                         color: String,
                         size: String,
                         productType: ProductType,
                         originTitle: String,
                         productSmallImageUrl: String,
                         productId: String,
                         brandName: String): BasketItem {

        // Every item made here gets basketItemKey 1 and no services. colour and size are non-null
        // here, although getLocalBasketItem accepts null for both.
        return getLocalBasketItem(originTitle, 1L, price, quantity,
                productSmallImageUrl, ArrayList(), availabilityStatus,
                skuId, leadTime, availabilityMessage, productType, NO_QUANTITY_LIMIT, productId, color, size, brandName)

    }
}
