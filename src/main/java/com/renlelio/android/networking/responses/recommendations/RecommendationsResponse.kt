/*
 * Maps a recommendations body into ResponseRecommendation through Gson.
 */
package com.renlelio.android.networking.responses.recommendations

import com.google.gson.Gson

import network.BaseResponse

class RecommendationsResponse(private val gson: Gson) : BaseResponse() {

    var response: ResponseRecommendation? = null

    override fun parseSuccess(body: String?) {
        // Gson returns null for a null or empty body, so response stays null.
        response = gson.fromJson(body, ResponseRecommendation::class.java)
    }
}
