/*
 * Shows a Material 3 rich tooltip around some content. showRichTooltip turns title, body and
 * footer resource ids into strings and passes every other argument unchanged to
 * showRichTooltipWithContent. That function builds the tooltip state and places the popup with
 * TooltipPositionProvider. It also makes removal from the composition call onDismiss.
 */
package app.compose.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.RichTooltipColors
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.renlelio.android.ui.views.composables.AppText
import app.compose2.ThemeDefaults

@ExperimentalMaterial3Api
@Composable
fun showRichTooltip(
    title: Int,
    body: Int,
    footer: Int,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onAction: () -> Unit = onDismiss,
    showCloseButton: Boolean = true,
    showArrow: Boolean = false,
    fillMaxWidth: Boolean = false,
    tooltipColors: RichTooltipColors = ThemeDefaults.defaultColors(),
    content: @Composable () -> Unit
) {

    // The ids are resolved here so the inner function works only with plain strings.
    val titleText = stringResource(title)
    val bodyText = stringResource(body)
    val footerText = stringResource(footer)

    showRichTooltipWithContent(
        tooltipTitle = titleText,
        tooltipBody = bodyText,
        tooltipFooter = footerText,
        onDismiss = onDismiss,
        modifier = modifier,
        onAction = onAction,
        showCloseButton = showCloseButton,
        showArrow = showArrow,
        fillMaxWidth = fillMaxWidth,
        tooltipColors = tooltipColors,
        content = content
    )
}

@ExperimentalMaterial3Api
@Composable
fun showRichTooltipWithContent(
    tooltipTitle: String,
    tooltipBody: String,
    tooltipFooter: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onAction: () -> Unit = onDismiss,
    showCloseButton: Boolean = true,
    showArrow: Boolean = false,
    fillMaxWidth: Boolean = false,
    tooltipColors: RichTooltipColors = ThemeDefaults.defaultColors(),
    content: @Composable () -> Unit
) {
    // The lifecycle owner is the key of the DisposableEffect below. If the owner changes, the old
    // effect is disposed, which calls onDismiss, and a new one is registered. showCloseButton is
    // also passed as initialIsVisible, so the tooltip starts shown only when that flag is true.
    val lifecycleOwner = LocalLifecycleOwner.current

    // The tooltip stays visible until it is dismissed explicitly.
    val stateRememberer = rememberTooltipState(
        initialIsVisible = showCloseButton,
        isPersistent = true,
    )

    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // The tooltip's container color is taken out here so the caret drawer in the tooltip slot can
    // use it.
    val backgroundColor = tooltipColors.containerColor
    // Leaving the composition counts as a dismissal.
    DisposableEffect(lifecycleOwner) { DisposeCallback(onDismiss) }

    // The theme padding is converted to pixels at the current density and becomes the popup's gap
    // below the anchor.
    val paddingSize = with(density) { ThemeDefaults.defaultPadding.roundToPx() }
    // The provider is rebuilt only when the pixel padding changes. Example: anchor left 100, width
    // 40, popup width 200 and padding 8 give x = (40 - 200) / 2 + 100 = 20 and y = anchor bottom +
    // 8.
    val positionProvider = remember(paddingSize) { TooltipPositionProvider(paddingSize) }

    TooltipBox(
        positionProvider = positionProvider,
        tooltip = {
            val newModifier = if (fillMaxWidth) {
                // The cached drawing with CaretDrawer is added only when fillMaxWidth is true.
                modifier.drawWithCache { CaretDrawer(density, configuration, backgroundColor)(this, obtainAnchorBounds()) }
            } else {
                // Without fillMaxWidth, the caller's modifier is used unchanged.
                modifier
            }
            RichTooltip(
                modifier = newModifier,
                title = { MessageRecomposer(tooltipTitle, stateRememberer, onDismiss)() },
                action = {
                    NoticeRecomposer(
                        tooltipFooter,
                        stateRememberer,
                        onAction,
                    )()
                },
                text = {
                    AppText(tooltipBody)
                },
                colors = tooltipColors,
            )
        },
        state = stateRememberer,
        enableUserInput = showArrow,
        content = content,
    )
}
