/*
 * Top-level Gson wrapper; recommendations stays null when the body lacks that key.
 */
package com.renlelio.android.networking.responses.recommendations

import com.google.gson.annotations.SerializedName

data class ResponseRecommendation(
        @SerializedName("recommendations") val recommendations: Recommendations? = null
)
