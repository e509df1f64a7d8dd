/*
 * Defers a sort selection, passing position before id to the PlpView.
 */
package com.renlelio.android.plp

class ScrollToAction(val id: String, val position: Int) : (PlpView) -> Unit {

    override fun invoke(view: PlpView) {
        view.showSelectedSort(position, id)
    }


}
