/*
 * Maps the loaded wish lists by storing a copy on the presenter, redrawing the rows with the
 * current model, and returning Unit. The input must be a List of WishList, or a ClassCastException
 * is thrown.
 */
package app.wishlist.elmelia

import com.renlelio.android.core.models.wishlist.WishList
import io.reactivex.rxjava3.functions.Function

class WishListsLoadedMapper<T : Any, R : Any>(private val presenter: ElmeLiaWishListPresenter) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: T): R {
        (o as List<WishList>).toList().also {
            presenter.wishLists = it
        }
        presenter.updateRowTypes(presenter.colorSizeModel)
        return Unit as R
    }
}
