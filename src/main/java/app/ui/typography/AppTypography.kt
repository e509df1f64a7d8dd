/*
 * Builds a fixed set of text styles for a single color and serves them through the TypographySet
 * getters. Every style is created once, at construction, so each getter returns the same stored
 * instance; a different color needs a new AppTypography. Most styles are built inline on the
 * shared TextStyles font family and the ThemeDefaults platform style. Caption, subtitle and
 * regular body instead come from the TextStyles title and body builders.
 */
package app.ui.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The constructor color is baked into every style; nothing here lets a single style take a
 * different color.
 */
class AppTypography(color: Color) : TypographySet {
    // Built but not exposed through TypographySet.
    private val displayLarge: TextStyle = TextStyle(
        color = color,
        fontSize = 96.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = TextStyles.fontFamily,
        lineHeight = 96.sp,
        platformStyle = ThemeDefaults.defaultTextStyle
    )

    /**
     * Font size equals line height (48 on 48), so there is no extra leading; headlineSmall, by
     * contrast, sets 32 on 36 and adds 4sp.
     */
    private val titleLarge: TextStyle = TextStyle(
        color = color,
        fontSize = 48.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = TextStyles.fontFamily,
        lineHeight = 48.sp,
        platformStyle = ThemeDefaults.defaultTextStyle
    )

    private val headlineSmall: TextStyle = TextStyle(
        color = color,
        fontSize = 32.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = TextStyles.fontFamily,
        lineHeight = 36.sp,
        platformStyle = ThemeDefaults.defaultTextStyle
    )

    private val titleSmall: TextStyle = TextStyle(
        color = color,
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = TextStyles.fontFamily,
        lineHeight = 28.sp,
        platformStyle = ThemeDefaults.defaultTextStyle
    )

    private val labelLarge: TextStyle = TextStyle(
        color = color,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = TextStyles.fontFamily,
        lineHeight = 28.sp,
        platformStyle = ThemeDefaults.defaultTextStyle
    )

    private val labelMedium: TextStyle = TextStyle(
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = TextStyles.fontFamily,
        lineHeight = 20.sp,
        platformStyle = ThemeDefaults.defaultTextStyle
    )

    /**
     * Has the same 32/36 metrics as headlineSmall but Medium weight. No Medium file is listed in
     * TextStyles.fontFamily, so Compose's weight matching picks one of the listed files.
     */
    private val bodyLarge: TextStyle = TextStyle(
        color = color,
        fontSize = 32.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = TextStyles.fontFamily,
        lineHeight = 36.sp,
        platformStyle = ThemeDefaults.defaultTextStyle
    )

    private val bodyMedium: TextStyle = TextStyle(
        color = color,
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = TextStyles.fontFamily,
        lineHeight = 28.sp,
        platformStyle = ThemeDefaults.defaultTextStyle
    )

    /**
     * captionStyle and labelStyle hold equal values, as do subtitleStyle and bodyRegular, because
     * each pair comes from the same builder. Editing titleStyle or bodyStyle in TextStyles changes
     * both members of a pair.
     */
    private val captionStyle: TextStyle = TextStyles.titleStyle(color)
    private val subtitleStyle: TextStyle = TextStyles.bodyStyle(color)
    // Built but not exposed through TypographySet.
    private val labelStyle: TextStyle = TextStyles.titleStyle(color)
    private val bodyRegular: TextStyle = TextStyles.bodyStyle(color)

    /**
     * Letter spacing of 3sp on a 13sp font adds about 23% of the font size between letters, much
     * wider than the 0.1 to 0.3sp set on the other styles here.
     */
    private val priceStyle: TextStyle = TextStyle(
        color = color,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = TextStyles.fontFamily,
        lineHeight = 18.sp,
        letterSpacing = 3.sp,
        platformStyle = ThemeDefaults.defaultTextStyle
    )

    /**
     * Sets no textDecoration, so text drawn with this style alone is not struck through.
     */
    private val strikethroughStyle: TextStyle = TextStyle(
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = TextStyles.fontFamily,
        lineHeight = 22.sp,
        letterSpacing = 0.3.sp,
        platformStyle = ThemeDefaults.defaultTextStyle
    )

    private val discountStyle: TextStyle = TextStyle(
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = TextStyles.fontFamily,
        lineHeight = 18.sp,
        letterSpacing = 0.1.sp,
        platformStyle = ThemeDefaults.defaultTextStyle
    )

    /**
     * Each getter returns the stored field and allocates nothing per call, so callers can compare
     * the results by identity.
     */
    override fun titleLarge(): TextStyle {
        return titleLarge
    }

    override fun labelLarge(): TextStyle {
        return labelLarge
    }

    override fun bodyRegular(): TextStyle {
        return bodyRegular
    }

    override fun priceStyle(): TextStyle {
        return priceStyle
    }

    override fun labelMedium(): TextStyle {
        return labelMedium
    }

    override fun captionStyle(): TextStyle {
        return captionStyle
    }

    override fun subtitleStyle(): TextStyle {
        return subtitleStyle
    }

    override fun bodyMedium(): TextStyle {
        return bodyMedium
    }

    override fun discountStyle(): TextStyle {
        return discountStyle
    }

    override fun strikethroughStyle(): TextStyle {
        return strikethroughStyle
    }

    override fun titleSmall(): TextStyle {
        return titleSmall
    }

    override fun bodyLarge(): TextStyle {
        return bodyLarge
    }

    override fun headlineSmall(): TextStyle {
        return headlineSmall
    }
}
