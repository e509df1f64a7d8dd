package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both passwords default to empty strings, so a no-argument instance can be built.
 */
data class ChangePasswordRequestBody(
    @JsonField("currentPassword")
    val currentPassword: String = "",
    @JsonField("newPassword")
    val newPassword: String = "",
)
