/*
 * Gathers every part of a product's description into one serializable object: identifiers,
 * pricing, flags, image urls, and nested lists of services, sizes, colours, delivery options,
 * delivery summaries and related products. All values arrive through the constructor and stay
 * mutable. toString walks them in a fixed order for logging.
 */
package com.renlelio.android.model

import com.renlelio.android.product_common.models.ColourSpec
import com.renlelio.android.product_common.models.SizeSpec
import java.io.Serializable

class ProductSpec(
        var sku: String?,
        var code: String?,
        var prodId: String?,
        var imgUrl: String?,
        var altImgsList: List<String>?,
        var promoMsg: String?,
        var title: String?,
        var avail: String?,
        var price: String?,
        var isStoreOnly: Boolean?,
        var url: String?,
        var isMobileOnly: Boolean?,
        var isFBL: Boolean?,
        avarageRoll: String,
        var details: ProductDetailsSpec?,
        var services: List<ServiceSpec>?,
        var sizes: List<SizeSpec>?,
        var colours: List<ColourSpec>?,
        var delivery: List<DeliverySpec>?,
        var deliverySum: List<DeliverySumSpec>?,
        var products: List<Products>?) : Serializable {

    /**
     * The only constructor argument that is not declared as a property. Its non-null String value
     * is copied here into a nullable property with the corrected spelling.
     */
    var averageRoll: String? = avarageRoll

    /**
     * Labels use the m-prefixed names rather than the property names. Nested objects and lists are
     * rendered through their own toString, so details prints ProductDetailsSpec's bracketed form.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("ProductSpec [mSku=")
        builder.append(sku)
        builder.append(", mCode=")
        builder.append(code)
        builder.append(", mProdId=")
        builder.append(prodId)
        builder.append(", mImgUrl=")
        builder.append(imgUrl)
        builder.append(", mAltImgsList=")
        builder.append(altImgsList)
        builder.append(", mPromoMsg=")
        builder.append(promoMsg)
        builder.append(", mTitle=")
        builder.append(title)
        builder.append(", mAvail=")
        builder.append(avail)
        builder.append(", mPrice=")
        builder.append(price)
        // averageRoll appears between price and isStoreOnly, not in its constructor position.
        builder.append(", mAverageRoll=")
        builder.append(averageRoll)
        builder.append(", mIsStoreOnly=")
        builder.append(isStoreOnly)
        builder.append(", mUrl=")
        builder.append(url)
        builder.append(", mIsMobileOnly=")
        builder.append(isMobileOnly)
        builder.append(", mIsFBL=")
        builder.append(isFBL)
        builder.append(", mDetails=")
        builder.append(details)
        builder.append(", mServices=")
        builder.append(services)
        builder.append(", mSizes=")
        builder.append(sizes)
        builder.append(", mColours=")
        builder.append(colours)
        // Delivery lists are printed as mListDel and mListDelSum, and products as mProductsList.
        builder.append(", mListDel=")
        builder.append(delivery)
        builder.append(", mListDelSum=")
        builder.append(deliverySum)
        builder.append(", mProductsList=")
        builder.append(products)
        builder.append("]")
        return builder.toString()
    }

    companion object {

        /**
         * Fixing the serialization id keeps stored instances compatible when the class is
         * recompiled.
         */
        private const val serialVersionUID = -386448378455854760L
    }
}
