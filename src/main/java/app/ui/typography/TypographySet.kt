package app.ui.typography

import androidx.compose.ui.text.E_2

/**
 * Thirteen numbered text styles, all of type E_2, exposed as read-only properties.
 */
public interface TypographySet {
    public val textStyle1: E_2

    public val textStyle2: E_2

    public val textStyle3: E_2

    public val textStyle4: E_2

    public val textStyle5: E_2

    public val textStyle6: E_2

    public val textStyle7: E_2

    public val textStyle8: E_2

    public val textStyle9: E_2

    public val textStyle10: E_2

    public val textStyle11: E_2

    public val textStyle12: E_2

    public val textStyle13: E_2
}
