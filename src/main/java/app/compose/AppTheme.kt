/*
 * Builds the app's Compose theme from a light or dark palette and provides it through two static
 * composition locals, one for colours and one for text styles. It also wraps the content in a
 * MaterialTheme whose scheme is overwritten with the same colours. The AppTheme object reads those
 * locals back under many alias names, either inside composition or from a Composer. AppColors,
 * AppDimens and AppTextStyles only map names onto the palette, the compact spacing scale and
 * AppTypography. Spacing has no local and is rebuilt from the colours on each read, so content
 * must run inside AppTheme to see the dark palette, because both locals default to light.
 */
package app.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.typography.AppTypography
import app.ui.typography.ColorPalettes
import app.ui.typography.Palette
import app.ui.typography.Spacing
import app.ui.typography.SpacingValues

/**
 * The app's Compose theme: the light or dark [Palette] from [ColorPalettes], the compact [Spacing] scale and
 * [AppTypography] in the palette's text colour, under the names the screens read them by.
 */
@Composable
fun AppTheme(isLight: Boolean = !isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // isLight defaults to the system setting, so with no argument the palette follows dark mode;
    // passing a value fixes the palette either way.
    val palette = if (isLight) ColorPalettes.lightPalette else ColorPalettes.darkPalette
    // Built without pages, so its primary is the palette's Black; the group that backgrounds
    // returns from it swaps that to White.
    val colors = AppColors(palette)
    // Only the base scheme comes from Material. The colours set below replace its primary,
    // background, surface, outline and error slots and their on-colours, and every other slot
    // keeps Material's default.
    val scheme = if (isLight) lightColorScheme() else darkColorScheme()
    // Both locals are provided around MaterialTheme, so all content reads the palette chosen above
    // instead of the light defaults of the locals.
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalAppTypography provides AppTextStyles(AppTypography(palette.Black)),
    ) {
        // MaterialTheme's onBackground takes the text colour and its primary takes colors.primary,
        // which is Black here because colors is the base group.
        MaterialTheme(
            colorScheme = scheme.copy(
                primary = colors.primary,
                onPrimary = colors.onPrimary,
                background = colors.background,
                onBackground = colors.text,
                surface = colors.surface,
                onSurface = colors.onSurface,
                outline = colors.outline,
                error = colors.error,
            ),
            content = content,
        )
    }
}

/**
 * Used when no AppTheme is above the reader: the light palette, whatever the system setting.
 * Because the local is static, providing a different value recomposes the whole content under the
 * provider, not only the places that read it.
 */
internal val LocalAppColors = staticCompositionLocalOf { AppColors(ColorPalettes.lightPalette) }

/**
 * Also falls back to the light palette, so text read outside AppTheme is coloured with the light
 * palette's Black.
 */
internal val LocalAppTypography = staticCompositionLocalOf {
    AppTextStyles(AppTypography(ColorPalettes.lightPalette.Black))
}

/**
 * Reads the theme provided by [AppTheme]: the colour groups share [AppColors] (the background groups its
 * [AppColors.backgrounds]), the spacing groups [AppDimens]
 * and the text style groups [AppTextStyles]. The forms taking a [Composer] serve callers that hold one.
 */
