package com.renlelio.android.core.models.notify_availability

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields may be null, and type is a plain String that nothing here limits to EMAIL or
 * ANDROIDPUSH.
 */
data class Recipient(
    @JsonField("type")
    val type: String? = null,
    @JsonField("toAddress")
    val toAddress: String? = null
)
