/*
 * Holds one message entry that Gson parses; index is kept as a string, not a number.
 */
package com.renlelio.android.pdp.domain.model.component_data.additional_messages

import com.google.gson.annotations.SerializedName

data class AdditionalMessage(
    @SerializedName("index")
    val index : String,
    @SerializedName("hasDescription")
    val hasDescription : Boolean,
    @SerializedName("message")
    val message : String
)
