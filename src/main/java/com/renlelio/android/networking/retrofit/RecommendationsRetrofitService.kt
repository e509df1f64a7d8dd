/*
 * Requests recommendations and carries an rcs value from one call to the next. Each request body
 * sends the rcs stored by the last successful response, and each new response overwrites it under
 * the same preference key.
 */
package com.renlelio.android.networking.retrofit

import api.ApiService
import io.reactivex.rxjava3.core.Single as p_2
import cf.f
import com.google.gson.Gson
import com.renlelio.android.core.network.body.RecommendationBody
import com.renlelio.android.networking.responses.recommendations.RecommendationsResponse
import os.h_2
import preferences.TimestampStore

class RecommendationsRetrofitService(
    private val api: ApiService,
    private val gson: Gson,
    private val sharedPreferencesManager: TimestampStore
) {

    fun getRecommendations(rcsId: String?): p_2<RecommendationsResponse> {
        // stores the returned rcs value once the request succeeds
        return h_2<RecommendationsResponse>(
            api.fetchRecommendations(recommendationBody(rcsId)).k(f(RecommendationsResponse(gson)))
        ) {
            handleRecommendations(it)
        }
    }

    private fun recommendationBody(rcsId: String?): RecommendationBody {
        // A null rcsId is sent as an empty string. The two OSPApp constants are always sent, in
        // this order.
        return RecommendationBody(rcsId ?: "", listOf(OSP_APP_1, OSP_APP_2), getRecommendationId())
    }

    private fun handleRecommendations(response: RecommendationsResponse) {
        // A response without an rcs value stores an empty string, so the earlier value is replaced
        // rather than kept.
        sharedPreferencesManager.sharedPreferences.edit().putString(
            "rcs_key",
            response.response?.recommendations?.rcs ?: ""
        ).apply()
    }

    private fun getRecommendationId(): String {
        // Returns an empty string when nothing has been stored yet.
        return sharedPreferencesManager.sharedPreferences.getString("rcs_key", "") ?: ""
    }

    private companion object {
        @Deprecated(message = "Remove this once it is identified what is this code is for.")
        private const val OSP_APP_1 = "OSPApp1"

        @Deprecated(message = "Remove this once it is identified what is this code is for.")
        private const val OSP_APP_2 = "OSPApp2"
    }
}
