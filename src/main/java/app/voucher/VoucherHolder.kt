/*
 * Exposes a VoucherService publicly while implementing VoucherAccess.
 */
package app.voucher

import com.renlelio.android.account_mvvm.data.service.VoucherService

class VoucherHolder(
    val voucherService: VoucherService
) : VoucherAccess
