/*
 * Looks up a scanned barcode through the backend API, parses the reply with a response
 * transformer, and reports the barcode as found, not found or an error.
 */
package com.renlelio.android.scan.domain

import app.barcode.BarcodeProductDetails
import app.barcode.BarcodeResponseParser
import app.barcode.BffApiHolder
import app.network.response.ResponseTransformer
import kotlinx.coroutines.rx3.await
import logging.AppLogger
import kotlin.coroutines.cancellation.CancellationException

/**
 *  This class handles business logic behind
 *  Scanning a barcode whether it exists, and actual details returned.
 */

class CheckBarcodeUseCase(private val retrofitService: BffApiHolder) {

    sealed class CheckBarcodeResult {
        data class BarcodeFound(val newBarcodeResult: BarcodeProductDetails, val barcode: String) : CheckBarcodeResult()
        data object BarcodeNotFound : CheckBarcodeResult()
        data class Error(val throwable: Throwable) : CheckBarcodeResult()
    }

    suspend operator fun invoke(barcode: String?): CheckBarcodeResult {
        return try {
            // Null, empty or blank input returns BarcodeNotFound without any network call. Other
            // input is sent unchanged, including surrounding whitespace.
            val trimmedBarcode = barcode?.takeIf { it.isNotBlank() }
                ?: return CheckBarcodeResult.BarcodeNotFound

            // The transformer is applied to the Rx stream through lift, and await suspends until
            // the stream yields the parser.
            val barcodeResponseParser = retrofitService.bffApi.getProductByBarcode(trimmedBarcode)
                .lift<BarcodeResponseParser>(
                    ResponseTransformer(BarcodeResponseParser())
                )
                .await()

            // If the parser's result is null, !! throws. The catch below turns that into an Error
            // result, so BarcodeNotFound comes only from blank input.
            CheckBarcodeResult.BarcodeFound(barcodeResponseParser.result!!, trimmedBarcode)
        } catch (exception: Exception) {
            // Cancellation is rethrown before logging, so it is neither logged nor reported as
            // Error.
            if (exception is CancellationException) throw exception
            AppLogger.instance.error(exception)
            CheckBarcodeResult.Error(exception)
        }
    }
}
