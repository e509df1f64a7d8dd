package com.renlelio.android.account.rewards.network.response

import com.google.gson.annotations.SerializedName

import app.response.ResponseParser

import com.renlelio.android.account.model.RewardModelV2

/**
 * Used to deserialise a list of Vouchers and a coming soon date
 */
data class VoucherHubResponseV2(
    @SerializedName("vouchers")
    var vouchers: List<RewardModelV2> = ArrayList(),
    @SerializedName("comingSoonDate")
    var comingSoonDate: String? = null
) : ResponseParser() {
    /**
     * The body is not read here; vouchers defaults to an empty list and comingSoonDate to null.
     */
    override fun parseSuccess(body: String?) {
    }
}
