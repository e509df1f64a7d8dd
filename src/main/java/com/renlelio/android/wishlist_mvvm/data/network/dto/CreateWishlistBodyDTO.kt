/*
 * Gson body holding one required name, written under JSON key name.
 */
package com.renlelio.android.wishlist_mvvm.data.network.dto

import com.google.gson.annotations.SerializedName

data class CreateWishlistBodyDTO(
    @SerializedName("name")
    private val name: String
)
