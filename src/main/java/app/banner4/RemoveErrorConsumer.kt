/*
 * A removal error consumer: it casts the value to Throwable and calls handleError with a
 * RetryRemoveAction for the same product.
 */
package app.banner4

import io.reactivex.rxjava3.functions.Consumer

class RemoveErrorConsumer<T : Any>(
    val presenter: PlpWishListActionPresenter,
    val productId: String,
    val defaultSku: String,
    val position: Int
) : Consumer<T> {
    override fun accept(it: T) {
        presenter.handleError(
            it as Throwable,
            RetryRemoveAction(presenter, productId, defaultSku, position)
        )
    }
}
