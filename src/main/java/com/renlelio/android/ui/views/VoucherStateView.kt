/*
 * A row with a status icon and a status label, whose capitalization mode is read once from a
 * styled attribute at construction. setStatus hides or tints the icon, then writes the text either
 * fully upper-cased, with its first character capitalized, or unchanged. setStatus needs icon and
 * text, which only the two-argument constructor inflates and assigns.
 */
package com.renlelio.android.ui.views

import app.shared.main.StyleableAttrs
import app.ui.compose2.getColorInt
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.renlelio.android.R
import java.util.Locale

class VoucherStateView : RelativeLayout {
    lateinit var icon: ImageView
    lateinit var text: TextView
    private var capitalizeMode: Int = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        capitalizeMode = -1

        context.obtainStyledAttributes(attrs, StyleableAttrs.VoucherStateView, 0, 0).run {
            try {
                // Attribute index 0 chooses the mode, and 1 (capitalize the first character)
                // applies when it is unset. 0 upper-cases everything; any other value leaves the
                // text as given.
                capitalizeMode = getInt(0, 1)
            } finally {
                // The typed array is recycled even if reading throws.
                recycle()
            }
        }

        inflate(context, R.layout.view_voucher_status, this).run {
            icon = findViewById(R.id.status_icon)
            text = findViewById(R.id.status_text)
        }
    }

    fun setStatus(iconColor: Int, statusText: String) {
        // -1 hides the icon; any other value is resolved through getColorInt and used as the tint.
        if (iconColor == -1) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            icon.setColorFilter(context.getColorInt(iconColor))
        }

        text.text = when (capitalizeMode) {
            0 -> statusText.uppercase(Locale.ROOT)
            // Empty text skips the builder and reaches the elvis fallback, which returns the text
            // unchanged.
            1 -> statusText
                    .takeIf { it.isNotEmpty() }
                    ?.let { StringBuilder() }
                    ?.run {
                        val firstChar = statusText[0]
                        append(
                                if (firstChar.isLowerCase()) {
                                    // Only a lowercase first character is changed, so "expired"
                                    // becomes "Expired" and "Expired" stays as it is.
                                    firstChar.toString().uppercase(Locale.getDefault()).let { upperCasedFirstChar ->
                                        if (upperCasedFirstChar.length > 1) {
                                            // When upper-casing expands one character into
                                            // several, the first stays upper and the rest are
                                            // lowered: 'ß' gives "SS", then "Ss".
                                            when (firstChar) {
                                                'ŉ' -> upperCasedFirstChar // An apostrophe n, kept as-is
                                                else -> "${upperCasedFirstChar[0]}${upperCasedFirstChar.substring(1).lowercase(Locale.ROOT)}"
                                            }
                                        } else {
                                            // If the default-locale and root upper forms agree,
                                            // title case is used, which differs for digraphs such
                                            // as 'ǆ' → 'ǅ'. Otherwise the locale's own upper form
                                            // is kept, so 'i' under a Turkish locale becomes 'İ'.
                                            if (upperCasedFirstChar == firstChar.toString().uppercase(Locale.ROOT)) {
                                                "${Character.toTitleCase(firstChar)}"
                                            } else {
                                                upperCasedFirstChar
                                            }
                                        }
                                    }
                                } else {
                                    "$firstChar"
                                }
                        )
                        // The rest of the text follows unchanged.
                        append(statusText.substring(1))
                    }
                    ?.toString() ?: statusText
            else -> statusText
        }
    }
}
