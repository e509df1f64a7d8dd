/*
 * Sealed result of a QR code scan: a product id, a URL, or an illegal code.
 */
package com.renlelio.android.scan.domain

class QrScanModels {

    sealed class ScanResult {
        data class FoundProductId(val productId: String) : ScanResult()
        data class FoundUrl(val url: String) : ScanResult()
        data object IllegalQrCode : ScanResult()
    }

}
