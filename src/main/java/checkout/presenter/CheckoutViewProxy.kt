package checkout.presenter

import account.callbacks.ViewActionFunction
import app.lipstick.ViewBooleanAction
import app.presenter.base.BaseViewPresenter
import com.renlelio.android.account.address_book.AddressBookCallbackFunction
import com.renlelio.android.account.address_book.AddressBookFunction1
import com.renlelio.android.account.address_form.LayoutPlacementAction

/**
 * Forwards each call to the attached view through withView, wrapped in an action object chosen by
 * its id.
 */
class CheckoutViewProxy : BaseViewPresenter<CheckoutView?>(), CheckoutView {
    override fun hideLoading() {
        withView(ViewActionFunction(1))
    }

    override fun loadUrl(url: String) {
        withView(LayoutPlacementAction(url, 2))
    }

    override fun dismissCheckout() {
        // ActionFunction(0) calls dismissCheckout on the view it receives.
        withView(ActionFunction(0))
    }

    override fun closeCheckout() {
        withView(AddressBookFunction1(4))
    }

    override fun setReviewComplete(show: Boolean) {
        withView(ViewBooleanAction(1, show))
    }

    override fun showOrderComplete() {
        withView(AddressBookCallbackFunction(4))
    }
}
