/*
 * Redeems a voucher synchronously, choosing its identifier from an A/B setting and turning the
 * blocking reactive response into a VoucherResult success or error.
 */
package com.renlelio.android.account_mvvm.domain.use_case.voucher

import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.network.ApiException
import app.basket.state.BasketStateChecker
import app.voucher.result.VoucherResult
import rewards.VoucherManager

class RedeemVoucherUseCase(
        private val featureFlags: BasketStateChecker,
        private val voucherInteractor: VoucherManager) {

    fun redeem(voucher: Voucher, force: Boolean): VoucherResult {
        // The flag decides whether the voucher is identified by its id or by its number
        val voucherIdEnabled = featureFlags.repo.getAbSettings().rewardsV2Enabled
        // With the setting on, voucherId is sent and true is passed along; with it off,
        // voucherNumber is sent with false.
        val voucherIdentifier: String? = if (voucherIdEnabled) voucher.voucherId else voucher.voucherNumber
        return try {
            val redeemVoucherResponse = voucherInteractor.redeemVoucher(voucherIdentifier, voucherIdEnabled, force)
                    .blockingGet()
            VoucherResult.Success(redeemVoucherResponse.voucher)
        } catch (error: Throwable) {
            // Every failure becomes an Error; the flag only records whether it was an
            // ApiException.
            VoucherResult.Error(error is ApiException)
        }
    }

}
