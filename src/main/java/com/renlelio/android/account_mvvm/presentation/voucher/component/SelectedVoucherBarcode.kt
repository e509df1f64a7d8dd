/*
 * Wraps a voucher's id, barcode bitmap and number as a composable lambda object; invoking it
 * renders VoucherImageInfo with those three stored values.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

class SelectedVoucherBarcode(private val voucherId: Long, private val voucherBarcodeBitmap: Bitmap, private val voucherNumber: String) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit = VoucherImageInfo(voucherId, voucherBarcodeBitmap = voucherBarcodeBitmap, voucherNumber = voucherNumber)
}
