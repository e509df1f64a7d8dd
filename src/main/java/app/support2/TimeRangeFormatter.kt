/*
 * Turns a pair of ISO times into a short opening-hours label. Both times are parsed with
 * isoFormat, and each is shortened by formatTimeLabel. The two labels fill the two slots of a
 * caller-supplied format string, e.g. "%s to %s" with 09:00 and 17:30 gives "9am to 5:30pm".
 */
package app.support2

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimeRangeFormatter {

    /**
     * A Monday-first index from 0 to 6 for today, computed once when the formatter is built.
     */
    val weekdayIndex = when (Calendar.getInstance(Locale.UK).get(Calendar.DAY_OF_WEEK)) {
        Calendar.MONDAY -> 0
        Calendar.TUESDAY -> 1
        Calendar.WEDNESDAY -> 2
        Calendar.THURSDAY -> 3
        Calendar.FRIDAY -> 4
        Calendar.SATURDAY -> 5
        Calendar.SUNDAY -> 6
        else -> 1
    }

    fun formatTimeRange(openTime: String?, closeTime: String?, format: String): String {
        // A null or empty time returns an empty string before any parsing.
        if (openTime.isNullOrEmpty() || closeTime.isNullOrEmpty()) {
            return ""
        }

        // Format opening and closing times
        val formattedOpeningTime: String
        val formattedClosingTime: String

        try {
                // Parse opening and closing times
                formattedOpeningTime = isoFormat.parse(openTime)!!.let(::formatTimeLabel)
                formattedClosingTime = isoFormat.parse(closeTime)!!.let(::formatTimeLabel)

            // Combine times
            return format.format(formattedOpeningTime, formattedClosingTime)
        } catch (e: ParseException) {
            // Unparseable times give an empty string
            return ""
        }
    }

    fun formatTimeLabel(date: Date): String {
        val cal = Calendar.getInstance()
        cal.time = date
        // Whole hours drop the minutes, so 09:00 gives 9am and 17:30 gives 5:30pm once the AM/PM
        // marker is lowercased.
        val pattern: String = if (cal.get(Calendar.MINUTE) == 0) {
            "ha"
        } else {
            "h:mma"
        }
        val sdf = SimpleDateFormat(pattern, Locale.UK)
        return sdf.format(date).lowercase()
    }

    /**
     * The quoted 'Z' is matched as a literal letter, not applied as a zone, so times are read in
     * the default time zone and shown with the same clock hours.
     */
    val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
}
