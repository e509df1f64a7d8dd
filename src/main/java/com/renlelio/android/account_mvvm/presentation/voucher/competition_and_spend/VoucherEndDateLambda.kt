package com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_common.s_2
import com.renlelio.android.core.db.entities.Voucher

class VoucherEndDateLambda(val voucher: Voucher, val endDate: String, val changedBits: Int) : Function2<Any?, Any?, Any?> {

    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        // Re-invokes VoucherDetails with the already formatted endDate. changedBits gets its
        // lowest bit set first.
        VoucherDetails(voucher, endDate, composer as Composer, s_2.r(changedBits or 1))
        return Unit
    }
}
