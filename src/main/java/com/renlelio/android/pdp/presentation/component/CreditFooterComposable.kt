/*
 * Renders a product-page credit footer as a full-width row on the theme background, padded
 * horizontally by the caller's padding value. The row holds a column with the data's title as
 * caption text and its body as linkified HTML. Any link tap is passed straight to onLinkClicked
 * with the tag string the HTML view reports, so the caller decides what a tag means.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import app.compose.AppTheme
import app.htmlview.LinkifiedHtmlText
import com.renlelio.android.pdp.domain.model.component_data.credit_footer.CreditFooterData
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun CreditFooterContent(
    data: CreditFooterData,
    padding: Dp,
    onLinkClicked : (tag: String) -> Unit,
) {
    // The background comes before the horizontal padding in the modifier chain, so the coloured
    // area also covers the padding.
    Row(
        modifier = Modifier
            .background(AppTheme.colors.background, RectangleShape)
            .padding(horizontal = padding)
            .fillMaxWidth()
            .wrapContentHeight(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = AppTheme.spacing.medium)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CasingText(
                text = data.title,
                style = AppTheme.typography.caption
            )
            // The Spacer has no size of its own, so its top padding of the small spacing sets the
            // gap between the title and the body.
            Spacer(modifier = Modifier.padding(top = AppTheme.spacing.small))
            LinkifiedHtmlText.Content(
                htmlText = data.body, linkStyle = AppTheme.typography.caption, onUrlClick = onLinkClicked
            )
        }
    }
}
