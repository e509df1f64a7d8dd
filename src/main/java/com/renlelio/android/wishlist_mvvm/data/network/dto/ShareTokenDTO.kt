/*
 * Gson model of a share token, its link and gift-card flag.
 */
package com.renlelio.android.wishlist_mvvm.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; JSON url fills
 * sharedLink.
 */
data class ShareTokenDTO(
    @SerializedName("token")
    private val token: String? = "",
    @SerializedName("url")
    private val sharedLink: String? = "",
    @SerializedName("giftCardEnabled")
    private val giftCardEnabled: Boolean? = false
)
