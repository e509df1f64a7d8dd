/*
 * Holds one feedback type string, sent as JSON under the key feedbackType.
 */
package com.renlelio.android.core.models

import com.google.gson.annotations.SerializedName

data class ReviewFeedbackRequestBody(

    @SerializedName("feedbackType")
    val feedbackType: String

)
