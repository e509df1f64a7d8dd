package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Carries a list of impression IDs in one body under "impressionIds".
 */
data class ExperimentManagedImpressionBody(
    @JsonField("impressionIds")
    val impressionIds: List<String>,
)
