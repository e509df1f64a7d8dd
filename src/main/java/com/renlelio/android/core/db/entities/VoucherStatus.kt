package com.renlelio.android.core.db.entities

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JSON "USED" maps to REDEEMED, and "Entered" is matched in mixed case.
 */
enum class VoucherStatus {
    @JsonField("ACTIVE")
    ACTIVE,
    @JsonField("EXPIRED")
    EXPIRED,
    @JsonField("USED")
    REDEEMED,
    @JsonField("Entered")
    ENTERED
}
