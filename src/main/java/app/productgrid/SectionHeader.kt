/*
 * Shows a centered, uppercase header that includes the product count. When isWidthSupported()
 * returns false, it also overlays the layout switch controls at the end edge of the same Box.
 * Selection state, the enabled flag and both callbacks pass through to layoutSwitchControls
 * unchanged.
 */
package app.productgrid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.AppTheme
import app.compose.isWidthSupported
import app.compose.withColor

@Composable
fun sectionHeader(
    modifier: Modifier = Modifier,
    count: Int,
    selected: Boolean,
    enabled: Boolean,
    onTooltipClicked: () -> Unit,
    onSwitchLayoutChange: () -> Unit,
) {
    // The count is formatted into the string resource first, and the whole result is then
    // uppercased.
    val text =
        stringResource(R.string.section_product_header, count).uppercase()
    val style = AppTheme.typography.sectionHeader.withColor(AppTheme.colors.sectionHeaderText)
    Box(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The Box's TopStart alignment does not apply here, because align(Alignment.Center) keeps
        // the text centered whether or not the controls are drawn over it.
        Text(
            modifier = Modifier.padding(vertical = AppTheme.dimens.padding).align(Alignment.Center),
            text = text,
            textAlign = TextAlign.Center,
            style = style,
        )
        // The controls appear only when isWidthSupported() is false. Otherwise the header shows
        // just the text, and the selection state and callbacks go unused.
        if (!isWidthSupported()) {
            layoutSwitchControls(
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = AppTheme.dimens.padding),
                selected = selected,
                enabled = enabled,
                onTooltipClicked = onTooltipClicked,
                onSwitchLayoutChange = onSwitchLayoutChange,
            )
        }
    }
}
