package com.renlelio.android.account.date_of_birth.presentation

import java.time.LocalDate

/**
 * The day, month (zero-based, as the platform date picker counts) and year a date picker opens at
 * for [key]: those of the given date, or 1 January 2000 when there is none.
 */
data class LocalDatePicker2(val key: String, val dayOfMonth: Int, val month: Int, val year: Int) {
    companion object {
        fun parse(key: String, date: LocalDate?): LocalDatePicker2 =
            if (date != null) LocalDatePicker2(key, date.dayOfMonth, date.monthValue - 1, date.year)
            else LocalDatePicker2(key, 1, 0, 2000)
    }
}
