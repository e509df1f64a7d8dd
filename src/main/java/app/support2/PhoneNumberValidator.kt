/*
 * Validates phone-number strings with regular expressions; both checks return false for null or
 * blank input before any pattern is compiled.
 */
package app.support2

import android.annotation.SuppressLint
import java.util.regex.Pattern

object PhoneNumberValidator {
    @JvmStatic
    @SuppressLint("DefaultLocale")
    fun isUkMobileNumber(mobileNumber: String?, firstGroupLength: Int, secondGroupLength: Int): Boolean {
        // Accepts "+44", an optional space, 7 and three digits, or "07" and three digits in
        // optional parentheses, then two three-digit groups, each optionally preceded by one
        // whitespace character, e.g. "07123 456 789".
        return if (mobileNumber.isNullOrBlank()) false else Pattern.compile(
            String.format(
                ("^(\\+44\\s?7\\d{3}|\\(?07\\d{3}\\)?)" + "\\s?\\d{3}\\s?\\d{3}$"),
                firstGroupLength,
                secondGroupLength
            )
        ).matcher(mobileNumber).matches()
    }

    @JvmStatic
    @SuppressLint("DefaultLocale")
    fun isNumeric(mobileNumber: String?): Boolean {
        if (mobileNumber.isNullOrBlank()) return false
        return Pattern.compile(
            String.format("[0-9]+")
        ).matcher(
            if (mobileNumber[0] != '+') mobileNumber else mobileNumber.drop(1)
        ).matches()
    }
}
