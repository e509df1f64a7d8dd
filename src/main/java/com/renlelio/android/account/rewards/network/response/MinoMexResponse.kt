package com.renlelio.android.account.rewards.network.response

import com.google.gson.annotations.SerializedName

import app.response.ResponseParser

import com.renlelio.android.account.model.RewardModelV1

import java.util.HashMap

/**
 * Used to deserialise a golden ticket reward object and its campaign state dictionary
 */
data class MinoMexResponse(
        @SerializedName("voucher")
        val minoMexReward: RewardModelV1? = null,
        @SerializedName("campaignIDstateDictionary")
        val campaignIDStateDictionary: HashMap<String, String>? = null
) : ResponseParser() {
    /**
     * The body is not read here; both fields stay as constructed, null when not supplied.
     */
    override fun parseSuccess(body: String?) {
    }
}
