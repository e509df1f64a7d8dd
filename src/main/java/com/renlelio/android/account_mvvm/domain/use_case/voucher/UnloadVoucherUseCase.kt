/*
 * Asks the voucher holder's service to unload, taking no voucher id, on the IO dispatcher, and
 * returns its ApiResult of Unit as is.
 */
package com.renlelio.android.account_mvvm.domain.use_case.voucher

import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext
import app.network.result.ApiResult
import app.voucher.VoucherHolder

class UnloadVoucherUseCase(
        private val dispatcherContract: DispatcherProvider,
        private val voucherRepository: VoucherHolder) {

    suspend operator fun invoke(): ApiResult<Unit> = withContext(dispatcherContract.ioDispatcher) {
        voucherRepository.voucherService.unloadVoucher()
    }

}
