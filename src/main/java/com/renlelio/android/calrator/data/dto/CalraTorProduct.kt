/*
 * Gson model of a product, holding only its id string.
 */
package com.renlelio.android.calrator.data.dto

import com.google.gson.annotations.SerializedName

data class CalraTorProduct(
    @SerializedName("id") val id: String = ""
)
