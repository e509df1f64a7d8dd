/*
 * Copies each new NumberPicker value into the dialog's value property and ignores the old value.
 */
package com.renlelio.android.wishlist.wish_list_details

import android.widget.NumberPicker

/**
 * Handle number picker value change.
 */
class QuantityChangeListener(
    val dialog: QuantityPickerDialog
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        dialog.value = newVal
    }
}
