package app.lipstick

import checkout.presenter.CheckoutView

/** Passes [flag] to a view; [kind] selects which view type and call. */
internal class ViewBooleanAction(
    private val kind: Int,
    private val flag: Boolean
) : Function1<Any?, Unit> {

    /**
     * Kind 0 needs a LipstickView and every other kind needs a CheckoutView. A mismatched view
     * throws ClassCastException.
     */
    override fun invoke(mvpView: Any?) {
        when (kind) {
            0 -> (mvpView as LipstickView).setColorPickerEnabled(flag)
            else -> (mvpView as CheckoutView).showLoading(flag)
        }
    }

}
