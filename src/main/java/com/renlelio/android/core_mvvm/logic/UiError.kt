package com.renlelio.android.core_mvvm.logic

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.core.network.ApiException

/**
 * error may be null, but a retry action is always required.
 */
data class UiError(
        @JsonField("error")
        val error: ApiException?,
        @JsonField("retryRunnable")
        val retryRunnable: Runnable,
)
