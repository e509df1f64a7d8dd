package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All fields are nullable with no defaults, so each must be passed, even null.
 */
data class BasketError(@JsonField("status") val status: String?,
                       @JsonField("id") val id: String?,
                       @JsonField("message") val message: String?,
                       @JsonField("code") val code: String?)
