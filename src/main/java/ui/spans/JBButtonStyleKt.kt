/*
 * Translates loosely written button style names into JBButtonStyle values and those values into
 * layout resources, so chaining styleFromName and then styleToLayoutRes turns a name into a
 * layout. Name matching is keyword based and case-insensitive, and it yields only small or
 * underlined variants; the layout mapping covers every style.
 */
package ui.spans

import androidx.annotation.LayoutRes
import com.renlelio.android.ui.views.utils.JBButtonStyle

/**
 * Branches are tried top to bottom and the first match wins, so combined keywords are checked
 * before their single-keyword fallback, and primary before secondary before tertiary; a name
 * containing both primary and tertiary is primary. Matching is by substring, so "borderless
 * primary" counts as bordered and gives PRIMARY_DARK_SMALL.
 */
fun String.styleFromName() = when {
    contains("primary", ignoreCase = true)
            && contains("border", ignoreCase = true)
            && contains("inverted", ignoreCase = true) -> {
        JBButtonStyle.PRIMARY_LIGHT_SMALL
    }

    // Bordered primary without inverted gives the same style as plain primary.
    contains("primary", ignoreCase = true)
            && contains("border", ignoreCase = true) -> {
        JBButtonStyle.PRIMARY_DARK_SMALL
    }

    contains("primary", ignoreCase = true) -> {
        JBButtonStyle.PRIMARY_DARK_SMALL
    }

    // Secondary names map to the primary small styles, with light and dark reversed against the
    // matching primary case: "secondary border inverted" gives dark.
    contains("secondary", ignoreCase = true)
            && contains("border", ignoreCase = true)
            && contains("inverted", ignoreCase = true) -> {
        JBButtonStyle.PRIMARY_DARK_SMALL
    }

    contains("secondary", ignoreCase = true)
            && contains("border", ignoreCase = true) -> {
        JBButtonStyle.PRIMARY_LIGHT_SMALL
    }

    contains("secondary", ignoreCase = true) -> {
        JBButtonStyle.PRIMARY_LIGHT_SMALL
    }

    // Within tertiary, inverted selects a light style and next selects a next variant; "Tertiary
    // Inverted Next" gives TERTIARY_LIGHT_NEXT_SMALL.
    contains("tertiary", ignoreCase = true)
            && contains("inverted", ignoreCase = true)
            && contains("next", ignoreCase = true) -> {
        JBButtonStyle.TERTIARY_LIGHT_NEXT_SMALL
    }

    contains("tertiary", ignoreCase = true)
            && contains("inverted", ignoreCase = true) -> {
        JBButtonStyle.TERTIARY_LIGHT_UNDERLINED
    }

    contains("tertiary", ignoreCase = true)
            && contains("next", ignoreCase = true) -> {
        JBButtonStyle.TERTIARY_DARK_NEXT_SMALL
    }

    contains("tertiary", ignoreCase = true) -> {
        JBButtonStyle.TERTIARY_DARK_UNDERLINED
    }

    else -> {
        // Any other text, including an empty string, falls back to the primary dark small style.
        JBButtonStyle.PRIMARY_DARK_SMALL
    }
}

/**
 * The when must cover every JBButtonStyle value, so a new style does not compile until its layout
 * is added here.
 */
@LayoutRes
fun JBButtonStyle.styleToLayoutRes(): Int = when (this) {
    JBButtonStyle.PRIMARY_DARK ->  R.layout.button_primary_dark_large
    JBButtonStyle.PRIMARY_LIGHT ->  R.layout.button_primary_light_large
    JBButtonStyle.PRIMARY_DARK_FULL_WIDTH_LARGE ->  R.layout.button_primary_dark_full_width_large
    JBButtonStyle.PRIMARY_DARK_FULL_WIDTH ->  R.layout.button_primary_dark_full_width
    JBButtonStyle.PRIMARY_LIGHT_FULL_WIDTH ->  R.layout.button_primary_light_full_width
    JBButtonStyle.PRIMARY_DARK_SMALL ->  R.layout.button_primary_dark_small
    JBButtonStyle.PRIMARY_LIGHT_SMALL ->  R.layout.button_primary_light_small
    JBButtonStyle.SECONDARY_LIGHT ->  R.layout.button_secondary_light_large
    JBButtonStyle.SECONDARY_LIGHT_FULL_WIDTH_LARGE ->  R.layout.button_secondary_light_full_width_large
    JBButtonStyle.SECONDARY_LIGHT_FULL_WIDTH ->  R.layout.button_secondary_light_full_width
    JBButtonStyle.SECONDARY_DARK_FULL_WIDTH ->  R.layout.button_secondary_dark_full_width
    JBButtonStyle.TERTIARY ->  R.layout.button_tertiary
    JBButtonStyle.TERTIARY_DARK ->  R.layout.button_tertiary_dark
    JBButtonStyle.TERTIARY_DARK_UNDERLINED ->  R.layout.button_tertiary_dark_underlined
    JBButtonStyle.TERTIARY_DARK_UNDERLINED_LARGE ->  R.layout.button_tertiary_dark_underlined_large
    JBButtonStyle.TERTIARY_DARK_NEXT_SMALL ->  R.layout.button_tertiary_dark_next_small
    JBButtonStyle.TERTIARY_DARK_NEXT ->  R.layout.button_tertiary_dark_next
    JBButtonStyle.TERTIARY_LIGHT ->  R.layout.button_tertiary_light
    JBButtonStyle.TERTIARY_LIGHT_UNDERLINED ->  R.layout.button_tertiary_light_underlined
    JBButtonStyle.TERTIARY_LIGHT_UNDERLINED_LARGE ->  R.layout.button_tertiary_light_underlined_large
    JBButtonStyle.TERTIARY_LIGHT_NEXT_SMALL ->  R.layout.button_tertiary_light_next_small
    JBButtonStyle.TERTIARY_LIGHT_NEXT ->  R.layout.button_tertiary_light_next
    JBButtonStyle.TERTIARY_TONAL_DARK ->  R.layout.button_tertiary_tonal_dark
    JBButtonStyle.TERTIARY_TONAL_DARK_NEXT ->  R.layout.button_tertiary_tonal_dark_next
    JBButtonStyle.TERTIARY_TONAL_LIGHT ->  R.layout.button_tertiary_tonal_light
    JBButtonStyle.TERTIARY_TONAL_LIGHT_NEXT ->  R.layout.button_tertiary_tonal_light_next
}
