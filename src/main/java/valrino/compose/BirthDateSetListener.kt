package valrino.compose

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BirthDateSetListener(private val newCalendar: Calendar, private val enterBirthDateAfterPregnancy: (String) -> Unit) : DatePickerDialog.OnDateSetListener {
     /**
      * monthOfYear is zero-based, as Calendar.set expects. Locale.ENGLISH keeps the yyyy-MM-dd
      * digits ASCII whatever the device locale.
      */
     override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        newCalendar.set(year, monthOfYear, dayOfMonth)
        val date: Date? = newCalendar.getTime()
        val stringDate = if (date != null) SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date) else ""
         enterBirthDateAfterPregnancy(stringDate)
    }
}

/**
 * Asks for a born baby's birth date, from two years back to today, and hands it on as yyyy-MM-dd.
 * The title follows the pregnancy type: one baby or more.
 */
internal fun showBirthDatePicker(context: android.content.Context, pregnancyType: Int, enterBirthDateAfterPregnancy: (String) -> Unit) {
    val calendar = Calendar.getInstance()
    // The picker opens on today; the calendar is moved back only for the lower bound.
    val datePickerDialog = DatePickerDialog(
        context,
        com.renlelio.android.R.style.ShoppingBagDatePickerTheme,
        BirthDateSetListener(calendar, enterBirthDateAfterPregnancy),
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH),
    )
    calendar.add(Calendar.YEAR, -2)
    datePickerDialog.datePicker.minDate = calendar.time.time
    datePickerDialog.datePicker.maxDate = Date().time
    datePickerDialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, context.getText(R.string.date_picker_action2_get), datePickerDialog)
    datePickerDialog.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, context.getText(R.string.get), datePickerDialog)
    datePickerDialog.setTitle(if (pregnancyType == 1) R.string.date_picker_action2_string_2 else R.string.date_picker_action2_string)
    datePickerDialog.show()
}
