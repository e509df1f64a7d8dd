/*
 * Wraps AddSyriTraLocalItem entries under the JSON key saveForLaterItems, exposed in Kotlin as
 * list.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

data class AddSyriTraLocalListRequestBody(

    @SerializedName("saveForLaterItems")
    val list: List<AddSyriTraLocalItem>
)
