/*
 * Turns loaded wish lists into view rows. It first hands the lists to the owner's
 * colorDistributor, then maps them with the owner's UI model mapper.
 */
package app.navigation.args

import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.wishlist.wish_lists.WishListsPresenter
import app.ui.stub.ViewTypes

class WishListsLoadMapper : io.reactivex.rxjava3.functions.Function<List<WishList>, List<ViewTypes>>{

	val owner: WishListsPresenter
	
	constructor(owner: WishListsPresenter){
		this.owner = owner
	}
	
	override fun apply(wishLists: List<WishList>) : List<ViewTypes>{
		owner.colorDistributor.distribute(wishLists)
		return owner.wishListsUiModelMapper.map(wishLists)
	}
}
