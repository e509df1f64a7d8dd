package com.renlelio.android.core.db.entities

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each JSON string here is repeated in toStringLabel, so change both together.
 */
enum class VoucherBadgingLabel {
    @JsonField("Redeemed")
    REDEEMED,
    @JsonField("Expired")
    EXPIRED,
    @JsonField("Activated")
    ACTIVATED,
    @JsonField("You've entered")
    ENTERED,
    @JsonField("New")
    NEW,
    @JsonField("Ends tomorrow")
    ENDS_TOMORROW,
    @JsonField("Ends today")
    ENDS_TODAY,
    @JsonField("Selected")
    SELECTED;

    /**
     * The when is exhaustive, so a new constant will not compile until it gets a label here.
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
