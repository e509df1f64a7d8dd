package com.renlelio.android.account_mvvm.domain.use_case.voucher

import android.graphics.Bitmap
import app.image.ImageLoader
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext

class CreateMultichannelBarcodeUseCase(
        private val dispatcherContract: DispatcherProvider,
        private val barcodeInteractor: ImageLoader) {

    /**
     * Never returns null. Width and height must be positive, because the fallback bitmap cannot be
     * created otherwise.
     */
    suspend operator fun invoke(voucherNumber: String, width: Int, height: Int): Bitmap {
        // Falls back to an empty bitmap of the requested size when no barcode could be created
        return withContext(dispatcherContract.ioDispatcher) { barcodeInteractor.createBitmap(width, height, voucherNumber) ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) }
    }

}
