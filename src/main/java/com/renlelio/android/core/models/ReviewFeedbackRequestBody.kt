package com.renlelio.android.core.models

import json.JsonField

/**
 * Carries a single feedback type string under the key feedbackType.
 */
data class ReviewFeedbackRequestBody(

    @JsonField("feedbackType")
    val feedbackType: String

)
