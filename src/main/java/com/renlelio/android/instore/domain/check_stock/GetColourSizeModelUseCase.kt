/*
 * Loads sizes for a product through the provider's interactor, maps them into a ColorSizeModel and
 * returns the outcome as a ColorSizeModelResult instead of throwing.
 */
package com.renlelio.android.instore.domain.check_stock

import app.product.colorsize.ColorSizeFlow
import app.product.colorsize.ColorSizeModelMapper
import app.util2.singleIoToMain
import com.renlelio.android.product_common.models.NewProductDetails
import kotlinx.coroutines.rx3.await
import kotlin.coroutines.cancellation.CancellationException

class GetColourSizeModelUseCase(
    private val colorSizeModelProvider: ColorSizeFlow,
) {

    suspend operator fun invoke(productDetails: NewProductDetails): ColorSizeModelResult {
        return try {
            val colorSizeModel = colorSizeModelProvider.productInteractor
                .loadProductSizes(productDetails)
                .map(
                    ColorSizeModelMapper(
                        colorSizeModelProvider,
                        productDetails
                    )
                )
                .singleIoToMain()
                .await()
            ColorSizeModelResult.Success(colorSizeModel)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops; every other failure
            // becomes an Error.
            if (throwable is CancellationException) throw throwable
            ColorSizeModelResult.Error(throwable)
        }
    }
}
