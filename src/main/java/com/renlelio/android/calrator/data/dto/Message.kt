package com.renlelio.android.calrator.data.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The message text defaults to an empty string.
 */
data class Message(
    @JsonField("message") val message: String = ""
)
