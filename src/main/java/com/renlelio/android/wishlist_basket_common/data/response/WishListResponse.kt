/*
 * Gson-mapped wish list response in which every field has a default. parseSuccess does nothing, so
 * values come from deserialization or a constructor. The secondary constructor builds an empty
 * instance and passes it to WishListCacheUpdater.update.
 */
package com.renlelio.android.wishlist_basket_common.data.response

import com.google.gson.annotations.SerializedName
import app.notify.availability2.AvailabilityNotificationPolicy
import app.response.ResponseParser
import app.support2.ImageUrlBuilder
import app.wishlist.cache.WishListCacheUpdater
import com.renlelio.android.core.models.wishlist.ShareToken
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.core.models.wishlist.WishListProductInfo

public data class WishListResponse(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("name")
        val name: String? = "",
        @SerializedName("message")
        val message: String? = "",
        @SerializedName("shareToken")
        val shareToken: ShareToken? = null,
        @SerializedName("wishlists")
        val wishLists: List<WishList> = emptyList(),
        @SerializedName("shared")
        val shared: Boolean? = false,
        @SerializedName("products")
        val products: List<WishListProductInfo>? = emptyList()
) : ResponseParser() {
    /**
     * True when errorInfo has a non-empty message or code; null values count as empty through
     * orEmpty.
     */
    fun hasErrors() = errorInfo.let {
        it.errorMessage.orEmpty().isNotEmpty() || it.errorCode.orEmpty().isNotEmpty()
    }

    override fun parseSuccess(input: String?) {
    }

    constructor(
        urlProvider: ImageUrlBuilder,
        stockBravaZoUtil: AvailabilityNotificationPolicy
    ) : this(
            id = "",
            name = "",
            message = "",
            shareToken = null,
            wishLists = emptyList(),
    ) {
        // Runs after the primary constructor and all property initializers, so pendingItems is
        // already an empty list when this instance is passed on.
        WishListCacheUpdater.update(
                it = this,
                urlProvider = urlProvider,
                policy = stockBravaZoUtil
        )
    }

    /**
     * Declared in the class body, so the data-class equals, hashCode, copy and toString ignore it.
     */
    val pendingItems: MutableList<Any> = mutableListOf()
}
