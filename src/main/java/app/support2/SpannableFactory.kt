/*
 * Declares builders for styled SpannableStringBuilder text: links, sizing, colour, bold, icons and
 * templates. Several methods take an existing builder and return a builder, so results can be
 * passed on to further calls.
 */
package app.support2

import android.text.SpannableStringBuilder

/**
 * Builds formatted text spans.
 */
interface SpannableFactory {
    fun buildLink(text: String, link: String): SpannableStringBuilder

    fun applyTextSize(builder: SpannableStringBuilder, size: Int): SpannableStringBuilder

    fun buildColoredText(text: String, highlight: String, fallback: String, color: Int?): SpannableStringBuilder

    fun appendSuffix(builder: SpannableStringBuilder, suffix: String): SpannableStringBuilder


    fun buildIconText(iconRes: Int, text: String, description: String): SpannableStringBuilder

    fun buildBoldText(text: String): SpannableStringBuilder

    /**
     * styleSubstring forwards its parts here with the spread operator, so both receive the same
     * values in the same order.
     */
    fun formatTemplate(template: String, vararg args: String): SpannableStringBuilder

    fun appendLink(builder: SpannableStringBuilder, link: String): SpannableStringBuilder

    /** [formatTemplate] under the name the account screens use: text with the given parts styled. */
    fun styleSubstring(text: String, vararg parts: String): SpannableStringBuilder = formatTemplate(text, *parts)
}
