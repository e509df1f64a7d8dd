package com.renlelio.android.wishlist.wish_list_details

import android.content.DialogInterface
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.wishlist.R

/**
 * Alert dialog wrapping a NumberPicker; the OK button passes the chosen quantity to onOkClick.
 */
class QuantityPickerDialog(
    context: FragmentActivity,
    value: Int,
    val minValue: Int,
    val maxValue: Int,
    val onOkClick: (Int) -> Unit
) :
    ThemedAlertDialogBuilder(context) {

    /**
     * Starts at the constructor value and is what OK reports, so it must hold the current
     * selection when OK is pressed.
     */
    var value: Int

    init {
        this.value = value
    }

    override fun create(): AlertDialog {
        val view: View = View.inflate(context, R.layout.dialog_quantity_picker, null)

        view.findViewById<NumberPicker>(R.id.number_picker).apply {
            // A minimum of 0 is shown as 1
            minValue = if (this@QuantityPickerDialog.minValue == 0) 1 else this@QuantityPickerDialog.minValue
            // Upper bound is the caller's maximum, but never below the minimum (e.g. no stock).
            maxValue = maxOf(this@QuantityPickerDialog.maxValue, minValue)
            // Set after the range, because NumberPicker clamps a new value to its current min and
            // max; the clamped value is kept, so OK reports what the picker shows.
            value = this@QuantityPickerDialog.value
            this@QuantityPickerDialog.value = value
            setOnValueChangedListener(QuantityChangeListener(this@QuantityPickerDialog))
        }
        val builder: AlertDialog = super.create()
        builder.setView(view)
        // Reads this dialog's value property at click time, not the picker's value.
        builder.setButton(DialogInterface.BUTTON_POSITIVE, builder.context.getString(R.string.quantity_picker_dialog_get_string), DialogInterface.OnClickListener { _, _ ->
            onOkClick(value)
        })
        return builder
    }

}
