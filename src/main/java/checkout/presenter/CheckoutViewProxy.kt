/*
 * The presenter's viewState: PresenterBase gets it from ViewStateProvider, and the presenter
 * issues all screen commands through it. Each CheckoutView method here simply hands the same call
 * and arguments to withView from BaseViewPresenter.
 */
package checkout.presenter

import app.presenter.base.BaseViewPresenter

/**
 * Forwards each call to the attached view through withView.
 */
class CheckoutViewProxy : BaseViewPresenter<CheckoutView>(), CheckoutView {
    override fun hideLoading() {
        withView { it.hideLoading() }
    }

    override fun loadUrl(url: String) {
        withView { it.loadUrl(url) }
    }

    override fun dismissCheckout() {
        withView { it.dismissCheckout() }
    }

    override fun closeCheckout() {
        withView { it.closeCheckout() }
    }

    override fun setReviewComplete(show: Boolean) {
        withView { it.setReviewComplete(show) }
    }

    override fun showOrderComplete() {
        withView { it.showOrderComplete() }
    }

    override fun handleBack() {
        withView { it.handleBack() }
    }
}
