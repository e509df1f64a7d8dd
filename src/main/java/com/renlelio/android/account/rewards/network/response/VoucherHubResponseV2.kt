package com.renlelio.android.account.rewards.network.response

import com.google.gson.annotations.SerializedName as JsonField

import app.response.ResponseParser

import com.renlelio.android.account.model.RewardModelV2

/**
 * Used to deserialise a list of Vouchers and a coming soon date
 */
data class VoucherHubResponseV2(
    @JsonField("vouchers")
    var vouchers: List<RewardModelV2> = ArrayList(),
    @JsonField("comingSoonDate")
    var comingSoonDate: String? = null
) : ResponseParser() {
    /**
     * The body is not read here; vouchers defaults to an empty list and comingSoonDate to null.
     */
    override fun parseSuccess(body: String?) {
    }
}
