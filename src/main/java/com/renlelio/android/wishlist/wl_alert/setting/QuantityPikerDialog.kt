/*
 * Lets the user pick a quantity for a SKU between a minimum and 20, and reports it on the default
 * EventBus. onCreate reads the starting quantity, minimum and SKU from the arguments.
 * onCreateDialog builds a NumberPicker inside a styled dialog. The positive button posts a
 * QuantityPickerEvent tagged TAG_NEW_QUANTITY, whose bundle carries EXTRA_QUANTITY and EXTRA_SKU.
 */
package com.renlelio.android.wishlist.wl_alert.setting

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import com.renlelio.android.core.base.dialogs.BaseRetainedDialogFragment
import com.renlelio.android.R
import app.shop.client.ui.widget.dialog.StyledMaterialDialogBuilder
import app.shop.client.ui.widget.dialog.ListActionEvent

class QuantityPikerDialog : BaseRetainedDialogFragment(){

    private var minQuantity: Int = 1
    private var quantity: Int = 1
    private var sku: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so the ?: 1 fallback applies only when there
        // are no arguments at all; a missing EXTRA_QUANTITY gives 0.
        quantity = arguments?.getInt("EXTRA_QUANTITY") ?: 1
        minQuantity = arguments?.getInt("QUANTITY_MIN_VALUE") ?: 1
        sku = arguments?.getString("EXTRA_SKU") ?: ""
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = View.inflate(requireContext(), R.layout.dialog_quantity_piker, null)
        val numberPicker = contentView.findViewById<NumberPicker>(R.id.numberPicker)
        // A minimum of 0 is raised to 1; for example, QUANTITY_MIN_VALUE 0 gives the range 1..20,
        // while 3 gives 3..20.
        val min = if (minQuantity == 0) 1 else minQuantity
        numberPicker.minValue = min
        numberPicker.maxValue = 20
        numberPicker.value = quantity
        // Without this read, an untouched picker would post the raw argument instead of the value
        // shown.
        quantity = numberPicker.value
        // quantity changes only when the user moves the picker. If the picker is untouched, the
        // argument value, kept within the picker range, is sent back.
        numberPicker.setOnValueChangedListener { _, _, newValue -> quantity = newValue }

        val builder = StyledMaterialDialogBuilder(requireContext(), true)
        builder.customView(contentView, true)
        builder.onPositive { _, _ ->
            val bundle = Bundle()
            bundle.putInt("EXTRA_QUANTITY", quantity)
            bundle.putString("EXTRA_SKU", sku)
            // Only the tag and request code 0 set this event apart for receivers; no result is
            // returned through the fragment itself.
            org.greenrobot.eventbus.EventBus.getDefault().post(QuantityPickerEvent("TAG_NEW_QUANTITY", bundle, 0))
        }

        return builder.build()
    }

    class QuantityPickerEvent(tag: String, args: Bundle, requestCode: Int) : ListActionEvent(tag, args, requestCode)
}
