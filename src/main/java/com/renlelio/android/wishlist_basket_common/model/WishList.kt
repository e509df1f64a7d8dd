package com.renlelio.android.wishlist_basket_common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import nf.RewardItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import tf.UrlProvider
import xd.BackInStockAvailabilityUtil

/**
 * Model class for the wish list.
 *
 * @property id wish list ID.
 * @property name wish list name.
 * @property newName New wish list name.
 * @property products products in the wish list.
 * @property isShared  hints whether the wish list is shared or not.
 */
class WishList @JvmOverloads constructor(
        val id: String,
        var name: String?,
        var products: List<WishListProductInfo>?,
        var isShared: Boolean = false
) : Serializable, RewardItem, Parcelable {

    var newName: String? = null
    var productCount = 0
    var shareToken = ShareToken()
    var imageUrl = ""
    var mode = Mode.DEFAULT

    /**
     * Reads in writeToParcel's order: id, name, products, isShared, shareToken. A null id becomes
     * "". newName, productCount, imageUrl and mode are not parcelled, so they return to their
     * defaults after a round trip.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString(),
            source.createTypedArrayList(WishListProductInfo.CREATOR)
    ) {
        isShared = source.readByte() == 1.toByte()
        // A missing token falls back to an empty ShareToken rather than null.
        shareToken = source.readParcelable(ShareToken::class.java.classLoader) ?: ShareToken()
    }

    /**
     * Identity is the id alone: two lists with the same id but different names or products are
     * equal. hashCode must stay on id too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WishList) {
            return false
        }
        return this.id == (other as WishList).id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * This method checks whether the wish list name is changed or not.
     *
     * @return true if the name is changed.
     */
    fun isNameChanged(): Boolean {
        // True only when newName is set and differs from name.
        if (newName == null || newName == name) {
            return false
        }
        return true
    }

    /**
     * This method checks whether the passed product id is present in the current wish list's
     * products or not.
     *
     * @param productId product Id which needs to check about its existence present in the wishlist
     * @return returns true if the product is present in the wish list, otherwise false.
     */
    fun isProductIdInWishList(productId: String): Boolean {
        // Throws NullPointerException when products is null, so products must be set before
        // calling. Matches on productId.
        products!!.let {
            for (product in it) {
                if (product.productId == productId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * This method checks whether the passed skuId is present in the current wish list's
     * products or not.
     *
     * @param skuId skuId which needs to check about its existence present in the wish list.
     * @return true if the sku is present in the wish list, otherwise false.
     */
    fun isProductInWishList(skuId: String): Boolean {
        // Same precondition as isProductIdInWishList, but matches on skuId.
        products!!.let {
            for (product in it) {
                if (product.skuId == skuId) {
                    return true
                }
            }
        }
        return false
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeTypedList(products)
        dest.writeByte((if (isShared) 1 else 0).toByte())
        // shareToken is written with its class name, which the reader resolves with ShareToken's
        // class loader.
        dest.writeParcelable(shareToken, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enum item for knowing what mode UI is in
     */
    enum class Mode {
        //When the UI is in a default state
        DEFAULT,
        //When the items in the wish list are hidden
        HIDDEN
    }

    companion object {

        const val ID = "id"

        const val NAME = "name"

        private const val PRODUCTS = "products"

        private const val SHARED = "shared"

        private const val IMAGE = "image"

        private const val PRODUCT_COUNT = "productCount"

        @JvmField
        val CREATOR: Parcelable.Creator<WishList> = object : Parcelable.Creator<WishList> {
            override fun createFromParcel(source: Parcel): WishList {
                return WishList(source)
            }

            override fun newArray(size: Int): Array<WishList?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Parses the JSON object and @return the wish list instance.
         *
         * @param jsonObject JSON object returned from the server.
         * @param urlProvider To get the absolute URLs from the relative URLs.
         * @param backInStockAvailabilityUtil Back in stock and availability util instance.
         * @return created wish List object from the JSON response.
         */
        fun parse(jsonObject: JSONObject, urlProvider: UrlProvider, backInStockAvailabilityUtil: BackInStockAvailabilityUtil): WishList {
            // Missing id or name give "", so a parsed list never has a null name.
            val id = jsonObject.optString(ID)
            val name = jsonObject.optString(NAME)
            val uri = jsonObject.optString(IMAGE)
            val isShared = jsonObject.optBoolean(SHARED)
            val imageUrl = urlProvider.getAbsoluteUrl(uri)
            // Taken from the server, not from the products array, so it can differ from
            // products.size when entries are skipped.
            val productCount = jsonObject.optInt(PRODUCT_COUNT)
            val jsonArray: JSONArray? = jsonObject.optJSONArray(PRODUCTS)
            val products = mutableListOf<WishListProductInfo>()
            if (jsonArray != null) {
                val length = jsonArray.length()
                for (i in 0 until length) {
                    // An entry that raises JSONException is dropped and the rest are kept. For
                    // example, an array of three where the second is not an object yields two
                    // products.
                    try {
                        val product = jsonArray.getJSONObject(i)
                        // Each product receives the list's shared flag.
                        products.add(WishListProductInfo.parse(product, urlProvider, isShared, backInStockAvailabilityUtil))
                    } catch (ignore: JSONException) {
                    }
                }
            }

            // imageUrl and productCount are not constructor parameters, so they are set
            // afterwards.
            return WishList(id, name, products, isShared).apply {
                this.imageUrl = imageUrl
                this.productCount = productCount
            }
        }
    }
}
