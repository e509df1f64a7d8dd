/*
 * Gson body pairing a shopper ID with rcs, sent as shopperID and rcs.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

data class PersonalisedBody(

    @field:SerializedName("shopperID")
    val shopperId: String,

    @field:SerializedName("rcs")
    val rcs: String
)
