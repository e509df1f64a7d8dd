/*
 * Defers a scroll, sending the stored index to the PlpView's scrollToPosition.
 */
package com.renlelio.android.plp

class SelectTabAction(val index: Int) : (PlpView) -> Unit {

    override fun invoke(view: PlpView) {
        view.scrollToPosition(index)
    }


}
