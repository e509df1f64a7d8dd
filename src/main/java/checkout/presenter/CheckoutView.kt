/*
 * Operations the checkout presenter asks of its screen: loading, scripts, closing and back
 * handling.
 */
package checkout.presenter

import app.mvp.MvpView

interface CheckoutView : MvpView {
    fun hideLoading()

    fun loadUrl(url: String)

    fun dismissCheckout()

    fun closeCheckout()

    fun setReviewComplete(show: Boolean)

    fun showOrderComplete()

    fun handleBack()
}
