package com.renlelio.android.core.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Carries a single feedback type string under the key feedbackType.
 */
data class ReviewFeedbackRequestBody(

    @JsonField("feedbackType")
    val feedbackType: String

)
