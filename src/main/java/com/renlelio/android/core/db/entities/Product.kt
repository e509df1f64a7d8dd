/*
 * Room row for a saved-for-later product, keyed by an id the caller supplies. Room works through
 * the no-argument constructor and mutable fields, while the @Ignore'd constructor fills the row
 * from product data. In both cases savedTime is the construction time. Equality and hashing cover
 * every field except brandName.
 */
package com.renlelio.android.core.db.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Class represents a save for later product
 */
@Entity(tableName = "SaveForLater")
class Product {
    @PrimaryKey var id: Long = 0
    var productName: String? = ""
    var productSmallImageUrl: String? = ""
    /**
     * The price is stored as text. It stays null on the no-argument path, while the other strings
     * default to empty.
     */
    var productPrice: String? = null
    var productRating: Double = 0.0
    var savedTime: Date = Date()
    var webSku: String = ""
    var promo: String = ""
    var brandName: String = ""
    var numberOfReviews: Long? = 0

    constructor()

    /**
     * Constructor to convert save product dto to local db entity
     */
    @Ignore
    constructor(
        id: Long,
        productName: String,
        productSmallImage: String,
        productPrice: String,
        productRating: Double,
        webSku: String,
        brandName: String,
        promo: String = "",
        numberOfReviews: Int = 0
    ) {
        this.id = id
        this.productName = productName
        this.productSmallImageUrl = productSmallImage
        this.productPrice = productPrice
        this.productRating = productRating
        this.webSku = webSku
        this.promo = promo
        this.brandName = brandName
        // Review counts arrive as Int and are widened to Long for storage.
        this.numberOfReviews = numberOfReviews.toLong()
    }

    /**
     * Because savedTime is compared, two objects built from the same data at different moments are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Product

        if (id != other.id) return false
        if (productName != other.productName) return false
        if (productSmallImageUrl != other.productSmallImageUrl) return false
        if (productRating != other.productRating) return false
        if (savedTime != other.savedTime) return false
        if (productPrice != other.productPrice) return false
        if (webSku != other.webSku) return false
        if (promo != other.promo) return false
        if (numberOfReviews != other.numberOfReviews) return false

        return true
    }

    /**
     * Uses the same nine fields as equals, skipping brandName as well, so objects that differ only
     * by brand compare and hash equal.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (productSmallImageUrl?.hashCode() ?: 0)
        result = 31 * result + productRating.hashCode()
        result = 31 * result + savedTime.hashCode()
        result = 31 * result + (productPrice?.hashCode() ?: 0)
        result = 31 * result + webSku.hashCode()
        result = 31 * result + promo.hashCode()
        result = 31 * result + (numberOfReviews?.hashCode() ?: 0)
        return result
    }
}
