/*
 * Declares the back-in-stock and pre-order notify-when-available calls; each sends request details
 * and wraps the parsed reply, or an error, in ApiResult.
 */
package com.renlelio.android.notifyWhenAvailable.data.repository

import app.network.result.ApiResult
import com.renlelio.android.core.models.notify_availability.BravaZoRequestDetails
import com.renlelio.android.notifyWhenAvailable.data.network.BravaZoDTO

interface NotifyWhenAvailableRepository {
    suspend fun postBackInStock(details: BravaZoRequestDetails): ApiResult<BravaZoDTO>
    suspend fun postPreOrder(details: BravaZoRequestDetails): ApiResult<BravaZoDTO>
}
