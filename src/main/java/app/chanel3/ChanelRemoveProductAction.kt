/*
 * Deferred removeProduct call; the constructor takes productId first, but invoke passes index
 * first.
 */
package app.chanel3

class ChanelRemoveProductAction(
    private val productId: String,
    private val index: Int,
) : Function1<ChanelView, Unit> {
    override fun invoke(p0: ChanelView) {
        p0.removeProduct(index, productId)
    }
}
