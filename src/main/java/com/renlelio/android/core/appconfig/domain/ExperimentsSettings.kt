/*
 * Gson model holding a list of experiment settings, with an empty list as the default.
 */
package com.renlelio.android.core.appconfig.domain

import com.google.gson.annotations.SerializedName
import com.renlelio.android.core.appconfig.data.model.ExperimentSettings

data class ExperimentsSettings (
    @SerializedName("experiments")
    val experiments: List<ExperimentSettings> = emptyList()
)
