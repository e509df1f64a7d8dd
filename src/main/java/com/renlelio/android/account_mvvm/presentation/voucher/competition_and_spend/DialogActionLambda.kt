/*
 * Bundles a callback with a captured value as a Function0 whose caseIndex selects the cast and the
 * call, returning Unit.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend

import actions.ActionCallback
import androidx.compose.runtime.MutableState
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.pdp.domain.model.component_data.express_checkout.ExpressCheckoutVariant
import app.onboarding2.OnboardingScreenItem

class DialogActionLambda(val callback: ActionCallback, val value: Any?, val caseIndex: Int) : Function0<Any?> {

    override operator fun invoke(): Any? {

        when(caseIndex){
            0 -> {
                (callback as (Voucher) -> Unit).invoke(value as Voucher)
                return Unit
            }
            // This case passes false where ClickActionLambda's matching case passes true.
            1 -> {
                (callback as ((OnboardingScreenItem, Boolean) -> Unit)).invoke(value as OnboardingScreenItem, false)
                return Unit
            }
            // Only the variant's isShipFromStore flag reaches the callback.
            2 -> {
                (callback as ((Boolean) -> Unit)).invoke(
                        (value as ExpressCheckoutVariant).isShipFromStore)

                return Unit
            }
            else ->{
                (callback as (() -> Unit)).invoke()
                (value as MutableState<Boolean>).value = true
                // After the callback runs, the flag is set to true, the reverse of
                // ClickActionLambda's else branch, which clears it.
                return Unit
            }
        }

    }
}
