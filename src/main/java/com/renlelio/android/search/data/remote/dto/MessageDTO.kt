/*
 * Wraps a single "message" string from a remote JSON response.
 */
package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MessageDTO(
    @SerializedName("message")
    val message: String = ""
)
