package com.renlelio.android.pdp.domain.model.component_data.additional_messages

import com.google.gson.annotations.SerializedName as b_2

/**
 * index is a String, so sorting by it compares text: "10" sorts before "2".
 */
data class AdditionalMessage(
    @b_2("index")
    val index : String,
    @b_2("hasDescription")
    val hasDescription : Boolean,
    @b_2("message")
    val message : String
)
