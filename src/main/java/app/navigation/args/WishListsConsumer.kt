/*
 * Handles loaded wish list rows. It hides loading, shows the rows and tracks the state "empty" for
 * zero rows, otherwise "home". The view state must be a WishListPresenter.
 */
package app.navigation.args

import com.renlelio.android.wishlist.wish_lists.WishListsPresenter
import app.ui.stub.ViewTypes

class WishListsConsumer : io.reactivex.rxjava3.functions.Consumer<List<ViewTypes>>{

	val owner: WishListsPresenter
	
	constructor(owner: WishListsPresenter){
		this.owner = owner
	}
	
	override fun accept(wishLists: List<ViewTypes>){
		owner.viewState.hideLoading()
		(owner.viewState as WishListPresenter).showWishLists(wishLists)
		val storeStatus = if (wishLists.isEmpty()) "empty" else "home"
		owner.wishListTracker.trackState(storeStatus)
	}
}
