/*
 * Deferred ChanelView call that stores the six refinement arguments and later passes them to
 * openRefinements unchanged and in the same order.
 */
package app.chanel3

class ChanelRefinementsAction(
    private val uuid: String,
    private val title: Int,
    private val stringProvider: Boolean,
    private val enabled: Boolean,
    private val v: Boolean,
    private val categoryCrumbs: List<String>,
) : Function1<ChanelView, Unit> {
    override fun invoke(p0: ChanelView) {
        p0.openRefinements(uuid, title, stringProvider, enabled, v, categoryCrumbs)
    }
}
