/*
 * Password-change payload; a field left out of the constructor becomes an empty string.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequestBody(
    @SerializedName("currentPassword")
    val currentPassword: String = "",
    @SerializedName("newPassword")
    val newPassword: String = "",
)
