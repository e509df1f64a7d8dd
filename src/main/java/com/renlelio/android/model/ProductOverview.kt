/*
 * Holds the summary fields of one product in a listing. The product getter copies them into a
 * Product entity, and toString lists every field for logging.
 */
package com.renlelio.android.model

import com.renlelio.android.core.db.entities.Product
import java.io.Serializable

class ProductOverview : Serializable {

    var id: Long = 0
    var code: String? = null
    var poImageMainUrl: String? = null
    var poTitle: String? = null
    var poPrice: String? = null
    /**
     * The rating defaults to 0.0 until it is set.
     */
    var poRating: Float = 0.toFloat()
    var poAvailability: String? = null
    var poColors: String? = null
    var poMwUrl: String = EMPTY
    /**
     * Takes poMwUrl's value at construction, which is always EMPTY. Later changes to poMwUrl do
     * not reach it.
     */
    var poRelatedProductsUrl: String = poMwUrl

    /**
     * Builds a new Product on every access. A null title or image url becomes an empty string,
     * while a null price is passed through unchanged.
     */
    val product: Product
        get() {
            val product = Product()
            product.productUrl = poMwUrl
            product.productName = poTitle ?: EMPTY
            product.productPrice = poPrice
            product.productSmallImageUrl = poImageMainUrl ?: EMPTY
            product.id = id
            return product
        }

    override fun toString(): String {
        return "ProductOverview [id=$id" +
                ", code=" + code +
                ", poImageMainUrl=" + poImageMainUrl +
                ", poTitle=" + poTitle +
                ", poPrice=" + poPrice +
                ", poRating=" + poRating +
                ", poAvailability=" + poAvailability +
                ", poColors=" + poColors +
                ", poMwUrl=" + poMwUrl +
                ", poRelatedProductsUrl=" +
                poRelatedProductsUrl + "]"
    }

    companion object {

        private const val serialVersionUID = -7270328808177305775L

        private const val EMPTY = ""
    }
}
