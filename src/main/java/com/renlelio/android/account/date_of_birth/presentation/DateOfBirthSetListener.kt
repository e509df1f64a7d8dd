/*
 * Turns the day, month and year picked in the dialog into a LocalDate and passes it to the
 * fragment's view model as the new selection.
 */
package com.renlelio.android.account.date_of_birth.presentation

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.time.LocalDate
import java.util.Calendar

class DateOfBirthSetListener(
    private val calendar: Calendar,
    private val fragment: DateOfBirthFragment,
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // monthOfYear arrives zero-based, the same as Calendar.MONTH.
        calendar.set(year, monthOfYear, dayOfMonth)
        // Adding 1 maps Calendar's zero-based month onto LocalDate's 1 to 12 range, so 2 becomes
        // March.
        val selectedDate: LocalDate = LocalDate.of(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        with(fragment) {
            viewModel.onDateOfBirthSelected(selectedDate)
        }
    }
}
