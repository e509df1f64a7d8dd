/*
 * Holds the selected voucher's data and two click callbacks as a composable lambda object;
 * invoking it renders SelectedVoucherState with all six values in constructor order.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

/**
 * Barcode, number and expiry may be null and reach SelectedVoucherState unchanged, so that
 * composable decides how missing values appear.
 */
class SelectedVoucherContent(private val barcodeBitmap: Bitmap?, private val voucherNumber: String?,
                             private val voucherExpiry: String?,
                             private val voucherId: Long,
                             private val onShopNowButtonClick: () -> Unit,
                             private val onDeselectRewardButtonClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() = SelectedVoucherState(barcodeBitmap, voucherNumber,voucherExpiry,voucherId,onShopNowButtonClick,onDeselectRewardButtonClick)
}
