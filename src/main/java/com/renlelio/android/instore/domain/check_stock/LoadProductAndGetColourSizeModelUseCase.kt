/*
 * Loads the colour-size model directly from a product id and design id and returns it as a
 * ColorSizeResult.
 */
package com.renlelio.android.instore.domain.check_stock

import app.product.colorsize.ColorSizeFlow
import app.util2.singleIoToMain
import kotlinx.coroutines.rx3.await
import kotlin.coroutines.cancellation.CancellationException

class LoadProductAndGetColourSizeModelUseCase(
    private val colorSizeModelProvider: ColorSizeFlow
) {

    suspend operator fun invoke(productId: String, designId: String): ColorSizeResult {
        return try {
            val colorSizeModel = colorSizeModelProvider
                .loadProductColorSize(productId, designId)
                .singleIoToMain()
                .await()
            ColorSizeResult.Success(colorSizeModel)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine stops; other failures, including load
            // errors, become ColorSizeResult.Error.
            if (throwable is CancellationException) throw throwable
            ColorSizeResult.Error(throwable)
        }
    }
}
