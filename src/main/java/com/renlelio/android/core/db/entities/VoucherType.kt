/*
 * Voucher types that Gson matches from their JSON values. Several JSON values differ from the
 * constant names.
 */
package com.renlelio.android.core.db.entities

import com.google.gson.annotations.SerializedName

enum class VoucherType {
    /**
     * Gson reads "dataMatrix" as CATERING, so searching for either name alone won't find the
     * other.
     */
    @SerializedName("dataMatrix")
    CATERING,
    @SerializedName("competition")
    COMPETITION,
    @SerializedName("spendReward")
    SPEND_REWARD,
    @SerializedName("bookAndShow")
    BOOK_AND_SHOW,
    @SerializedName("show")
    SHOW,
    @SerializedName("copyAndGo")
    COPY_AND_GO,
    @SerializedName("go")
    GO,
    @SerializedName("multiChannel")
    MULTI_CHANNEL
}
