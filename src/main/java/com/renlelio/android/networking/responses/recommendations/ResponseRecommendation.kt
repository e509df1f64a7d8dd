package com.renlelio.android.networking.responses.recommendations

import com.google.gson.annotations.SerializedName as b_2

/**
 * recommendations defaults to null, so callers must null-check before reading it.
 */
data class ResponseRecommendation(
        @b_2("recommendations") val recommendations: Recommendations? = null
)
