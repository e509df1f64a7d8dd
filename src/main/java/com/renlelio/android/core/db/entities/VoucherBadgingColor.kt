package com.renlelio.android.core.db.entities

import json.JsonField

/**
 * The JSON value "inactive" maps to RED and "active" maps to GREEN.
 */
enum class VoucherBadgingColor {
    @JsonField("inactive")
    RED,
    @JsonField("active")
    GREEN
}
