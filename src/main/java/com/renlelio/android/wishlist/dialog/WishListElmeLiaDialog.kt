/*
 * Shows a full-screen dialog in which the user picks a product variant and then adds it to a list
 * or removes it from one. onCreateDialog inflates and wires the layout, asks the presenter to
 * load, and builds an adapter whose color, size and item callbacks all go to the presenter. The
 * presenter pushes results back through showItems and setTitle. When a child SKU is chosen, the
 * result goes to the target fragment as an add or a remove, and the dialog closes.
 */
package com.renlelio.android.wishlist.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.R
import com.renlelio.android.product_common.models.Price
import com.renlelio.android.core.base.dialogs.BaseDialogFragment
import gq.ItemSelector.ItemSelectionListener
import hq.ElmeLiaComponent
import hq.ElmeLiaInjector
import iq.WishListElmeLiaListener
import iq.WishListElmeLiaPresenter
import iq.WishListElmeLiaView
import je.AppComponentContract
import jm.SizeSelectionListener
import mm.ColorSelector.ColorSelectionListener
import p4.ElmeLiaModule
import app.ui.stub.ViewTypes as Product
import qe.ImageLoader
import qj.ElmeLiaAdapter
import tf.UrlUtils
import vm.CellSizeProvider
import xq.BasketRepositoryContract
import zd.DataProvider
import javax.inject.Inject

class WishListElmeLiaDialog
    : BaseDialogFragment<WishListElmeLiaPresenter>(),
        WishListElmeLiaView {

    lateinit var list: RecyclerView
    lateinit var title: TextView
    lateinit var btnAdd: Button

    lateinit var adapter: ElmeLiaAdapter

    @Inject
    lateinit var cellSizeProvider: CellSizeProvider

    @Inject
    lateinit var urlUtils: UrlUtils

    @Inject
    lateinit var imageLoader: ImageLoader

    // The dialog is built by hand rather than from onCreateView. The adapter casts the presenter
    // to three listener interfaces, so a presenter missing any of them throws ClassCastException
    // here.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = View.inflate(activity, R.layout.fragment_wish_list_multi_sku, null) as ViewGroup

        presenter().load()

        list = view.findViewById(R.id.rvColorAndSize)
        title = view.findViewById(R.id.tvTitle)
        val cancelButton = view.findViewById<View>(R.id.btnCancel)
        btnAdd = view.findViewById(R.id.btnAdd)

        // The label is set once now and again in showItems, because canAddToList may answer
        // differently once items have loaded.
        updateButtonText()

        val closeButton = view.findViewById<View>(R.id.ibClose)

        cancelButton.setOnClickListener { dismiss() }
        btnAdd.setOnClickListener { presenter().onAddClicked() }
        closeButton.setOnClickListener { dismiss() }

        val dialog = Dialog(requireActivity(), R.style.DialogFragment)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        // Called explicitly because the view goes into the Dialog directly, so setup that hangs
        // off onViewCreated would otherwise not run for it.
        onViewCreated(view, savedInstanceState)

        adapter = ElmeLiaAdapter(
                cellSizeProvider,
                presenter() as ColorSelectionListener,
                presenter() as SizeSelectionListener,
                presenter() as ItemSelectionListener,
                urlUtils,
                imageLoader)
        list.adapter = adapter

        return dialog
    }

    // The label is refreshed together with the items, then the whole list is redrawn, since
    // setItems replaces all contents.
    override fun showItems(items: List<Product>) {
        adapter.setItems(items)
        updateButtonText()
        adapter.notifyDataSetChanged()
    }

    // The label has a fixed precedence: a true SHOULD_SHOW_OK_TEXT argument shows "ok", and
    // otherwise canAddToList picks add or remove. Missing arguments or a missing key count as
    // false.
    fun updateButtonText() {
        val shouldShowOksText = arguments?.getBoolean(SHOULD_SHOW_OK_TEXT)
                ?: false
        val buttonTextId = when {
            shouldShowOksText -> R.string.ok
            presenter().canAddToList() -> R.string.add_to_list
            else -> R.string.remove_from_list
        }
        btnAdd.setText(getString(buttonTextId))
    }

    override fun onChildSkuSelected(childSku: String,
                                    colorCode: String?,
                                    sizeCode: String?,
                                    price: Price?) {

        // If the target fragment is not a WishListElmeLiaListener, the selection is ignored and
        // the dialog stays open.
        val target = targetFragment
        if (target is WishListElmeLiaListener) {
            val shouldShowOksText = arguments?.getBoolean(SHOULD_SHOW_OK_TEXT)
                    ?: false
            // The same precedence as the button label applies, so when the OK flag is set a
            // selection is always treated as an add.
            if (shouldShowOksText || presenter().canAddToList()) {
                target.onAddSku(childSku, colorCode, sizeCode)
            } else {
                target.onRemoveSku(childSku, colorCode, sizeCode)
            }
            dismiss()
        }
    }

    override fun createComponent(dataProvider: DataProvider?,
                                 appComponent: AppComponentContract): ElmeLiaInjector {
        // The application object must implement BasketRepositoryContract, or this cast throws
        // ClassCastException.
        val basketRepository = (requireActivity().application as BasketRepositoryContract)
                .basketRepository()
        return ElmeLiaComponent(
                ElmeLiaModule(),
                appComponent,
                dataProvider,
                basketRepository)
    }

    override fun onCloseRequested() = dismiss()

    override fun onStart() {
        super.onStart()
        // The full-screen size is applied in onStart, once the dialog's window exists and is being
        // shown.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun setTitle(titleRes: Int) {
        title.text = getString(titleRes)
    }

    override fun inject(component: ElmeLiaInjector) = component.inject(this)

    companion object {
        internal const val SHOULD_SHOW_OK_TEXT: String = "SHOULD_SHOW_OK_TEXT"
    }
}
