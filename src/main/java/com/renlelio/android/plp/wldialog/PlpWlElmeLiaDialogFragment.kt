/*
 * Shows a dialog holding a RecyclerView list, sized to the screen width minus two gutters, and
 * passes a chosen child SKU to the parent fragment. onCreateDialog inflates the list first, so
 * initAdapter and setItems rely on it being set. The presenter is cast to four listener types that
 * drive the adapter. refresh just closes the dialog.
 */
package com.renlelio.android.plp.wldialog

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.JLApplication
import com.renlelio.android.R
import com.renlelio.android.dialog.BaseStateDialogFragment
import com.renlelio.android.product_common.models.NewPrice
import shared.core.base.common.Dimens
import shared.core.base.common.di.AppComponentContract
import shared.core.base.common.list.model.ListItem
import shared.core.base.common.state.StateIdentifier
import shared.core.base.di.app.AppComponent
import shared.core.base.di.app.dialog.PlpWlDialogComponent
import shared.core.base.plp.wldialog.PlpWlDialogAdapter
import shared.core.base.plp.wldialog.PlpWlDialogItemListener
import shared.core.base.plp.wldialog.PlpWlDialogSkuSelectionListener
import shared.core.base.plp.wldialog.PlpWlDialogView
import shared.core.base.product.CellSizeProvider
import shared.core.base.product.size.SizeAdapter
import shared.core.base.ui.ItemActionListener

class PlpWlElmeLiaDialogFragment : BaseStateDialogFragment(), PlpWlDialogView {

    lateinit var list: RecyclerView
    lateinit var adapter: PlpWlDialogAdapter

    override fun refresh() {
        dismiss()
    }

    override fun setItems(items: List<ListItem>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * Creates and attaches the adapter; setItems must not run before this because adapter is
     * lateinit. The presenter must implement all four listener interfaces, or a cast throws
     * ClassCastException.
     */
    override fun initAdapter(items: List<ListItem>, cellSizeProvider: CellSizeProvider) {
        adapter = PlpWlDialogAdapter(
            cellSizeProvider,
            presenter as SizeAdapter.SizeSelectionListener,
            presenter as ItemActionListener,
            presenter as PlpWlDialogAdapterColorAndSizeDelegate.ExpansionState,
            presenter as PlpWlDialogItemListener
        )
        adapter.items = items
        list.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout is inflated with no parent, so its root must itself be a RecyclerView for
        // this cast to succeed.
        list =
            View.inflate(context, R.layout.plp_color_size_dialog, null) as RecyclerView
        val dialog = Dialog(requireContext(), R.style.DialogFragment)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(list)
        setupList(list, savedInstanceState)
        return dialog
    }

    /**
     * The pixel dimension is truncated, so 16.7 px becomes 16.
     */
    override val gutter: Int get() = resources.getDimension(R.dimen.gutter).toInt()

    /**
     * Builds the component used to inject this dialog.
     */
    override fun buildComponent(productId: StateIdentifier?, appComponentContract: AppComponentContract): Any {
        // Takes the dialog component builder from the app-wide component and keys it with the
        // given state identifier before building.
        val builder = (JLApplication.getAppComponent() as AppComponent).dialogComponentBuilder() as PlpWlDialogComponent.Builder
        builder.stateIdentifier = productId
        val component = builder.build()
        return component
    }

    public override fun injectComponent(component: Any) {
        (component as PlpWlDialogComponent).inject(this)
    }

    public override fun onResume() {
        super.onResume()
    }

    /**
     * The selection is passed on, and the dialog dismissed, only when the parent fragment
     * implements the listener; otherwise nothing happens.
     */
    override fun onChildSelected(
        childSku: String,
        finalParentColourVariantId: String?,
        sizeId: String?,
        price: NewPrice?
    ) {
        val plpWlDialogSkuSelectionListener = parentFragment
        if (plpWlDialogSkuSelectionListener is PlpWlDialogSkuSelectionListener) {
            plpWlDialogSkuSelectionListener.onSkuSelected(
                childSku,
                finalParentColourVariantId,
                sizeId
            )
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val value = TypedValue()
        resources.getValue(Dimens.centralised_card_width, value, true)
        // For example, a 1080 px wide screen with a 32 px gutter gives 1080 - 64 = 1016 px; the
        // height of -2 is WRAP_CONTENT.
        this.dialogWidth = resources.displayMetrics.widthPixels - (2 * gutter)
        dialog?.window?.setLayout(dialogWidth, -2)
    }
}
