/*
 * Rx error consumer that hands the throwable to the presenter with a retry that re-adds the same
 * action model.
 */
package app.banner4

class WishlistErrorConsumer<T> internal constructor(private val presenter: WishListActionPresenter,private val actionModel:wishlist.action.WishListActionPresenter.ActionModel):io.reactivex.rxjava3.functions.Consumer<T>{


    public override fun accept(t:T){

        // Throws ClassCastException if the emitted value is not a Throwable.
        val error = t as Throwable

        presenter.handleError(error) {
            presenter.addToWishList(actionModel)
        }
    }
}
