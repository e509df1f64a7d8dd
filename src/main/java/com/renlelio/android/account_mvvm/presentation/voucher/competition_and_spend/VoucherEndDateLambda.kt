/*
 * Re-invokes VoucherDetails with a captured voucher and a preformatted end date, as the Function2
 * that Compose calls for recomposition.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.core.db.entities.Voucher

class VoucherEndDateLambda(val voucher: Voucher, val endDate: String, val changedBits: Int) : Function2<Any?, Any?, Any?> {

    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        // The incoming changed argument is unused; the flags come only from changedBits.
        VoucherDetails(voucher, endDate, composer as Composer, updateChangedFlags(changedBits or 1))
        return Unit
    }
}
