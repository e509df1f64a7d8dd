package com.renlelio.android.model

import com.renlelio.android.core.db.entities.Product

import db.ItemTypeSource

import java.io.Serializable

/**
 * Holds one area of top products: its titles, layout type and product list.
 *
 */
class TopProductsAreas : Serializable, ItemTypeSource {
    var index: Long = 0
    var webTitle: String? = null
    var webCategoryId: String? = null
    var title: String? = null
    var sub_title: String? = null
    var layoutType: String? = null
    var listTopProducts: List<Product>? = null

    /**
     * Takes non-null values, but every field stays writable and nullable, so any of them can later
     * be null.
     */
    constructor(index: Long, webTitle: String, webCategoryId: String, title: String, sub_title: String, layoutType: String,  products: List<Product>) {
        this.index = index
        this.webTitle = webTitle
        this.webCategoryId = webCategoryId
        this.title=title
        this.sub_title =sub_title
        this.layoutType=layoutType
        this.listTopProducts = products
    }

    /** No-argument constructor; leaves all fields unset  */
    constructor()


    override fun toString(): String {
        val sb = StringBuilder("areas [")
        sb.append("index=").append(index)
        sb.append(", webTitle=").append(webTitle)
        sb.append(", webCategoryId=").append(webCategoryId)
        sb.append(", title=").append(title)
        sb.append(", sub_title=").append(sub_title)
        sb.append(", layoutType=").append(layoutType)
        // Prints null if listTopProducts is null, as it is after the no-argument constructor until the
        // list is assigned.
        sb.append(", products=").append(listTopProducts.toString())
        sb.append("]")
        return sb.toString()
    }

    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    companion object {
        /** Serial version id  */
        const val serialVersionUID: Long = -2515069591713880016L
    }
}
