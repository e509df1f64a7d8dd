/*
 * Serializable product record in which every field can be reassigned and most can be null. The
 * store-only status is held in a private non-null Boolean and exposed through a nullable property.
 */
package com.renlelio.android.model

import com.renlelio.android.product_common.models.ColourSpec
import com.renlelio.android.product_common.models.Size
import java.io.Serializable

class Products(var sku: String?, var code: String?, var imgUrl: String?, var promoMsg: String?,
               var title: String?, var avail: String?, var price: String?, var url: String?, var sizes: Size?,
               var colours: List<ColourSpec>?, var hasColor: Boolean,
               private var mIsStoreOnly: Boolean) : Serializable {

    /**
     * The getter never returns null. The setter unwraps with !!, so assigning null throws
     * NullPointerException.
     */
    var isStoreOnly: Boolean?
        get() = mIsStoreOnly
        set(value) {
            mIsStoreOnly = value!!
        }

    override fun toString(): String {
        // Omits sizes, colours, hasColor and the store-only flag.
        return "ProductSpec [mSku=" + sku + ", mCode=" + code + ", mImgUrl=" + imgUrl + ", mPromoMsg=" + promoMsg + ", mTitle=" + title + ", mAvail=" + avail + ", mPrice=" + price + ", mUrl=" + url + "]"
    }

    companion object {
        private const val serialVersionUID = -6566288637819632169L
    }
}
