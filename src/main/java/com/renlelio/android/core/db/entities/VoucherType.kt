package com.renlelio.android.core.db.entities

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JSON "dataMatrix" maps to CATERING. Other wire names also differ from the constant names.
 */
enum class VoucherType {
    @JsonField("dataMatrix")
    CATERING,
    @JsonField("competition")
    COMPETITION,
    @JsonField("spendReward")
    SPEND_REWARD,
    @JsonField("bookAndShow")
    BOOK_AND_SHOW,
    @JsonField("show")
    SHOW,
    @JsonField("copyAndGo")
    COPY_AND_GO,
    @JsonField("go")
    GO,
    @JsonField("multiChannel")
    MULTI_CHANNEL
}
