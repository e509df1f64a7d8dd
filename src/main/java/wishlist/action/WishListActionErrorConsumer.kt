/*
 * Handles a failed add-to-wish-list request for one ActionModel. A CannotRefreshTokenException
 * ends the session through the presenter's viewState. Any other error is shown with a retry that
 * calls addToWishList again for the same model.
 */
package wishlist.action

import com.renlelio.android.core.exceptions.CannotRefreshTokenException

import io.reactivex.rxjava3.functions.Consumer

import wishlist.action.WishListActionPresenter.ActionModel

class WishListActionErrorConsumer<T>(
    private val presenter: WishListActionPresenter,
    private val actionModel: ActionModel,
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        with(presenter) {
            if (t is CannotRefreshTokenException) {
                with(viewState) {
                    onSessionExpired()
                }
            } else {
                with(viewState) {
                    showError(
                        { presenter.addToWishList(actionModel) },
                        t,
                    )
                }
            }
        }
    }
}
