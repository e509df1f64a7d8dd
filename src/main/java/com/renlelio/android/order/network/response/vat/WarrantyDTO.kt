/*
 * Gson reads a warranty's description into this model; it stays null when the key is absent.
 */
package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName

data class WarrantyDTO(

    @SerializedName("warrantyDescription")
    val warrantyDescription: String? = null
)