@OptIn(InternalComposeApi::class)
object AppTheme {
    /**
     * The colour aliases below return this same instance or one of its colours; only the
     * background names return colors.backgrounds.
     */
    val colors: AppColors @Composable @ReadOnlyComposable get() = LocalAppColors.current
    /**
     * Each function form returns the same value as the property of the same name.
     */
    @Composable @ReadOnlyComposable fun colors(): AppColors = colors
    /**
     * Reads the local straight from the Composer; consume is an internal Compose API, which is why
     * the object opts in to InternalComposeApi.
     */
    fun colors(composer: Composer): AppColors = composer.consume(LocalAppColors)
    /**
     * palette, colorScheme, surfaceColors, textColors, brandColors and the other group names all
     * return the provided AppColors itself, not a Palette or a Material scheme.
     */
    val palette: AppColors @Composable @ReadOnlyComposable get() = colors
    @Composable @ReadOnlyComposable fun palette(): AppColors = colors
    val colorScheme: AppColors @Composable @ReadOnlyComposable get() = colors
    @Composable @ReadOnlyComposable fun colorScheme(): AppColors = colors
    /**
     * Returns the page group, whose primary is White instead of Black; because backgrounds is
     * lazy, reading it twice from the same colours gives the same instance.
     */
    val backgroundColors: AppColors @Composable @ReadOnlyComposable get() = colors.backgrounds
    @Composable @ReadOnlyComposable fun backgroundColors(): AppColors = colors.backgrounds
    /**
     * Goes through colors(composer), so it needs no Composable context either.
     */
    fun backgroundColors(composer: Composer): AppColors = colors(composer).backgrounds
    val backgrounds: AppColors @Composable @ReadOnlyComposable get() = colors.backgrounds
    @Composable @ReadOnlyComposable fun backgrounds(): AppColors = colors.backgrounds
    val surfaceColors: AppColors @Composable @ReadOnlyComposable get() = colors
    @Composable @ReadOnlyComposable fun surfaceColors(): AppColors = colors
    val textColors: AppColors @Composable @ReadOnlyComposable get() = colors
    @Composable @ReadOnlyComposable fun textColors(): AppColors = colors
    val brandColors: AppColors @Composable @ReadOnlyComposable get() = colors
    @Composable @ReadOnlyComposable fun brandColors(): AppColors = colors
    @Composable @ReadOnlyComposable fun borderColors(): AppColors = colors
    val extendedColors: AppColors @Composable @ReadOnlyComposable get() = colors
    val surfaces: AppColors @Composable @ReadOnlyComposable get() = colors
    val color: AppColors @Composable @ReadOnlyComposable get() = colors
    val contentColors: AppColors @Composable @ReadOnlyComposable get() = colors
    val colorPalette: AppColors @Composable @ReadOnlyComposable get() = colors
    /**
     * A single Color rather than a group: Black, since the provided colours are the base group,
     * not the page group.
     */
    val colorPrimary: Color @Composable @ReadOnlyComposable get() = colors.primary
    /**
     * colors.surface, which is the palette's White in either group.
     */
    val colorSurface: Color @Composable @ReadOnlyComposable get() = colors.surface

    /**
     * Returns a new AppDimens on every read, built from the compact scale and the dark flag of the
     * provided colours. No other scale is ever used.
     */
    val spacing: AppDimens @Composable @ReadOnlyComposable get() = AppDimens(SpacingValues.compactSpacing, colors.isDark)
    @Composable @ReadOnlyComposable fun spacing(): AppDimens = spacing
    /**
     * The Composer form repeats the construction because the spacing property itself needs a
     * Composable context.
     */
    fun spacing(composer: Composer): AppDimens = AppDimens(SpacingValues.compactSpacing, colors(composer).isDark)
    /**
     * The dimension names from here down to current all read spacing, so each read builds a fresh
     * AppDimens.
     */
    val dimens: AppDimens @Composable @ReadOnlyComposable get() = spacing
    /**
     * dimens(composer) and dimensions(composer) both forward to spacing(composer).
     */
    fun dimens(composer: Composer): AppDimens = spacing(composer)
    val dimensions: AppDimens @Composable @ReadOnlyComposable get() = spacing
    @Composable @ReadOnlyComposable fun dimensions(): AppDimens = spacing
    fun dimensions(composer: Composer): AppDimens = spacing(composer)
    val space: AppDimens @Composable @ReadOnlyComposable get() = spacing
    val spacings: AppDimens @Composable @ReadOnlyComposable get() = spacing
    val gridConfig: AppDimens @Composable @ReadOnlyComposable get() = spacing
    @Composable @ReadOnlyComposable fun tokens(): AppDimens = spacing
    @Composable @ReadOnlyComposable fun sizingScheme(): AppDimens = spacing
    /**
     * current is a spacing name here and returns dimensions, not colours or styles.
     */
    val current: AppDimens @Composable @ReadOnlyComposable get() = spacing
    @Composable @ReadOnlyComposable fun current(): AppDimens = spacing

