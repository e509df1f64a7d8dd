/*
 * Gson model wrapping one raw message text read from JSON.
 */
package com.renlelio.android.calrator.data.dto

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("message") val message: String = ""
)
