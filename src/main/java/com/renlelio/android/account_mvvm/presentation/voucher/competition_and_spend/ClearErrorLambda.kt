/*
 * Wraps a no-argument callback as a Function0 that runs it once per call and returns Unit.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend

class ClearErrorLambda(val caseIndex: Int, val callback: () -> Unit) : Function0<Any?> {

    override operator fun invoke(): Any? {
        // Every branch, else included, does the same thing, so any caseIndex value gives identical
        // behaviour.
        when(caseIndex){
            0 -> {
                callback.invoke()
                return Unit
            }

            1 ->{
                callback.invoke()
                return Unit
            }

            2 ->{
                callback.invoke()
                return Unit
            }

            else ->{
                callback.invoke()
                return Unit
            }
        }
    }
}
