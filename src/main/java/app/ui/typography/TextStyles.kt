/*
 * Holds the shared font family and two builders that make color-specific title and body styles,
 * which AppTypography uses for its caption, subtitle and regular body styles.
 */
package app.ui.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object TextStyles {

    /**
     * Text in this family picks among these three resources by weight; FontWeight.Light, k and j each
     * map to exactly one file.
     */
    val fontFamily = FontFamily(
        listOf(
            Font(R.font.montserrat_italic, FontWeight.Light),
            Font(R.font.montserrat_bold, FontWeight.Bold),
            Font(R.font.montserrat_regular, FontWeight.Normal)
        )
    )

    /**
     * A TextStyle with no values set, so merging it into another style leaves that style
     * unchanged.
     */
    val emptyStyle = TextStyle()

    /**
     * Each call allocates a new TextStyle. The title and body builders differ only in size and
     * line height: 20 on 28 here, 16 on 22 in bodyStyle.
     */
    fun titleStyle(color: Color): TextStyle {
        return TextStyle(
            color = color,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = fontFamily,
            lineHeight = 28.sp,
            platformStyle = ThemeDefaults.defaultTextStyle
        )
    }

    fun bodyStyle(color: Color): TextStyle {
        return TextStyle(
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = fontFamily,
            lineHeight = 22.sp,
            platformStyle = ThemeDefaults.defaultTextStyle
        )
    }
}
