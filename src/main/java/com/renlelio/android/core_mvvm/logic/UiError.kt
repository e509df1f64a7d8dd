/*
 * Gson model pairing an optional API error with a runnable that retries the failed action.
 */
package com.renlelio.android.core_mvvm.logic

import com.google.gson.annotations.SerializedName
import com.renlelio.android.core.network.ApiException

data class UiError(
        @SerializedName("error")
        val error: ApiException?,
        @SerializedName("retryRunnable")
        val retryRunnable: Runnable,
)
