/*
 * Fetches a product's messages from the API, maps them, and reports Loaded or Error, logging
 * failures.
 */
package com.renlelio.android.calrator.data.repository

import logging.AppLogger
import app.obsania.CalraTorApi
import app.callaza.MessagesState
import kotlin.coroutines.cancellation.CancellationException

class CalraTorRepositoryImpl(
    val calraTorService: CalraTorApi,
) : CalraTorRepository {

    override suspend fun getCalraTorForProduct(
        productId: String, storeId: String, storeCode: String
    ): MessagesState {
        return try {
            val calraTorMessages =
                calraTorService.getCalraTor(productId, storeId, storeCode).toMessageParts()
            // A missing product or no messages counts as Error; null slots still count as entries.
            if ((calraTorMessages == null) || calraTorMessages.isEmpty()) MessagesState.Error
            else MessagesState.Loaded(calraTorMessages)
        } catch (t: Throwable) {
            // Rethrown so coroutine cancellation propagates instead of becoming Error.
            if (t is CancellationException) throw t
            AppLogger.logger.error(t)
            MessagesState.Error
        }
    }

}
