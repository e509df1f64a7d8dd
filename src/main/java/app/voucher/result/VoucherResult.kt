/*
 * Outcome of a voucher operation: a Success with a nullable Voucher, or an Error flagging API
 * exceptions.
 */
package app.voucher.result

import com.renlelio.android.core.db.entities.Voucher

sealed class VoucherResult {
    /**
     * Success may still carry no voucher, so callers must null-check it.
     */
    data class Success(val voucher: Voucher?) : VoucherResult()

    data class Error(val isApiException: Boolean) : VoucherResult()
}
