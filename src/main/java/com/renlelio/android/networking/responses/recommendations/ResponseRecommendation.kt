package com.renlelio.android.networking.responses.recommendations

import c8.b_2

/**
 * recommendations defaults to null, so callers must null-check before reading it.
 */
data class ResponseRecommendation(
        @b_2("recommendations") val recommendations: Recommendations? = null
)
