/*
 * Room row for a service attached to a basket or saved product, filled either from a BasketService
 * model or field by field. A row links to a saved product through saveForLaterServiceId, which no
 * constructor sets, so callers assign it before inserting when the link is needed. Deleting the
 * parent row removes its services.
 */
package com.renlelio.android.core.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.renlelio.android.core.models.BasketService

/**
 * SQLite skips the foreign key check when saveForLaterServiceId is null, so unlinked rows are
 * accepted.
 */
@Entity(
    tableName = "basket_services",
    foreignKeys = [
        ForeignKey(
            entity = SaveForLaterProductItem::class,
            parentColumns = ["id"],
            childColumns = ["saveForLaterServiceId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
class NewBasketService {
    var orderOnSite: Int = 0
    var imageUrl: String? = null
    var sku: String = ""
    var title: String = ""
    var price: Double = 0.0
    var basketId: String = ""
    var quantity: Long = 0L
    //service fields
    var bundleServiceProductId: String = ""
    var itemSku: Long = 0L
    /**
     * Both non-empty constructors copy the given basketItemId into this key and into itemSku, so
     * one value fills both columns.
     */
    @PrimaryKey(autoGenerate = true)
    var basketItemId: Long? = 0L
    /**
     * Indexed because it is the child column of the cascading foreign key and the column
     * SaveForLaterEntity's relation matches on.
     */
    @ColumnInfo(index = true)
    var saveForLaterServiceId: Long? = null

    constructor()

    /**
     * A null sku on the model becomes an empty string, and bundleServiceProductId is always left
     * empty on this path.
     */
    constructor(basketService: BasketService, basketItemId: Long) {
        orderOnSite = basketService.orderOnSite
        imageUrl = basketService.imageUrl
        sku = basketService.sku.orEmpty()
        title = basketService.title
        price = basketService.price
        basketId = basketService.basketId
        quantity = basketService.quantity
        //service fields
        bundleServiceProductId = ""
        itemSku = basketItemId
        this.basketItemId = basketItemId
    }

    /**
     * Unlike the model constructor, this one takes bundleServiceProductId from the caller, while
     * saveForLaterServiceId still stays null.
     */
    constructor(
        orderOnSite: Int,
        imageUrl: String?,
        sku: String,
        title: String,
        price: Double,
        basketId: String,
        quantity: Long,
        bundleServiceProductId: String,
        basketItemId: Long
    ) {
        this.orderOnSite = orderOnSite
        this.imageUrl = imageUrl
        this.sku = sku
        this.title = title
        this.price = price
        this.basketId = basketId
        this.quantity = quantity
        this.bundleServiceProductId = bundleServiceProductId
        this.basketItemId = basketItemId
        this.itemSku = basketItemId
    }

    /**
     * Compares all eleven fields, including the generated key and the parent link, so two rows
     * with the same content but different keys are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NewBasketService

        if (orderOnSite != other.orderOnSite) return false
        if (imageUrl != other.imageUrl) return false
        if (sku != other.sku) return false
        if (title != other.title) return false
        if (price != other.price) return false
        if (basketId != other.basketId) return false
        if (quantity != other.quantity) return false
        if (bundleServiceProductId != other.bundleServiceProductId) return false
        if (itemSku != other.itemSku) return false
        if (basketItemId != other.basketItemId) return false
        if (saveForLaterServiceId != other.saveForLaterServiceId) return false

        return true
    }

    /**
     * Mixes the same eleven fields as equals with the usual 31 multiplier, with null fields
     * counting as 0, so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = orderOnSite
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + sku.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + basketId.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + bundleServiceProductId.hashCode()
        result = 31 * result + itemSku.hashCode()
        result = 31 * result + (basketItemId?.hashCode() ?: 0)
        result = 31 * result + (saveForLaterServiceId?.hashCode() ?: 0)
        return result
    }
}
