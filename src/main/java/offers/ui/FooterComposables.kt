/*
 * Builds the footer of the offers screen. It stacks a gap equal to `padding`, a strong divider, a
 * clickable underlined "view all offers" label and the HTML footer text on a tinted block, with
 * the theme's large spacing between parts. There is no wrapping layout, so these children land in
 * the caller's container, which must stack them vertically.
 */
package offers.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.compose.AppTheme
import app.compose.withUnderline
import app.htmlview.LinkifiedHtmlText
import com.renlelio.android.ui.views.composables.CasingText

object FooterComposables {
  @Composable fun FooterSection(
    footerHtml: String,
    padding: Dp,
    onClick: () -> Unit = {}
  ) {
    val spacer = AppTheme.dimens.large
    Spacer(Modifier.height(padding))
    Divider(
      modifier = Modifier.padding(horizontal = padding),
      color = AppTheme.colors.dividerStrong
    )
    Spacer(Modifier.height(spacer))
    // `clickable` comes after `padding`, so the tap area is only the inset text region, not the
    // side margins.
    CasingText(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = padding)
        .clickable(onClick = onClick),
      text = stringResource(R.string.view_all_offers),
      style = withUnderline(AppTheme.typography.link)
    )
    Spacer(Modifier.height(spacer))
    // The background is applied before `padding`, so the tint fills the padded area and the HTML
    // sits `padding` in from every edge.
    LinkifiedHtmlText.Content(
      modifier = Modifier
        .background(AppTheme.colors.footerBackground, RectangleShape)
        .padding(padding)
        .fillMaxWidth(1f),
      htmlText = footerHtml,
      linkStyle = AppTheme.typography.body
    )
    Spacer(Modifier.height(spacer))
  }
}
