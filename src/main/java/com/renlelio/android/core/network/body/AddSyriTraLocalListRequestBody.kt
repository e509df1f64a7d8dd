package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The property is named list but is serialized under the "saveForLaterItems" key.
 */
data class AddSyriTraLocalListRequestBody(

    @JsonField("saveForLaterItems")
    val list: List<AddSyriTraLocalItem>
)
