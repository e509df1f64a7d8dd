package com.renlelio.android.account.rewards.network.response

import com.google.gson.annotations.SerializedName

import app.response.ResponseParser

import com.renlelio.android.account.model.RewardModelV1

/**
 * Used to deserialise a list of Vouchers, a coming soon date, a minoMex response and countdown vouchers
 */
data class VoucherHubResponseV1(
        @SerializedName("vouchers")
        var vouchers: List<RewardModelV1> = ArrayList(),
        @SerializedName("comingSoonDate")
        var comingSoonDate: String? = null,
        @SerializedName("minoMexResponse")
        val minoMexResponse: MinoMexResponse? = null,
        @SerializedName("countdownVouchers")
        val countdownVouchers: List<RewardModelV1>? = null
) : ResponseParser() {
    /**
     * The body is not read here; vouchers defaults to an empty list and the other fields to null.
     */
    override fun parseSuccess(body: String?) {
    }
}
