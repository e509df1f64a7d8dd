/*
 * Voucher statuses read by Gson. JSON "USED" becomes REDEEMED, and "Entered" is mixed case.
 */
package com.renlelio.android.core.db.entities

import com.google.gson.annotations.SerializedName

enum class VoucherStatus {
    @SerializedName("ACTIVE")
    ACTIVE,
    @SerializedName("EXPIRED")
    EXPIRED,
    @SerializedName("USED")
    REDEEMED,
    @SerializedName("Entered")
    ENTERED
}
