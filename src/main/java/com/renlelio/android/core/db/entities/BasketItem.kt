/*
 * A mutable basket entry that holds a product's identity, price, quantity, availability and
 * attached services. It is built either empty or through a constructor that assigns every listed
 * field. Changing quantity pulls every attached service's quantity down to the new value. Equality
 * and hashing look only at id and name, so two entries with the same id and name are
 * interchangeable in sets and maps.
 */
package com.renlelio.android.core.db.entities

import com.renlelio.android.core.models.enums.ProductType

import java.util.Date
import java.util.Objects

class BasketItem {

    var basketId: String? = null

    var name: String? = null

    var quantity: Long = 0
        set(quantity) {
            field = quantity
            // Services attached to this item may not exceed the item's quantity
            for (s in services) {
                if (s.quantity > quantity) {
                    s.quantity = quantity
                }
            }
        }

    var uom: String? = null

    var price: Double = 0.toDouble()

    var id: Long = 0

    var imageUrl: String? = null

    var serviceTotalPrice: Double = 0.toDouble()

    var serviceDesc: ByteArray? = null

    var services: List<NewBasketService> = ArrayList()

    var type: String? = null

    var availabilityStatus: String? = null

    var available: Long = 0

    var savedTime: Date = Date()

    var leadTime: String? = null

    var kind: BasketItemType = BasketItemType.PRODUCT

    var availabilityMessage: String? = null

    var productType: ProductType? = null

    var quantityLimit = -1

    var brandName = ""

    var productId = ""

    var color: String? = null

    var size: String? = null

    constructor(basketId: String, name: String, quantity: Long, uom: String, price: Double, sku: Long, imageUrl: String, services: List<NewBasketService>, type: String, availabilityStatus: String, available: Long, date: Long, leadTime: String, availabilityMessage: String, productType: ProductType, quantityLimit: Int, productId: String, color: String? = null, size: String? = null, brandName: String) {
        this.basketId = basketId
        this.name = name
        // Runs the clamping setter against the default empty list, because the services passed in
        // are only assigned below.
        this.quantity = quantity
        this.uom = uom
        this.price = price
        // The sku argument becomes id, which equals and hashCode depend on.
        this.id = sku
        this.imageUrl = imageUrl
        this.services = services
        this.type = type
        this.availabilityStatus = availabilityStatus
        this.available = available
        // The date argument is read as epoch milliseconds.
        this.savedTime = Date(date)
        this.leadTime = leadTime
        // Entries built by this constructor are always PRODUCT, whatever is passed.
        this.kind = BasketItemType.PRODUCT
        this.availabilityMessage = availabilityMessage
        this.productType = productType
        this.quantityLimit = quantityLimit
        this.productId = productId
        this.color = color
        this.size = size
        this.brandName = brandName
    }

    /**
     * Repeats the property initialisers, so an empty entry has a limit of -1, empty brand and
     * product id, no services and the current time.
     */
    constructor() {
        this.savedTime = Date()
        this.quantityLimit = -1
        this.brandName = ""
        this.productId = ""
        this.services = ArrayList()
        this.kind = BasketItemType.PRODUCT
    }

    /**
     * Matches only objects of exactly this class, then requires equal id and equal name; the
     * double negation below reduces to that conjunction.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || javaClass != obj.javaClass) return false
        val basketItem = obj as BasketItem?
        return !(!(id == basketItem!!.id) || name != basketItem.name)
    }

    /**
     * Hashes the same two fields that equals compares, which keeps the equals and hashCode
     * contract.
     */
    override fun hashCode(): Int {
        return Objects.hash(id, name)
    }

    enum class BasketItemType {
        PRODUCT,
        SERVICE
    }

    companion object {

        const val UNKNOWN = "UNKNOWN"
    }
}
