/*
 * Passes the captured flag to the view's setLoading call.
 */
package app.lipstick

internal class ViewFlagAction(
    private val flag: Boolean
) : Function1<LipstickView, Unit> {
    override fun invoke(mvpView: LipstickView) {
        mvpView.setLoading(flag)
    }

}
