/*
 * Voucher badge labels that Gson reads from their display text, with toStringLabel giving back
 * that same text for each constant.
 */
package com.renlelio.android.core.db.entities

import com.google.gson.annotations.SerializedName

enum class VoucherBadgingLabel {
    @SerializedName("Redeemed")
    REDEEMED,
    @SerializedName("Expired")
    EXPIRED,
    @SerializedName("Activated")
    ACTIVATED,
    @SerializedName("You've entered")
    ENTERED,
    @SerializedName("New")
    NEW,
    @SerializedName("Ends tomorrow")
    ENDS_TOMORROW,
    @SerializedName("Ends today")
    ENDS_TODAY,
    @SerializedName("Selected")
    SELECTED;

    /**
     * Each branch repeats its constant's SerializedName text, so a new constant needs both
     * strings. The exhaustive when stops compiling if a branch is missing.
     */
    fun toStringLabel() = when (this) {
        REDEEMED -> "Redeemed"
        EXPIRED -> "Expired"
        ACTIVATED -> "Activated"
        ENTERED -> "You've entered"
        NEW -> "New"
        ENDS_TOMORROW -> "Ends tomorrow"
        ENDS_TODAY ->"Ends today"
        SELECTED -> "Selected"
    }
}
