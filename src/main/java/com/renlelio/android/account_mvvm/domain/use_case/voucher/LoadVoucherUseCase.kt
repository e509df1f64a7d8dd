/*
 * Loads a voucher by id through the voucher holder's service, runs the call on the IO dispatcher
 * and returns that service's ApiResult to the caller as is.
 */
package com.renlelio.android.account_mvvm.domain.use_case.voucher

import com.renlelio.android.core.db.entities.Voucher
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.withContext
import app.network.result.ApiResult
import app.voucher.VoucherHolder

class LoadVoucherUseCase(
        private val dispatcherContract: DispatcherProvider,
        private val voucherRepository: VoucherHolder) {

    suspend operator fun invoke(voucherId: String): ApiResult<Voucher> = withContext(dispatcherContract.ioDispatcher) {
        voucherRepository.voucherService.loadVoucher(voucherId)
    }

}
