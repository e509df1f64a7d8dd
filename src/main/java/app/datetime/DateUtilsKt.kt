package app.datetime

import java.time.LocalDateTime
import java.time.format.TextStyle
import java.util.Locale

fun String.stripUtcSuffix(): String {
    // Removes every "Z" from the date string
    return this.replace("Z", "")
}

fun String.formatDayAndMonth(): String {
    val dateStr = this.stripUtcSuffix()
    // In case the date string is empty
    if (dateStr.isEmpty()) return ""
    // Throws for input that isn't an ISO local date-time once the Z is removed. The month name
    // follows the device's default locale.
    val date = LocalDateTime.parse(dateStr)
    val day = date.dayOfMonth
    val month = date.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
    return "$day $month"
}

/** This ISO local date-time (no zone suffix) as a [LocalDateTime]. */
fun String.toLocalDateTime(): LocalDateTime = LocalDateTime.parse(this)

fun LocalDateTime.isPast(): Boolean {
    // Also true when this equals the current time.
    return LocalDateTime.now().compareTo(this) >= 0
}
