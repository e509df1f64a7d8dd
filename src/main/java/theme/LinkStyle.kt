package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.compose.AppTheme

/** The given text style drawn as a link: the link colour, underlined. */
@Composable
fun linkStyle(style: TextStyle): TextStyle =
    style.copy(color = AppTheme.colors.link, textDecoration = TextDecoration.Underline)

/** The given text style underlined. */
fun TextStyle.underlined(): TextStyle = copy(textDecoration = TextDecoration.Underline)

/** The given text style in bold. */
fun TextStyle.emphasized(): TextStyle = copy(fontWeight = FontWeight.Bold)

/** The semi-bold weight, under the name the review form gives it. */
fun FontWeight.Companion.semiBold(): FontWeight = FontWeight.SemiBold
