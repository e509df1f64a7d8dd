/*
 * Gson-mapped error response whose "response" array holds entries with a message and statusCode.
 * It answers whether any entry carries one of two specific status codes, and a missing array
 * answers false.
 */
package com.renlelio.android.wishlist_mvvm.data.network.dto

import com.google.gson.annotations.SerializedName

data class WishlistErrorDTO(
    @SerializedName("response") private val errors: List<Error>? = null,
) {

    data class Error(
        @SerializedName("message") private val message: String? = null,
        @SerializedName("statusCode") private val statusCode: String? = null,
    ) {
        fun getStatusCode() = statusCode
    }

    fun isWishlistFullError(): Boolean {
        errors?.forEach {
            if (it.getStatusCode() == "1x0040008") return true
        }
        return false
    }

    fun isMaxWishlistLimit(): Boolean {
        errors?.forEach {
            if (it.getStatusCode() == "1x0090002") return true
        }
        return false
    }

}
