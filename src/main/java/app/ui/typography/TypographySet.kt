package app.ui.typography

import androidx.compose.ui.text.TextStyle as E_2

/**
 * Thirteen text styles, all of type E_2, each returned by its function.
 */
public interface TypographySet {
    public fun titleLarge(): E_2

    public fun labelLarge(): E_2

    public fun bodyRegular(): E_2

    public fun priceStyle(): E_2

    public fun labelMedium(): E_2

    public fun captionStyle(): E_2

    public fun subtitleStyle(): E_2

    public fun bodyMedium(): E_2

    public fun discountStyle(): E_2

    public fun strikethroughStyle(): E_2

    public fun titleSmall(): E_2

    public fun bodyLarge(): E_2

    public fun headlineSmall(): E_2
}
