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
