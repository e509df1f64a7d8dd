/*
 * Defers showCounts on a PlpView with both integers and the flag, in order.
 */
package com.renlelio.android.plp

class SetSelectionAction(val firstValue: Int, val secondValue: Int, val flag: Boolean) : (PlpView) -> Unit {

    override fun invoke(plpView: PlpView) {
        plpView.showCounts(firstValue, secondValue, flag)
    }

}
