/*
 * Relays each ElmeLiaPickerView call to the presenter's view through withView, so code holding the
 * presenter can drive the screen; final overrides keep subclasses from changing this.
 */
package elmelia

import app.presenter.base.BaseViewPresenter
import app.ui.stub.ViewTypes

open class ElmeLiaPickerPresenterBase<V : ElmeLiaPickerView> : BaseViewPresenter<V>(), ElmeLiaPickerView {

    final override fun refreshAddButton() {
        withView {
            it.refreshAddButton()
        }
    }

    final override fun showVariants(items: List<ViewTypes>) {
        withView {
            it.showVariants(items)
        }
    }

    final override fun showPrice(price: String, currency: String) {
        withView {
            it.showPrice(price, currency)
        }
    }
}
