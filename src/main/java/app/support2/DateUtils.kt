/*
 * Converts between date text, Date values and whole counts of seconds or days. It uses
 * SimpleDateFormat for text and Calendar for arithmetic. The companion helpers build a new
 * formatter on each call, so they need no instance. DayDifference counts calendar days by moving
 * one year at a time. The instance members share three formatter fields and two values captured
 * once at construction. The parsing helpers log failures through AppLogger and return an empty
 * string or null rather than throwing.
 */
package app.support2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import logging.AppLogger

class DateUtils {

    /** The present moment, read anew on each access. */
    val currentDate: Date
        get() = Date()

    companion object {
        fun formatTimestamp(sessionTimestamp: Long, format: String): String {
            // The Long is passed to format as a Number, which SimpleDateFormat reads as
            // milliseconds since the epoch in the default time zone; an invalid pattern throws
            // here, uncaught.
            return SimpleDateFormat(format, Locale.ENGLISH).format(sessionTimestamp)
        }

        fun convertPattern(patterFrom: String, patternTo: String, inputDate: String?): String {
            // Stays empty when a pattern is invalid or parsing fails, so callers get an empty
            // string instead of an exception; a null input is parsed as empty text, which fails
            // the same way.
            var date = ""
            try {
                val dateFormatFrom = SimpleDateFormat(patterFrom, Locale.ENGLISH)
                val dateFormatTo = SimpleDateFormat(patternTo, Locale.ENGLISH)
                val asDate = dateFormatFrom.parse(inputDate ?: "")
                // Example: patterns yyyy-MM-dd to dd/MM/yyyy turn 2024-03-07 into 07/03/2024.
                date = dateFormatTo.format(asDate ?: Date())
            } catch (e: Exception) {
                AppLogger.logError("DateTimeUtils", e)
            }
            return date
        }

        /**
         * Create a date from an iso8601
         * @param asPlain - if true then only the date/time is read (no timezones)
         */
        fun parseIso8601(
            stringFormat: String?,
            asPlain: Boolean
        ): Date? {
            // Stays null for null input or any parse failure.
            var date: Date? = null
            if (stringFormat != null) {
                if (asPlain) {
                    try {
                        // The pattern stops at the seconds, and parse(String) need not consume all
                        // the text, so a trailing Z or offset is ignored and the clock time is
                        // read in the default time zone.
                        date = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            Locale.getDefault()
                        ).parse(stringFormat)
                    } catch (e: Exception) {
                        AppLogger.logError(
                            "DateTimeUtils",
                            "createFromISO8601: ",
                            e
                        )
                    }
                } else {
                    try {
                        /*
						 * Replace Z with "+0000" and drop the ":" in the timezone offset
						 */
                        var formatted = stringFormat
                        // The Z pattern letter accepts RFC 822 offsets such as +0000, so ISO zones
                        // are rewritten first: every Z becomes +0000, e.g. 2024-05-01T10:00:00Z
                        // becomes 2024-05-01T10:00:00+0000.
                        if (stringFormat.contains("Z")) {
                            // Zulu time
                            val replace = Regex("Z")
                            formatted = stringFormat.replace(replace, "+0000")
                        } else {
                            // Not Zulu time
                            val replace = Regex("([+\\-])(\\d{2}):(\\d{2})")
                            // The groups keep the sign, hours and minutes without the colon, e.g.
                            // +01:00 becomes +0100.
                            formatted = stringFormat.replace(replace, "$1$2$3")
                        }
                        date = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ssZ",
                            Locale.getDefault()
                        ).parse(formatted)
                    } catch (e: Exception) {
                        AppLogger.logError(
                            "DateTimeUtils",
                            "createFromISO8601: ",
                            e
                        )
                    }
                }
            }
            return date
        }

        /**
         * How many seconds until a date?
         */
        fun secondsBetween(
            currentDate: Date,
            endDate: Date,
            includeTimezone: Boolean
        ): Long {
            val millisecondDifference = endDate.time - currentDate.time
            // Truncates to whole seconds and clamps at zero, so an end date in the past gives 0;
            // an end date 90,500 ms ahead gives 90.
            var result = Math.max(
                0L,
                millisecondDifference / 1000
            )
            if (includeTimezone) {
                val timezone = TimeZone.getDefault()
                // getOffset returns milliseconds, including any daylight saving in force at
                // currentDate, e.g. +3600 seconds for UTC+1; it is added after the clamp, so a
                // negative offset can take the result below zero.
                result += timezone.getOffset(currentDate.time) / 1000.toLong()
            }
            return result
        }

        /*
		 * Calculation relative dates
		 */
        /**
         * Date for x months ago
         */
        fun monthsAgo(
            dateUtils: DateUtils,
            numberOfMonths: Int
        ): Date {
            val calendar = Calendar.getInstance()
            // Calendar.add pins the day to the target month's last valid day, so 31 March minus
            // one month gives the end of February.
            calendar.add(Calendar.MONTH, -numberOfMonths)
            return calendar.time
        }

        /**
         * Start of year - x years ago
         */
        fun startOfYearsAgo(
            dateUtils: DateUtils,
            numberOfYearsAgo: Int
        ): Date {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, -numberOfYearsAgo)
            // Only the month and day change, so the result keeps the current time of day rather
            // than midnight.
            calendar[Calendar.MONTH] = Calendar.JANUARY
            calendar[Calendar.DAY_OF_MONTH] = 1
            return calendar.time
        }
    }

    /**
     * Counts calendar days from fromDate to toDate, ignoring the time of day: positive when toDate
     * is later, negative when it is earlier, 0 on the same day.
     */
    object DayDifference {
        fun daysBetween(
            fromDate: Date,
            toDate: Date
        ): Int {
            val from = Calendar.getInstance()
            from.time = fromDate
            val to = Calendar.getInstance()
            to.time = toDate
            // Dates in different years are moved one year at a time toward fromDate's year,
            // recursing until the last branch subtracts day-of-year numbers.
            return if (from[Calendar.YEAR] > to[Calendar.YEAR]) {
                val toDec31 = to[Calendar.DAY_OF_YEAR]
                val doy = to.getActualMaximum(Calendar.DAY_OF_YEAR)
                // Example: from 5 Jan 2025 to 30 Dec 2024 gives 366 - 365 + 1 = 2 days to year
                // end; the recursion from 1 Jan 2025 gives 1 - 5 = -4, so the result is -6.
                val diffDec31 = doy - toDec31 + 1
                to.add(Calendar.YEAR, 1)
                to[Calendar.DAY_OF_YEAR] = 1
                val jan1 = to.time
                daysBetween(fromDate, jan1) - diffDec31
            } else if (from[Calendar.YEAR] < to[Calendar.YEAR]) {
                // Example: from 30 Dec 2024 to 5 Jan 2025, jan1 is 5; to becomes 31 Dec 2024 (day
                // 366), the recursion gives 366 - 365 = 1, so the result is 6.
                val jan1 = to[Calendar.DAY_OF_YEAR]
                to.add(Calendar.YEAR, -1)
                to[Calendar.DAY_OF_YEAR] = to.getActualMaximum(Calendar.DAY_OF_YEAR)
                val dec31 = to.time
                jan1 + daysBetween(fromDate, dec31)
            } else to[Calendar.DAY_OF_YEAR] - from[Calendar.DAY_OF_YEAR]
        }

        /**
         * How many days until a date?
         */
        fun daysUntil(toDate: Date): Int {
            // How many days between now and a date?
            val currentDate = Calendar.getInstance()
            // The Calendar named currentDate actually holds the target date; the result is 0 for
            // any time later today.
            currentDate.time = toDate
            val today = Calendar.getInstance().time
            val date2 = currentDate.time
            return daysBetween(today, date2)
        }
    }

    val displayDateTimeFormat = SimpleDateFormat("dd MMMM yyyy'T'HH:mm", Locale.ENGLISH)

    val spacedDateTimeFormat = SimpleDateFormat("dd MMMM yyyy' 'HH:mm", Locale.ENGLISH)

    /**
     * Read by formatDateTime and formatDisplayDate; the text carries no zone, so it is parsed in
     * the default time zone.
     */
    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

    /**
     * Taken once, when the DateUtils is built, unlike currentDate, which is read anew.
     */
    val createdAt = Calendar.getInstance().time

    val createdHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    /** The time the given number of minutes from now. */
    fun getExpirationDate(minutes: Int): Date = Calendar.getInstance().apply { add(Calendar.MINUTE, minutes) }.time

    /** Today's date as the cards show it, e.g. 15/12/2026. */
    fun getTodayDate(): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())

    /** An ISO date-time as receipts show it, e.g. 15/12/2026 09:30; text that is not ISO comes back as it is. */
    fun formatDateTime(dateTime: String): String =
        runCatching { SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(isoDateFormat.parse(dateTime)!!) }
            .getOrDefault(dateTime)

    fun formatDisplayDate(dateFrom: String): String {
        var dateString = ""
        try {
            var date: Date? = isoDateFormat.parse(dateFrom)
            if (date == null) {
                date = Date()
            }
            // Example: 2024-03-07T10:00:00 becomes 07/03/2024; when parsing throws, the empty
            // string is returned.
            dateString = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
        } catch (e: java.lang.Exception) {
            AppLogger.logError("DateTimeUtils", e)
        }
        return dateString
    }
}
