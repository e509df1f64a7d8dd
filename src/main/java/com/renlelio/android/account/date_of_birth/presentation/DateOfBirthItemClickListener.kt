/*
 * Handles a click by type, either opening a date picker on the date-of-birth screen or passing an
 * order item's adapterItemId to a callback. For type 0, listener holds the current date rather
 * than a listener. The picker opens on that date, or on 1 January 2000 when it is null. The chosen
 * date then flows through DateOfBirthSetListener into the fragment's view model.
 */
package com.renlelio.android.account.date_of_birth.presentation

import android.app.DatePickerDialog
import android.view.View
import com.renlelio.android.account.R
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import kotlin.jvm.functions.Function1
import app.order.model.OrderItemUiModel

class DateOfBirthItemClickListener(
    private val type: Int,
    private val target: Any?,
    private val listener: Any?
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.type) {
            0 -> {
                // DoB fragment
                val fragment = this.target as DateOfBirthFragment
                val date = this.listener as LocalDate?
                val calendar = Calendar.getInstance()
                val dayOfMonth: Int
                val month: Int
                val year: Int
                // The picker expects zero-based months. For example, 1990-03-05 yields day 5,
                // month 2 and year 1990.
                if (date != null) {
                    dayOfMonth = date.dayOfMonth
                    // DatePickerDialog months are zero-based
                    month = date.monthValue - 1
                    year = date.year
                } else {
                    dayOfMonth = 1
                    month = 0
                    year = 2000
                }
                // A fresh Calendar is handed to the set listener, which overwrites its date fields
                // when the user picks a date.
                val dialog = DatePickerDialog(
                    fragment.requireContext(),
                    R.style.date_of_birth_item_click_listener_style,
                    DateOfBirthSetListener(calendar, fragment),
                    year,
                    month,
                    dayOfMonth
                )
                // Capping at the current time keeps future dates out of the picker.
                dialog.datePicker.maxDate = Date().time
                dialog.show()
            }
            else -> {
                // Order item click
                (this.target as Function1<String, Unit>).invoke((this.listener as OrderItemUiModel).adapterItemId)
            }
        }
    }
}