    /**
     * Text styles come from their own local, so they follow the palette given to AppTheme, with
     * the light palette as the fallback.
     */
    val typography: AppTextStyles @Composable @ReadOnlyComposable get() = LocalAppTypography.current
    @Composable @ReadOnlyComposable fun typography(): AppTextStyles = typography
    /**
     * Like colors(composer), this reads the local through the internal Composer API.
     */
    fun typography(composer: Composer): AppTextStyles = composer.consume(LocalAppTypography)
    @Composable @ReadOnlyComposable fun typographyScheme(): AppTextStyles = typography
    /**
     * styles takes a Composer only; it has no Composable form.
     */
    fun styles(composer: Composer): AppTextStyles = typography(composer)
    val fonts: AppTextStyles @Composable @ReadOnlyComposable get() = typography
    val textStyle: AppTextStyles @Composable @ReadOnlyComposable get() = typography
    /**
     * Returns the whole style group, not a TextStyle; textStyle() on it gives bodyRegular.
     */
    val baseTextStyle: AppTextStyles @Composable @ReadOnlyComposable get() = typography
}

/** The colours of one [Palette] under the names the screens use. */
class AppColors(private val palette: Palette, private val pages: Boolean = false) {
    /** The background group: the same colours, with a page's (a screen's or a sheet's) background as its primary. */
    val backgrounds: AppColors by lazy { if (pages) this else AppColors(palette, pages = true) }
    /**
     * isDark, isThemeDark and isLight all read the palette's isDarkMode flag; AppTheme.spacing
     * takes its dark flag from here.
     */
    val isDark: Boolean get() = palette.isDarkMode
    val isThemeDark: Boolean get() = palette.isDarkMode
    val isLight: Boolean get() = !palette.isDarkMode
    /**
     * These spacing values come from the compact scale even though they live on the colour group.
     */
    val space2: Dp get() = SpacingValues.compactSpacing.spacing1
    val space3: Dp get() = SpacingValues.compactSpacing.spacing2
    val space4: Dp get() = SpacingValues.compactSpacing.spacing3
    val accent: Color get() = palette.Accent
    /**
     * actionText reads Black, the same palette colour that AppTheme passes to AppTypography as the
     * text colour.
     */
    val actionText: Color get() = palette.Black
    val activeColor: Color get() = palette.Accent
    val activeLabel: Color get() = palette.Success100
    val alternativeDarkoutline: Color get() = palette.Grey20
    val alternativeOverlayBackground: Color get() = palette.OverlayBlack
    /**
     * anyDayPrice and siteOrange are the only colours taken from AnydayLight.
     */
    val anyDayPrice: Color get() = palette.AnydayLight
    /**
     * background and backgroundColor are the palette's White in both groups; of all the colours,
     * only primary changes between the base group and the page group.
     */
    val background: Color get() = palette.White
    fun background(): Color = background
    val backgroundColor: Color get() = palette.White
    val backgroundSecondary: Color get() = palette.Grey5
    val bannerBackground: Color get() = palette.Taupe10
    val bannerMessageBackground: Color get() = palette.Grey5
    val black: Color get() = palette.Black
    val blackLabel: Color get() = palette.Black
    /**
     * The border, divider and outline names map to Grey20, which also fills MaterialTheme's
     * outline slot.
     */
    val border: Color get() = palette.Grey20
    val borderColor: Color get() = palette.Grey20
    val borderSecondary: Color get() = palette.Grey20
    fun captionText(): Color = palette.Grey56
    val card: Color get() = palette.White
    val cardBackground: Color get() = palette.White
    val cardFocusedBorderColor: Color get() = palette.Focus
    val codeBackground: Color get() = palette.Grey5
    val codeForeground: Color get() = palette.Black
    val color: Color get() = palette.Black
    val content: Color get() = palette.Black
    val darkAccentColor: Color get() = palette.Accent
    val darkSurfaceColor: Color get() = palette.White
    val darkTextColor: Color get() = palette.Black
    val dark_grey: Color get() = palette.Grey56
    val darkoutline: Color get() = palette.Grey20
    val disabled: Color get() = palette.Grey56
    val disabledButtonColor: Color get() = palette.Grey5
    val divider: Color get() = palette.Grey20
    val dividerStrong: Color get() = palette.Grey20
    val doorNumberText: Color get() = palette.Black
    val emptyStar: Color get() = palette.Grey20
    /**
     * error also fills MaterialTheme's error slot, so Material components show errors in
     * ErrorPromo100.
     */
    val error: Color get() = palette.ErrorPromo100
    /**
     * expiredBackground is the only colour taken from ErrorPromo10.
     */
    val expiredBackground: Color get() = palette.ErrorPromo10
    val expiredLabel: Color get() = palette.ErrorPromo100
    val failure: Color get() = palette.ErrorPromo100
    /**
     * filledStar and fullStar share Warning100, while emptyStar is Grey20.
     */
    val filledStar: Color get() = palette.Warning100
    val focusedBorder: Color get() = palette.Focus
    val footerBackground: Color get() = palette.Grey5
    fun foreground(): Color = palette.Black
    val fullStar: Color get() = palette.Warning100
    val gradientEnd: Color get() = palette.Grey5
    val gradientStart: Color get() = palette.Accent
    val gray08: Color get() = palette.Grey5
    val grey: Color get() = palette.Grey56
    /**
     * grey15 and grey64 are the only colours taken from Grey15 and Grey64.
     */
    val grey15: Color get() = palette.Grey15
    val grey20: Color get() = palette.Grey20
    val grey64: Color get() = palette.Grey64
    val header: Color get() = palette.Taupe10
    val headerBackground: Color get() = palette.Taupe10
    val highlight: Color get() = palette.Accent
    val highlightAccent: Color get() = palette.Accent
    val highlightBackground: Color get() = palette.Grey5
    val highlightText: Color get() = palette.White
    val highlightTextColor: Color get() = palette.White
    val hint: Color get() = palette.Grey56
    val horizontalDivider: Color get() = palette.Grey20
    /**
     * i, j and n return Grey56, like the other secondary and hint names.
     */
    fun i(): Color = palette.Grey56
    val icon: Color get() = palette.Black
    fun icon(): Color = icon
    val iconInactive: Color get() = palette.Grey56
    val iconBackground: Color get() = palette.Black
    val buttonBorder: Color get() = palette.Black
    val iconOnImage: Color get() = palette.White
    val iconPrimary: Color get() = palette.Black
    val iconTint: Color get() = palette.Black
    val imageBackground: Color get() = palette.Grey5
    val inactive: Color get() = palette.Grey56
    val inactiveBorder: Color get() = palette.Grey20
    val inactiveColor: Color get() = palette.Grey56
    val innerCardBackground: Color get() = palette.Grey5
    val itemBackground: Color get() = palette.White
    val itemBackgroundDisabled: Color get() = palette.Grey5
    val itemBorder: Color get() = palette.Grey20
    val itemBorderSelected: Color get() = palette.Accent
    fun j(): Color = palette.Grey56
    val labelText: Color get() = palette.Black
    val lightTextColor: Color get() = palette.Grey56
    val link: Color get() = palette.Focus
    val messageText: Color get() = palette.Black
    val monoTone70: Color get() = palette.Grey56
    val multiPrice: Color get() = palette.ErrorPromo100
    val n: Color get() = palette.Grey56
    val neutral: Color get() = palette.Grey56
    val neutralSubtle: Color get() = palette.Grey56
    val nowPriceColor: Color get() = palette.ErrorPromo100
    val offer: Color get() = palette.ErrorPromo100
    val okay: Color get() = palette.Success100
    val onAccent: Color get() = palette.White
    val onBadge: Color get() = palette.White
    val onGradient: Color get() = palette.White
    /**
     * onPrimary fills MaterialTheme's onPrimary slot.
     */
    val onPrimary: Color get() = palette.White
    val onSurface: Color get() = palette.Black
    val onSurfaceOnDark4: Color get() = palette.White
    val outline: Color get() = palette.Grey20
    fun outline(): Color = outline
    val overlay: Color get() = palette.OverlayBlack
    val overlayIcon: Color get() = palette.White
    /**
     * page reads Taupe10, so it differs both from background and from the page group's primary.
     */
    val page: Color get() = palette.Taupe10
    val panelBackground: Color get() = palette.Grey5
    /**
     * pinkAccentColor is the only colour taken from CampaignColor01.
     */
    val pinkAccentColor: Color get() = palette.CampaignColor01
    val placeholder: Color get() = palette.Grey5
    val positive: Color get() = palette.Success100
    val pressed: Color get() = palette.Grey5
    val price: Color get() = palette.ErrorPromo100
    /**
     * The only colour that depends on pages: Black for the base group, White for the group that
     * backgrounds returns. AppTheme.colors.primary therefore gives Black, and
     * AppTheme.backgrounds.primary gives White.
     */
    val primary: Color get() = if (pages) palette.White else palette.Black
    fun primary(): Color = primary
    val primaryText: Color get() = palette.Black
    val progress: Color get() = palette.Focus
    val progressIndicator: Color get() = palette.Focus
    val reducedPriceColor: Color get() = palette.ErrorPromo100
    val ripple: Color get() = palette.Grey5
    val screenBackground: Color get() = palette.White
    val scrim: Color get() = palette.OverlayBlack
    val secondary: Color get() = palette.Grey56
    val secondaryColor: Color get() = palette.Grey56
    val secondaryText: Color get() = palette.Grey56
    val sectionBackground: Color get() = palette.Grey5
    val sectionDivider: Color get() = palette.Grey20
    val sectionHeaderText: Color get() = palette.Black
    val selectedColor: Color get() = palette.Accent
    val selectedControl: Color get() = palette.Accent
    val selectedIcon: Color get() = palette.Accent
    val shadow: Color get() = palette.OverlayBlack
    val siteBackground: Color get() = palette.Taupe10
    val siteOrange: Color get() = palette.AnydayLight
    val subtleContent: Color get() = palette.Grey56
    val success: Color get() = palette.Success100
    val summaryBackground: Color get() = palette.Grey5
    /**
     * surface fills MaterialTheme's surface slot, and onSurface fills its onSurface slot.
     */
    val surface: Color get() = palette.White
    fun surface(): Color = surface
    val surfaceVariant: Color get() = palette.Grey5
    /**
     * text becomes MaterialTheme's onBackground.
     */
    val text: Color get() = palette.Black
    val textColor: Color get() = palette.Black
    val textMuted: Color get() = palette.Grey56
    val textPrimary: Color get() = palette.Black
    val textSecondary: Color get() = palette.Grey56
    val themeHighlight: Color get() = palette.Accent
    val themeSuccess: Color get() = palette.Success100
    val tooltipAction: Color get() = palette.Accent
    val tooltipContainer: Color get() = palette.Grey5
    /**
     * validBackground is the only colour taken from Success10.
     */
    val validBackground: Color get() = palette.Success10
    val track: Color get() = palette.Grey20
    val unitPrice: Color get() = palette.Black
    val unselected: Color get() = palette.White
    val unselectedControl: Color get() = palette.Grey56
    /**
     * very_dark_grey is the only colour taken from Grey83.
     */
    val very_dark_grey: Color get() = palette.Grey83
    val white: Color get() = palette.White
    val whiteBackgroundColor: Color get() = palette.White
}

