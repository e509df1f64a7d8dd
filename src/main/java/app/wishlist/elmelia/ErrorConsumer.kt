package app.wishlist.elmelia

import io.reactivex.rxjava3.functions.Consumer

/**
 * t must be a Throwable and viewState a ElmeLiaWishListViewImpl, or a ClassCastException is
 * thrown. Retry calls back into presenter.retry().
 */
class ErrorConsumer<T : Any>(private val presenter: ElmeLiaWishListPresenter) : Consumer<T> {
  override fun accept(t: T) {
    (presenter.viewState as ElmeLiaWishListViewImpl).run {
      showRetry({ presenter.retry() }, t as Throwable)
    }
  }
}
