package com.renlelio.android.core.db.entities

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JSON value "inactive" maps to RED and "active" maps to GREEN.
 */
enum class VoucherBadgingColor {
    @JsonField("inactive")
    RED,
    @JsonField("active")
    GREEN
}