/** The [Spacing] scale and sizes under the names the screens use; [isDarkMode] tells the current palette. */
class AppDimens(private val scale: Spacing, val isDarkMode: Boolean) {
    /**
     * isDark and isDarkTheme repeat isDarkMode, which AppTheme.spacing takes from the provided
     * colours.
     */
    val isDark: Boolean get() = isDarkMode
    val isDarkTheme: Boolean get() = isDarkMode
    /**
     * Sizes come from the scale passed in, except for the fixed dp values such as cornerRadius,
     * iconSize, strokeWidth and the heights, which ignore the scale.
     */
    val actionButtonSize: Dp get() = scale.spacing6
    val arButtonBottomPadding: Dp get() = scale.spacing2
    val arButtonEndPadding: Dp get() = scale.spacing2
    val arButtonTopPadding: Dp get() = scale.spacing2
    val b: Dp get() = scale.spacing1
    val buttonHeight: Dp get() = scale.spacing6
    val c: Dp get() = scale.spacing1
    val carouselIndicatorPadding: Dp get() = scale.spacing1
    /**
     * content, contentPadding and most padding and margin names take spacing2, the step that
     * default, standard and medium also use.
     */
    val content: Dp get() = scale.spacing2
    val contentPadding: Dp get() = scale.spacing2
    val contentSpacing: Dp get() = scale.spacing2
    val cornerRadius: Dp get() = 4.dp
    val d: Dp get() = scale.spacing2
    val default: Dp get() = scale.spacing2
    val defaultSize: Dp get() = scale.spacing2
    val dividerThickness: Dp get() = 1.dp
    /**
     * A one-dp unit, the same size as dividerThickness and strokeWidth.
     */
    val dp: Dp get() = 1.dp
    val edgeSpacing: Dp get() = scale.spacing2
    val extraLarge: Dp get() = scale.spacing4
    /**
     * extraSmall and the other xs names take spacing0_5, the smallest step these dimensions use.
     */
    val extraSmall: Dp get() = scale.spacing0_5
    val gap: Dp get() = scale.spacing1
    val gapLarge: Dp get() = scale.spacing3
    val gapSmall: Dp get() = scale.spacing1
    val gapXSmall: Dp get() = scale.spacing0_5
    /**
     * gridWidth12 and gridWidth14 are the only readers of the spacing12 and spacing14 steps.
     */
    val gridWidth12: Dp get() = scale.spacing12
    val gridWidth14: Dp get() = scale.spacing14
    val halfSpacing: Dp get() = scale.spacing0_5
    /**
     * headerSpacing, inputPadding, smallMedium, spacingC and trailingPadding take spacing1_5.
     */
    val headerSpacing: Dp get() = scale.spacing1_5
    val inputPadding: Dp get() = scale.spacing1_5
    /**
     * These heights are fixed dp values named by their size, so height_30 is 30.dp on any scale.
     */
    val height_30: Dp get() = 30.dp
    val height_300: Dp get() = 300.dp
    val height_6: Dp get() = 6.dp
    val horizontal: Dp get() = scale.spacing2
    val horizontalMargin: Dp get() = scale.spacing2
    val horizontalPadding: Dp get() = scale.spacing2
    val horizontalSpacing: Dp get() = scale.spacing2
    /**
     * iconSize and writtenAssessmentIconSize are both 24.dp, and smallIconSize is 16.dp.
     */
    val iconSize: Dp get() = 24.dp
    val iconSpacing: Dp get() = scale.spacing1
    val innerPadding: Dp get() = scale.spacing1
    val interactiveFieldHeight: Dp get() = scale.spacing6
    val itemPadding: Dp get() = scale.spacing2
    val itemSpacing: Dp get() = scale.spacing1
    val labelTopSpacing: Dp get() = scale.spacing1
    /**
     * The one-letter sizes run s to spacing1, m to spacing2 and l to spacing3.
     */
    val l: Dp get() = scale.spacing3
    val large: Dp get() = scale.spacing3
    val lineToItemSpace: Dp get() = scale.spacing1
    val m: Dp get() = scale.spacing2
    val medium: Dp get() = scale.spacing2
    /**
     * mediumLarge is the only use of spacing2_5.
     */
    val mediumLarge: Dp get() = scale.spacing2_5
    val mediumSpacing: Dp get() = scale.spacing2
    val microPadding: Dp get() = scale.spacing0_5
    val outerPadding: Dp get() = scale.spacing2
    val padding: Dp get() = scale.spacing2
    val pageMargin: Dp get() = scale.spacing2
    val regular: Dp get() = scale.spacing2
    /**
     * The section spacings take spacing3, as do large, gapLarge and topSpacing.
     */
    val section: Dp get() = scale.spacing3
    val sectionBottomSpacing: Dp get() = scale.spacing3
    val sectionSpacing: Dp get() = scale.spacing3
    val sectionTopSpacing: Dp get() = scale.spacing3
    val s: Dp get() = scale.spacing1
    val small: Dp get() = scale.spacing1
    val smallDp: Dp get() = scale.spacing0_5
    val smallIconSize: Dp get() = 16.dp
    val smallMedium: Dp get() = scale.spacing1_5
    val smallSpacing: Dp get() = scale.spacing1
    val spacing: Dp get() = scale.spacing2
    val spacingA: Dp get() = scale.spacing0_5
    val spacingB: Dp get() = scale.spacing1
    val spacingC: Dp get() = scale.spacing1_5
    val spacingD: Dp get() = scale.spacing2
    val spacingL: Dp get() = scale.spacing3
    val spacingLarge: Dp get() = scale.spacing3
    val spacingM: Dp get() = scale.spacing2
    val spacingMedium: Dp get() = scale.spacing2
    val spacingS: Dp get() = scale.spacing1
    val spacingSmall: Dp get() = scale.spacing1
    /**
     * The x-large names take spacing4, the xx-large names spacing5, and spacingXxxl spacing6, like
     * buttonHeight.
     */
    val spacingXl: Dp get() = scale.spacing4
    val spacingXs: Dp get() = scale.spacing0_5
    val spacingXxl: Dp get() = scale.spacing5
    val spacingXxs: Dp get() = scale.spacing0_5
    val spacingXxxl: Dp get() = scale.spacing6
    val standard: Dp get() = scale.spacing2
    val startPadding: Dp get() = scale.spacing2
    val strokeWidth: Dp get() = 1.dp
    val textPadding: Dp get() = scale.spacing1
    val textSpacing: Dp get() = scale.spacing1
    val tight: Dp get() = scale.spacing1
    val titleSpacing: Dp get() = scale.spacing1
    val topSpacing: Dp get() = scale.spacing3
    val trailingPadding: Dp get() = scale.spacing1_5
    /**
     * value is a dimension here, spacing2, not a text or a colour.
     */
    val value: Dp get() = scale.spacing2
    val vertical: Dp get() = scale.spacing1
    val verticalPadding: Dp get() = scale.spacing1
    val verticalSpacing: Dp get() = scale.spacing1
    val writtenAssessmentIconSize: Dp get() = 24.dp
    val xl: Dp get() = scale.spacing4
    val xLarge: Dp get() = scale.spacing4
    val xSmall: Dp get() = scale.spacing0_5
    val xs: Dp get() = scale.spacing0_5
    val xsmall: Dp get() = scale.spacing0_5
    val xxLarge: Dp get() = scale.spacing5
    val xxSmall: Dp get() = scale.spacing0_5
    val xxs: Dp get() = scale.spacing0_5
}

