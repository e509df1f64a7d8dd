package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as b_2

/**
 * Renaming a property leaves its annotated key, such as "shopperID", unchanged.
 */
data class PersonalisedBody(

    @field:b_2("shopperID")
    val shopperId: String,

    @field:b_2("rcs")
    val rcs: String
)
