/*
 * Passes each load error to showError, together with a retry Runnable that calls
 * owner.loadWishLists() again.
 */
package app.navigation.args

import com.renlelio.android.wishlist.wish_lists.WishListsPresenter

class WishListsErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable>{

	val owner: WishListsPresenter
	
	constructor(owner: WishListsPresenter){
		this.owner = owner
	}
	
	override fun accept(t: Throwable){
		(owner.viewState as WishListPresenter).showError(Runnable { owner.loadWishLists() }, t)
	}
}
