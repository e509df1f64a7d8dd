/*
 * Mutable model of one saved item, bundling brand, availability, price and child-item data. Every
 * property starts non-null, with empty strings, zeros, false or empty lists, except the five
 * nullable object fields. Those five are the only ones readers need null checks for.
 */
package com.renlelio.android.core.models.save_for_later

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.core.models.product.FutureAvailability
import com.renlelio.android.core.models.product.PreOrder

class SaveForLaterItem {

    /**
     * Declared val with an initializer, so Kotlin code sees it true on every instance and cannot
     * reassign it.
     */
    val availableToOrder: Boolean = true

    var asafProperties: ASAFProperties? = null
    var brand: Brand? = null
    var customerNotifiableEvents: CustomerNotifiableEvents? = null
    var futureAvailability: FutureAvailability? = null
    var isFBL: Boolean = false
    var isInStoreOnly: Boolean = false
    var preOrder: PreOrder? = null
    /**
     * Numeric price, kept apart from the string prices held in priceData.
     */
    var price: Float = 0.toFloat()
    var quantityWanted: Int = 0
    var stockAvailability: Int = 0

    var image: String = ""
    var productId: String = ""
    var skuId: String = ""
    var availabilityStatus: String = ""
    var availabilityMessage: String = ""
    /**
     * Each new item starts with its own fresh price-data instance rather than a shared one.
     */
    var priceData: SaveForLaterPriceData = SaveForLaterPriceData()
    var includedServices: List<String> = emptyList()
    var title: String = ""
    var displaySpecialOffer: String = ""
    var productDetailsPageUrl: String = ""
    var productCode: String = ""
    var itemState: String = ""
    var variantId: String = ""
    var childItems: List<SaveForLaterChildItem> = emptyList()

}
