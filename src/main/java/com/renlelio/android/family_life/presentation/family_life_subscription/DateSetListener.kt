/*
 * Builds the date-picker callback: a primary pick sets the form's due date on the attribute and on
 * every pending child and enables saving, while any other pick sets one child's date by index.
 */
package com.renlelio.android.family_life.presentation.family_life_subscription

import android.app.DatePickerDialog
import com.renlelio.android.family_life.domain.model.ValriNoAttribute
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal fun ValriNoSubscriptionFragment.dateSetListener(
    calendar: Calendar,
    isPrimaryDate: Boolean,
    hasMemberIndex: Boolean,
    memberIndex: Int?
): DatePickerDialog.OnDateSetListener {
    // The picked day is written into the caller's calendar, so its time of day is kept; month
    // arrives zero-based, as Calendar.set expects, and shows one higher once formatted.
    return DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        calendar.set(year, month, dayOfMonth)
        val time = calendar.time
        if (isPrimaryDate) {
            val formatDate = time.format("yyyy-MM-dd")
            viewModel.hideDatePicker()
            viewModel.enableSaveButton()
            if (viewModel.attribute.value == null) {
                viewModel.attributeState.value = ValriNoAttribute()
            }
            viewModel.attributeState.value = viewModel.attribute.value?.copy(dueDate = formatDate)
            viewModel.pendingChildrenView.forEach { attribute ->
                attribute.dueDate = formatDate
            }
            viewModel.isDueDateSetState.value = true
        } else if (hasMemberIndex) {
            if (memberIndex != null) {
                viewModel.setChildDate(memberIndex, time.format("yyyy-MM-dd"))
            }
        }
    }
}

// Formats the date with the given pattern, or gives an empty string when there is no date.
private fun Date?.format(format: String): String =
    if (this != null) SimpleDateFormat(format, Locale.ENGLISH).format(this) else ""
