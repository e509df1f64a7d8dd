/*
 * Holds the fixed measurements for design system buttons (corner radius, spacing, padding, icon
 * size, border width) and maps a DsButtonStyle plus its hover and pressed state to the four colors
 * a button needs. buttonColors reads AppTheme colors, so it is composable and must be called
 * during composition. ButtonComponents uses SmallSpacing and IconSize as its defaults.
 */
package app.button

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import com.renlelio.android.design.components.DsButtonStyle

/**
 * Default dimensions, spacing, borders, and color palettes used by design system buttons.
 */
@Suppress("MagicNumber")
object ButtonDefaults {
    val CornerShape: RoundedCornerShape = RoundedCornerShape(CornerSize(4.dp))

    val SmallSpacing: Dp = 8.dp

    val IconSize: Dp = 18.dp

    val BorderWidth: Dp = 1.dp

    val VerticalPadding: Dp = 12.dp

    val HorizontalPadding: Dp = 16.dp

    val LargePadding: Dp = 24.dp

    val InnerSpacing: Dp = 6.dp

    /**
     * IconSpacing is tied to SmallSpacing, so changing SmallSpacing changes both (currently 8.dp).
     */
    val IconSpacing: Dp = SmallSpacing

    val CompactSpacing: Dp = 4.dp

    /**
     * CompactPadding follows CompactSpacing, so both are 4.dp and change together.
     */
    val CompactPadding: Dp = CompactSpacing

    @Composable
    fun buttonColors(
        style: DsButtonStyle,
        isHovered: Boolean,
        isPressed: Boolean,
    ): InternalButtonColors {
        // This when is used as a value and has no else branch, so it must cover every
        // DsButtonStyle; adding a style requires a new branch here.
        return when (style) {
            // Hover and press give the same result here. The resting container is transparent, and
            // either state shows light text color at 20% alpha behind the content.
            DsButtonStyle.ClearLight ->
                InternalButtonColors(
                    containerColor =
                        if (isHovered || isPressed) {
                            AppTheme.colors.lightTextColor.copy(alpha = 0.2f)
                        } else {
                            Color.Transparent
                        },
                    contentColor = AppTheme.colors.darkTextColor,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = AppTheme.colors.darkTextColor.copy(alpha = 0.3f),
                )

            // Same pattern as ClearLight, but the tint is the dark text color at 10% alpha.
            DsButtonStyle.ClearDark ->
                InternalButtonColors(
                    containerColor =
                        if (isHovered || isPressed) {
                            AppTheme.colors.darkTextColor.copy(alpha = 0.1f)
                        } else {
                            Color.Transparent
                        },
                    contentColor = AppTheme.colors.darkTextColor,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = AppTheme.colors.darkTextColor.copy(alpha = 0.3f),
                )

            // The hover tint is plain white rather than a theme color, and the content uses the
            // light text color, unlike the two other clear styles.
            DsButtonStyle.ClearWhite ->
                InternalButtonColors(
                    containerColor =
                        if (isHovered || isPressed) {
                            Color.White.copy(alpha = 0.2f)
                        } else {
                            Color.Transparent
                        },
                    contentColor = AppTheme.colors.lightTextColor,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = AppTheme.colors.lightTextColor.copy(alpha = 0.3f),
                )

            // The container sits at 80% alpha at rest and goes fully opaque on hover or press, so
            // the button brightens when touched.
            DsButtonStyle.TonalLight ->
                InternalButtonColors(
                    containerColor =
                        if (isHovered || isPressed) {
                            AppTheme.colors.lightTextColor
                        } else {
                            AppTheme.colors.lightTextColor.copy(alpha = 0.8f)
                        },
                    contentColor = AppTheme.colors.darkTextColor,
                    disabledContainerColor = AppTheme.colors.lightTextColor.copy(alpha = 0.3f),
                    disabledContentColor = AppTheme.colors.darkTextColor.copy(alpha = 0.3f),
                )

            // This style ignores isHovered and isPressed: the container stays at dark text color
            // with 10% alpha in every state.
            DsButtonStyle.TonalDark ->
                InternalButtonColors(
                    containerColor = AppTheme.colors.darkTextColor.copy(alpha = 0.1f),
                    contentColor = AppTheme.colors.darkTextColor,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = AppTheme.colors.darkTextColor.copy(alpha = 0.3f),
                )

            // The container is transparent at rest and becomes solid light text color on hover or
            // press. When disabled, the container switches to the pink accent at 60% alpha.
            DsButtonStyle.FilledLight ->
                InternalButtonColors(
                    containerColor =
                        if (isHovered || isPressed) {
                            AppTheme.colors.lightTextColor
                        } else {
                            Color.Transparent
                        },
                    contentColor = AppTheme.colors.darkTextColor,
                    disabledContainerColor = AppTheme.colors.pinkAccentColor.copy(alpha = 0.6f),
                    disabledContentColor = AppTheme.colors.darkTextColor.copy(alpha = 0.6f),
                )

            // The surface color becomes the accent color on hover or press. The filled styles fade
            // disabled colors to 60% alpha, while the clear and tonal styles use 30%.
            DsButtonStyle.FilledDark ->
                InternalButtonColors(
                    containerColor = if (isHovered || isPressed) AppTheme.colors.darkAccentColor else AppTheme.colors.darkSurfaceColor,
                    contentColor = AppTheme.colors.lightTextColor,
                    disabledContainerColor = AppTheme.colors.darkSurfaceColor.copy(alpha = 0.6f),
                    disabledContentColor = AppTheme.colors.lightTextColor.copy(alpha = 0.6f),
                )
        }
    }
}
