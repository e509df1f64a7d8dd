/*
 * Selects which of JLButton's three color-style enums supplies its colors.
 */
package com.renlelio.android.ui.views.joyfully_bold

enum class ButtonStyle {
    PRIMARY,
    SECONDARY,
    TERTIARY,
}
