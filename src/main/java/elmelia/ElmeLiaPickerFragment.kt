/*
 * Drives a variant picker screen: it binds the layout, sends confirm and close taps to the
 * presenter, and redraws the variant list, price and confirm button when the presenter calls the
 * ElmeLiaPickerView methods. Subclasses supply the adapter through getAdapter.
 */
package elmelia

import android.os.Bundle
import android.view.View
import app.compose.setLambdaContent
import app.analytics.helpers.ResourceLookup
import app.productselection.ProductSelectionAdapterItem
import app.ui.compose2.JLAppBar
import app.ui.stub.ViewTypes
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.core.base.fragment.PresenterFragment
import com.renlelio.android.product_common.R
import com.renlelio.android.product_common.databinding.FragmentElmeLiaPickerBinding
import com.renlelio.android.product_common.multi_sku.picker.ElmeLiaPickerPresenter
import java.util.Currency

/**
 * Base picker screen that is also its own ElmeLiaPickerView. Subclasses supply getAdapter() and
 * may override setDefaultButtonText to change the confirm label.
 */
abstract class ElmeLiaPickerFragment<P : ElmeLiaPickerPresenter<V, T>, V : ElmeLiaPickerView, T : ElmeLiaPickerPresenterBase<V>> : PresenterFragment<P, V, T>(R.layout.fragment_multi_sku_picker), ElmeLiaPickerView {

    /**
     * Backs both resourceLookup and cellSizeProvider, so setting either changes what the other
     * returns; reading any of them before a set throws.
     */
    lateinit var pickerDependency: ResourceLookup

    /** The names the injector and the screens give [pickerDependency]. */
    var resourceLookup: ResourceLookup
        get() = pickerDependency
        set(value) {
            pickerDependency = value
        }

    var cellSizeProvider: ResourceLookup
        get() = pickerDependency
        set(value) {
            pickerDependency = value
        }

    /**
     * Bound to the fragment's inflated view, so it is only usable while that view exists.
     */
    val binding: FragmentElmeLiaPickerBinding by viewBinding(CreateMethod.BIND)

    fun isBackNavigable() = true
    final override fun isToolbarVisible() = true

    override fun refreshAddButton() {
        // Re-evaluated each time the presenter asks, so the button follows the current selection.
        binding.firstButton.isEnabled = presenter.isSelectionValid()
    }

    fun getAccordionTitle() = getString(presenter.colorSizeModel.titleOfAccordionView)

    final override fun showVariants(items: List<ViewTypes>) {
        // Items and label are updated before notifyDataSetChanged rebinds every row; getAdapter
        // must return the same instance that onViewCreated attached, or the update never reaches
        // the list.
        getAdapter().updateItems(items)
        setDefaultButtonText()
        getAdapter().notifyDataSetChanged()
    }

    final override fun showPrice(price: String, currency: String) {
        // getInstance expects an ISO 4217 code and throws for an unknown one; "USD" with "9.99"
        // gives "$9.99" in a US locale.
        val symbol = Currency.getInstance(currency).symbol
        binding.textView.visibility = if (price.isNotEmpty()) View.VISIBLE else View.GONE
        binding.textView.text = String.format("$symbol%s", price)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultButtonText()
        binding.composeView.setLambdaContent {
            JLAppBar()
        }
        binding.secondButton.setOnClickListener {
            presenter.onCloseClicked()
        }
        binding.firstButton.setOnClickListener {
            presenter.onConfirmClicked()
        }
        binding.recyclerView.adapter = getAdapter()
    }

    open fun setDefaultButtonText() {
        binding.firstButton.text = getString(R.string.picker_confirm)
    }

    abstract fun getAdapter(): ProductSelectionAdapterItem
}
