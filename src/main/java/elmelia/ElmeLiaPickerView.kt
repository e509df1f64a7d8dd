/*
 * Screen calls a picker presenter makes: variants, price and confirm-button state.
 */
package elmelia

import app.mvp.MvpView
import app.ui.stub.ViewTypes

interface ElmeLiaPickerView : MvpView {

    fun showVariants(items: List<ViewTypes>)

    fun refreshAddButton()

    fun showPrice(price: String, currency: String)
}