/**
 * The [AppTypography] styles under the names the screens use; [price] and [unit] hand on the price style and the
 * caption style through [textStyle].
 */
class AppTextStyles(private val typography: AppTypography, private val style: TextStyle = typography.bodyRegular()) {
    /**
     * Each read builds a new AppTextStyles. AppTheme.typography.price.textStyle() returns
     * priceStyle, and unit.textStyle() returns captionStyle.
     */
    val price: AppTextStyles get() = AppTextStyles(typography, typography.priceStyle())
    val unit: AppTextStyles get() = AppTextStyles(typography, typography.captionStyle())
    /**
     * The style this instance was built with: bodyRegular for the instance AppTheme provides,
     * unless it was reached through price or unit.
     */
    fun textStyle(): TextStyle = style
    fun actionStyle(): TextStyle = typography.labelMedium()
    fun amountStyle(): TextStyle = typography.priceStyle()
    /**
     * Every member other than textStyle ignores style and goes straight to typography, so
     * price.body is still bodyRegular.
     */
    fun b30(): TextStyle = typography.bodyRegular()
    val banner: TextStyle get() = typography.labelMedium()
    val body: TextStyle get() = typography.bodyRegular()
    fun body(): TextStyle = body
    val body1: TextStyle get() = typography.bodyRegular()
    /**
     * bodyBold, button, label, emphasis, banner, doorNumber and actionStyle all map to
     * labelMedium.
     */
    val bodyBold: TextStyle get() = typography.labelMedium()
    fun bodyBold(): TextStyle = bodyBold
    val bodyMedium: TextStyle get() = typography.bodyMedium()
    val bodyMediumText: TextStyle get() = typography.bodyMedium()
    val bodySecondary: TextStyle get() = typography.bodyRegular()
    /**
     * The small styles, such as bodySmall, caption, footnote, labelSmall, countdown and
     * overlayText, use captionStyle, the same style that unit wraps.
     */
    val bodySmall: TextStyle get() = typography.captionStyle()
    fun bodySmall(): TextStyle = bodySmall
    val bodyStyle: TextStyle get() = typography.bodyRegular()
    fun bodyStyle(): TextStyle = bodyStyle
    val bodyText: TextStyle get() = typography.bodyRegular()
    val button: TextStyle get() = typography.labelMedium()
    fun button(): TextStyle = button
    fun buttonLarge(): TextStyle = typography.labelLarge()
    val caption: TextStyle get() = typography.captionStyle()
    fun caption(): TextStyle = caption
    val countdown: TextStyle get() = typography.captionStyle()
    val doorNumber: TextStyle get() = typography.labelMedium()
    val emphasis: TextStyle get() = typography.labelMedium()
    fun emphasis(): TextStyle = emphasis
    val footnote: TextStyle get() = typography.captionStyle()
    fun footnoteStyle(): TextStyle = typography.captionStyle()
    /**
     * h1 maps to titleLarge, while h2 maps to headlineSmall.
     */
    fun h1(): TextStyle = typography.titleLarge()
    fun h2(): TextStyle = typography.headlineSmall()
    val h2: TextStyle get() = typography.headlineSmall()
    val h5: TextStyle get() = typography.titleSmall()
    val heading: TextStyle get() = typography.headlineSmall()
    fun heading(): TextStyle = heading
    val headingSmall: TextStyle get() = typography.titleSmall()
    fun headingSmall(): TextStyle = headingSmall
    val headingText: TextStyle get() = typography.headlineSmall()
    val headline: TextStyle get() = typography.headlineSmall()
    fun headline(): TextStyle = headline
    val headlineSmall: TextStyle get() = typography.headlineSmall()
    fun homeText(): TextStyle = typography.bodyRegular()
    val joyfulTextLargeBoldStyle: TextStyle get() = typography.titleSmall()
    val joyfulTextRegularStyle: TextStyle get() = typography.bodyRegular()
    val label: TextStyle get() = typography.labelMedium()
    fun label(): TextStyle = label
    val labelLarge: TextStyle get() = typography.labelLarge()
    val labelSmall: TextStyle get() = typography.captionStyle()
    /**
     * labelStyle is captionStyle while label is labelMedium, so the two differ.
     */
    fun labelStyle(): TextStyle = typography.captionStyle()
    /**
     * link and linkTextStyle copy bodyRegular with an underline, which builds a new TextStyle on
     * each read.
     */
    val link: TextStyle get() = typography.bodyRegular().copy(textDecoration = TextDecoration.Underline)
    fun linkTextStyle(): TextStyle = typography.bodyRegular().copy(textDecoration = TextDecoration.Underline)
    val listItemTitle: TextStyle get() = typography.titleSmall()
    /**
     * message is bodyRegular but messageStyle is captionStyle.
     */
    fun message(): TextStyle = typography.bodyRegular()
    fun messageStyle(): TextStyle = typography.captionStyle()
    val one: TextStyle get() = typography.bodyRegular()
    val overlayText: TextStyle get() = typography.captionStyle()
    val paragraph: TextStyle get() = typography.bodyRegular()
    val priceStyle: TextStyle get() = typography.priceStyle()
    fun regular(): TextStyle = typography.bodyRegular()
    /**
     * salutation and the subtitle members share subtitleStyle.
     */
    fun salutation(): TextStyle = typography.subtitleStyle()
    val sectionHeader: TextStyle get() = typography.titleSmall()
    fun sectionTitle(): TextStyle = typography.titleSmall()
    val subtitle: TextStyle get() = typography.subtitleStyle()
    fun subtitle(): TextStyle = subtitle
    fun subtitleStyle(): TextStyle = typography.subtitleStyle()
    val title: TextStyle get() = typography.titleSmall()
    fun title(): TextStyle = title
    val titleLarge: TextStyle get() = typography.titleLarge()
    /**
     * titleMedium maps to titleSmall, as do title, sectionHeader, listItemTitle and the bold type
     * names.
     */
    val titleMedium: TextStyle get() = typography.titleSmall()
    val titleSmall: TextStyle get() = typography.titleSmall()
    val titleStyle: TextStyle get() = typography.titleSmall()
    fun titleStyle(): TextStyle = titleStyle
    val type5_bold: TextStyle get() = typography.titleSmall()
    /**
     * type6_regular_largest maps to headlineSmall, like heading and h2.
     */
    val type6_regular_largest: TextStyle get() = typography.headlineSmall()
    val type9_bold: TextStyle get() = typography.titleSmall()
}
