package com.renlelio.android.home.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only trackingID and reshowAfterDays may be null; every other field is non-null and has no
 * default.
 */
data class DismissibleDTO(
    @JsonField("componentID")
    val componentID: String,
    @JsonField("accessibleTitle")
    val accessibleTitle: String,
    @JsonField("trackingID")
    val trackingID: String?,
    @JsonField("dismissOnClick")
    val dismissOnClick: Boolean,
    @JsonField("reshowOnNewAppVersion")
    val reshowOnNewAppVersion: Boolean,
    @JsonField("reshowAfterDays")
    val reshowAfterDays: Int?,
)
