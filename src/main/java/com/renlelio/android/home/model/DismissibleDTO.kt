/*
 * Gson fills each field from the JSON key of the same name; only trackingID and reshowAfterDays
 * are declared nullable, while the other four are non-null strings and booleans.
 */
package com.renlelio.android.home.model

import com.google.gson.annotations.SerializedName

data class DismissibleDTO(
    @SerializedName("componentID")
    val componentID: String,
    @SerializedName("accessibleTitle")
    val accessibleTitle: String,
    @SerializedName("trackingID")
    val trackingID: String?,
    @SerializedName("dismissOnClick")
    val dismissOnClick: Boolean,
    @SerializedName("reshowOnNewAppVersion")
    val reshowOnNewAppVersion: Boolean,
    @SerializedName("reshowAfterDays")
    val reshowAfterDays: Int?,
)
