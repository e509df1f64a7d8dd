/*
 * Text sizes applied by UnderlineButton: SMALL 16sp, LARGE 20sp.
 */
package com.renlelio.android.ui.views.joyfully_bold

enum class UnderlineButtonSize {
    SMALL,
    LARGE
}
