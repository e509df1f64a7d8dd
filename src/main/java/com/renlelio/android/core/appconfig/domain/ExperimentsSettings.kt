package com.renlelio.android.core.appconfig.domain

import com.google.gson.annotations.SerializedName as b_2
import com.renlelio.android.core.appconfig.data.model.ExperimentSettings

/**
 * Defaults to an empty list when no experiments are supplied.
 */
data class ExperimentsSettings (
    @b_2("experiments")
    val experiments: List<ExperimentSettings> = emptyList()
)
