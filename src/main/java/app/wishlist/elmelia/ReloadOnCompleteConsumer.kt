/*
 * When a load succeeds, the view title is refreshed and the emitted value is ignored.
 */
package app.wishlist.elmelia

import io.reactivex.rxjava3.functions.Consumer

class ReloadOnCompleteConsumer<T : Any>(private val presenter: ElmeLiaWishListPresenter) : Consumer<T> {
  override fun accept(it: T) {
    presenter.viewState.updateTitle()
  }
}
