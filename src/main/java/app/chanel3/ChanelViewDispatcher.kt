/*
 * Acts as a ChanelView for the presenter and forwards each call to the real view through withView,
 * with its arguments unchanged. Three calls pass a lambda; the other two pass a
 * ChanelRefinementsAction or a ChanelRemoveProductAction object, which does the same forwarding
 * when it runs.
 */
package app.chanel3

import app.presenter.base.BaseViewPresenter
import app.ui.stub.ViewTypes
import app.chanel2.ChanelBannerModel

class ChanelViewDispatcher :
    BaseViewPresenter<ChanelView>(), ChanelView {

    override fun showItems(items: List<ChanelBannerModel>) {
        withView { it.showItems(items) }
    }
    override fun showCategories(categories: List<ViewTypes>) {
        withView { it.showCategories(categories) }
    }

    override fun showCategory(categoryId: String, categoryCrumbs: List<String>) {
        withView { it.showCategory(categoryId, categoryCrumbs) }

    }
    override fun openRefinements(uuid: String, options: Int, terms: Boolean, email: Boolean, sortBy: Boolean, categoryCrumbs: List<String>) {
        withView(
            ChanelRefinementsAction(uuid,options,terms,email,sortBy,categoryCrumbs)
        )
    }

    override fun removeProduct(index: Int, productId: String) {
        withView(ChanelRemoveProductAction(productId, index))
    }
}
