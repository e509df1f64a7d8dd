/*
 * Declares the app's text styles as functions, so each call gets its TextStyle from whatever
 * implementation is supplied; the fonts, sizes and colors are not fixed here.
 */
package app.ui.typography

import androidx.compose.ui.text.TextStyle

/**
 * Thirteen text styles, all of type TextStyle, each returned by its function.
 */
public interface TypographySet {
    public fun titleLarge(): TextStyle

    public fun labelLarge(): TextStyle

    public fun bodyRegular(): TextStyle

    public fun priceStyle(): TextStyle

    public fun labelMedium(): TextStyle

    public fun captionStyle(): TextStyle

    public fun subtitleStyle(): TextStyle

    public fun bodyMedium(): TextStyle

    public fun discountStyle(): TextStyle

    public fun strikethroughStyle(): TextStyle

    public fun titleSmall(): TextStyle

    public fun bodyLarge(): TextStyle

    public fun headlineSmall(): TextStyle
}
