/*
 * Contract between the Chanel presenter and its screen: the presenter pushes banners and
 * categories and asks the screen to open a category, open refinements or remove a product.
 */
package app.chanel3

import app.chanel2.ChanelBannerModel
import app.mvp.MvpView
import app.ui.stub.ViewTypes

interface ChanelView : MvpView {
    fun showItems(items: List<ChanelBannerModel>)
    fun showCategories(categories: List<ViewTypes>)
    fun showCategory(categoryId: String, categoryCrumbs: List<String>)
    fun openRefinements(uuid: String, options: Int, terms: Boolean, email: Boolean, sortBy: Boolean, categoryCrumbs: List<String>)
    fun removeProduct(index: Int, productId: String)
}
