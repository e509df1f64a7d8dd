package com.renlelio.android.account.rewards.network.response

import com.google.gson.annotations.SerializedName as JsonField

import app.response.ResponseParser

import com.renlelio.android.account.model.RewardModelV1

/**
 * Used to deserialise a list of Vouchers, a coming soon date, a minoMex response and countdown vouchers
 */
data class VoucherHubResponseV1(
        @JsonField("vouchers")
        var vouchers: List<RewardModelV1> = ArrayList(),
        @JsonField("comingSoonDate")
        var comingSoonDate: String? = null,
        @JsonField("minoMexResponse")
        val minoMexResponse: MinoMexResponse? = null,
        @JsonField("countdownVouchers")
        val countdownVouchers: List<RewardModelV1>? = null
) : ResponseParser() {
    /**
     * The body is not read here; vouchers defaults to an empty list and the other fields to null.
     */
    override fun parseSuccess(body: String?) {
    }
}
