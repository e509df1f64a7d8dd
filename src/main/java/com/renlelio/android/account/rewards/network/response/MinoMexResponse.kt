package com.renlelio.android.account.rewards.network.response

import com.google.gson.annotations.SerializedName as JsonField

import app.response.ResponseParser

import com.renlelio.android.account.model.RewardModelV1

import java.util.HashMap

/**
 * Used to deserialise a golden ticket reward object and its campaign state dictionary
 */
data class MinoMexResponse(
        @JsonField("voucher")
        val minoMexReward: RewardModelV1? = null,
        @JsonField("campaignIDstateDictionary")
        val campaignIDStateDictionary: HashMap<String, String>? = null
) : ResponseParser() {
    /**
     * The body is not read here; both fields stay as constructed, null when not supplied.
     */
    override fun parseSuccess(body: String?) {
    }
}
