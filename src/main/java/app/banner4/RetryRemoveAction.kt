/*
 * A retry callback that reruns removeProductFromWishLists with the stored position, product id and
 * default SKU.
 */
package app.banner4

internal class RetryRemoveAction(
    val presenter: PlpWishListActionPresenter,
    val productId: String,
    val defaultSku: String,
    val position: Int
) : () -> Unit {
    override fun invoke() {
        presenter.removeProductFromWishLists(position, productId, defaultSku)
    }
}
