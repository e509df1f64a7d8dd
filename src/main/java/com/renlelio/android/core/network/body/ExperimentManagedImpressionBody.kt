/*
 * Request body that carries a list of impression IDs under the impressionIds key.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

data class ExperimentManagedImpressionBody(
    @SerializedName("impressionIds")
    val impressionIds: List<String>,
)
