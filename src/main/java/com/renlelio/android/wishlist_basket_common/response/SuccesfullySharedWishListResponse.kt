/*
 * Copies the shared link, the token and the gift card flag from a successful JSON reply into one
 * ShareToken that belongs to this response.
 */
package com.renlelio.android.wishlist_basket_common.response

import com.renlelio.android.wishlist_basket_common.model.ShareToken
import network.BaseResponse
import org.json.JSONObject

class SuccesfullySharedWishListResponse : BaseResponse() {

    val shareToken = ShareToken()

    private fun parse(serverResponse: String?) {
        val wlJson = JSONObject(serverResponse ?: "")
        shareToken.sharedLink = wlJson.optString(URL)
        shareToken.token = wlJson.optString(TOKEN)
        // A missing key gives an empty link or token and a false gift card flag.
        shareToken.giftCardEnabled = wlJson.optBoolean(GIFT_CARD_ENABLED)
    }

    override fun parseSuccess(serverResponse: String?) {
        parse(serverResponse)
    }

    private companion object {
        private const val URL = "url"
        private const val TOKEN = "token"
        private const val GIFT_CARD_ENABLED = "giftCardEnabled"
    }
}
