/*
 * Pairs decoded scan text with whether it came from a QR code.
 */
package com.renlelio.android.scan.model

data class DecodeResult(val data: String, val isQrCode: Boolean)
