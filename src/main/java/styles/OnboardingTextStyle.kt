package styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import app.compose.AppTheme

/** Text styles of the push onboarding sheet. */
object OnboardingTextStyle {

    /** The title of the onboarding's first dialog, in the style of its success title. */
    @Composable
    @ReadOnlyComposable
    fun tooltipTitleTextStyle(): TextStyle = AppTheme.typography.joyfulTextLargeBoldStyle
}
