/*
 * Enumerates seven button styles: clear, tonal or filled, by shade.
 */
package com.renlelio.android.design.components

enum class DsButtonStyle {
    ClearLight,

    ClearDark,

    ClearWhite,

    TonalLight,

    TonalDark,

    FilledLight,

    FilledDark
}
