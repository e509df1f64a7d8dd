/*
 * Parses a wish list reply into name, id and message strings, a share token, a list of wish lists
 * and a list of product entries. The injected URL provider and back-in-stock helper are passed to
 * every WishList and WishListProductInfo parse. isRequestError reads the inherited errorInfo, not
 * the parsed data. parseSuccess adds to both lists without clearing them first.
 */
package com.renlelio.android.wishlist_basket_common.response

import com.renlelio.android.wishlist_basket_common.model.ShareToken
import com.renlelio.android.wishlist_basket_common.model.WishList
import com.renlelio.android.wishlist_basket_common.model.WishListProductInfo
import network.BaseResponse
import urls.UrlProvider
import stock.BackInStockAvailabilityUtil
import org.json.JSONObject

class WishListResponse(
    private val urlProvider: UrlProvider,
    private val backInStockAvailabilityUtil: BackInStockAvailabilityUtil
) : BaseResponse() {

    var name: String = ""
    var id: String = ""
    var message: String = ""
    var shareToken: ShareToken = ShareToken()
    var allWishList: MutableList<WishList> = mutableListOf()
    var products: MutableList<WishListProductInfo> = mutableListOf()

    /**
     * True when errorInfo.secondary or errorInfo.primary is non-null and non-empty. secondary is
     * checked first, but either one is enough.
     */
    val isRequestError: Boolean
        get() {
            val secondary = errorInfo.secondary
            if (secondary != null && secondary.isNotEmpty()) {
                return true
            }
            val primary = errorInfo.primary
            return primary != null && primary.isNotEmpty()
        }

    override fun parseSuccess(serverResponse: String?) {
        val responseJo = JSONObject(serverResponse ?: "")
        // Each string is overwritten only when its key is present, so a missing key keeps the
        // empty default.
        if (responseJo.has(NAME)) {
            name = responseJo.optString(NAME)
        }

        if (responseJo.has(ID)) {
            id = responseJo.optString(ID)
        }

        if (responseJo.has(MESSAGE)) {
            message = responseJo.optString(MESSAGE)
        }
        // The share token is parsed from the whole reply object, not from a nested key.
        shareToken.parse(responseJo)

        if (responseJo.has(WISHLISTS)) {
            val dataArray = responseJo.optJSONArray(WISHLISTS)
            dataArray?.let {
                val length = it.length()
                (0 until length).forEach { index ->
                    val jsonObj = it.getJSONObject(index)
                    allWishList.add(WishList.parse(jsonObj, urlProvider, backInStockAvailabilityUtil))
                }
            }
        }

        // Products are read when either key is present. A missing "shared" becomes false and is
        // passed to every product, so a reply with only "products" parses each product with shared
        // = false.
        if (responseJo.has(SHARED) || responseJo.has(PRODUCTS)) {
            val shared = responseJo.optBoolean(SHARED)

            val dataArray = responseJo.optJSONArray(PRODUCTS)
            dataArray?.let {
                val length = it.length()
                (0 until length).forEach { index ->
                    val jsonObj = it.getJSONObject(index)
                    products.add(WishListProductInfo.parse(jsonObj, urlProvider, shared, backInStockAvailabilityUtil))
                }
            }
        }
    }

    companion object {
        const val ID = "id"
        const val NAME = "name"
        private const val PRODUCTS = "products"
        private const val MESSAGE = "message"
        private const val SHARED = "shared"
        private const val WISHLISTS = "wishlists"
    }
}
