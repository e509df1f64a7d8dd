/*
 * Compose pieces for a Material 3 top app bar whose title is drawn by hand in the actions slot
 * instead of the built-in title slot. The main topAppBar decides whether a navigation icon appears
 * and makes the whole bar tappable when onClick is given. It then shows either the caller's
 * actionContent or a centered titleRow whose side padding comes from the icon widths, and overlays
 * startContent and endContent at the right edge. The painter overload wraps its painter in an
 * IconButton and delegates to the main function. textButton and shareButton are small standalone
 * buttons.
 */
package app.ui.recommended

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import coil.compose.rememberAsyncImagePainter
import com.renlelio.android.R
import com.renlelio.android.ui.components.Title
import com.renlelio.android.ui.views.composables.NoOpInteractionSource
import androidx.compose.ui.res.dimensionResource
import strings.toTitleCase
import app.compose.AppTheme

@Composable
fun titleRow(
    leadingIconDimension: Dp,
    trailingIconDimension: Dp,
    dimension: Title = Title(),
    adaptiveTextColor: Color = AppTheme.colors.content
) {
    // The larger of the two widths is used on both sides so the text stays centered on the bar
    // even when only one side has icons. For example, a 48dp nav icon and 96dp of trailing content
    // give 96dp plus medium spacing on each side.
    val padding = max(leadingIconDimension, trailingIconDimension)
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = padding + AppTheme.spacing.medium),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The leading image is drawn only when imageUrl is non-null, and it is tinted with the
        // text color so the two match.
        dimension.imageUrl?.let { url ->
            Image(
                painter = rememberAsyncImagePainter(url),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dimen_text_icon_width))
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(adaptiveTextColor)
            )
            Spacer(Modifier.width(AppTheme.spacing.medium))
        }
        // The value is lowercased before toTitleCase, so the title casing always starts from a
        // lowercase string whatever case the input had.
        Text(
            text = toTitleCase(dimension.value.lowercase()),
            // The semantics modifier carries the title's content description for accessibility.
            modifier = Modifier.semantics {
                contentDescription = dimension.contentDescription
            },
            color = adaptiveTextColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.title
        )
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topAppBar(
    windowInsets: WindowInsets? = null,
    backgroundColor: Color = AppTheme.colors.background,
    title: Title? = null,
    icon: ImageVector? = null,
    customIcon: @Composable (() -> Unit)? = null,
    navIconClick: (() -> Unit)? = null,
    actionContent: @Composable (() -> Unit)? = null,
    startContent: @Composable ((Color) -> Unit)? = null,
    endContent: @Composable ((Color) -> Unit)? = null,
    labelResId: Int = R.string.label_favorite,
    onClick: (() -> Unit)? = null
) {
    // One color is read here and passed to the title, the nav icon and both content lambdas, so
    // all of them draw in the same color.
    val contentColor = AppTheme.colors.content

    Box(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
        // A navigation icon is shown only when there is something to draw and also a click
        // handler. An icon passed without navIconClick is ignored.
        val hasNavIcon = (icon != null || customIcon != null) && navIconClick != null

        var barModifier: Modifier = Modifier
        // A null indication means taps on the bar run onClick without any ripple being drawn.
        if (onClick != null) {
            barModifier = barModifier.clickable(
                interactionSource = NoOpInteractionSource(),
                indication = null
            ) { onClick() }
        }

        // The navigation and action content colors are transparent. The icons drawn below set
        // their tint to contentColor themselves, so they stay visible.
        val topAppBarColors = TopAppBarDefaults.topAppBarColors(
            containerColor = backgroundColor,
            scrolledContainerColor = Color.Transparent,
            navigationIconContentColor = Color.Transparent,
            titleContentColor = contentColor,
            actionIconContentColor = Color.Transparent
        )

        // The title slot is left empty because the title is drawn inside the actions Box, which
        // fills the bar's width.
        TopAppBar(
            title = {},
            modifier = barModifier,
            navigationIcon = {
                if (hasNavIcon) {
                    if (icon != null) {
                        // The !! cannot fail here, because hasNavIcon is true only when
                        // navIconClick is non-null.
                        IconButton(onClick = navIconClick!!) {
                            Icon(
                                imageVector = icon,
                                contentDescription = stringResource(labelResId),
                                tint = contentColor
                            )
                        }
                    } else if (customIcon != null) {
                        // navIconClick is not attached to customIcon, so the custom composable
                        // must handle its own clicks, as the painter overload does.
                        customIcon()
                    }
                }
            },
            actions = {
                val statusBarHeight = dimensionResource(R.dimen.dimen_status_bar)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, true)
                        .height(statusBarHeight)
                ) {
                    // actionContent replaces the title entirely, but startContent and endContent
                    // are still drawn in the Row below.
                    if (actionContent != null) {
                        actionContent()
                    } else {
                        val itemHeight = dimensionResource(R.dimen.size_48_x)
                        // Without a title, a default Title is rendered rather than leaving the
                        // area blank.
                        val displayTitle = title ?: Title()
                        val iconSpace = itemHeight
                        val startSpace = if (startContent != null) iconSpace else 0.dp
                        // endSpace includes startSpace because both contents sit side by side at
                        // the right end. With both present and 48dp items, the trailing space is
                        // 96dp.
                        val endSpace =
                            startSpace + if (endContent != null) iconSpace else 0.dp
                        val navIconSpace = if (hasNavIcon) iconSpace else 0.dp

                        titleRow(
                            dimension = displayTitle,
                            leadingIconDimension = navIconSpace,
                            trailingIconDimension = endSpace,
                            adaptiveTextColor = contentColor
                        )
                    }
                    // This Row is drawn after the title in the same Box, so it overlays it. The
                    // weighted spacer pushes start and end content against the right edge.
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(Modifier.fillMaxSize().weight(1f))
                        startContent?.invoke(contentColor)
                        endContent?.invoke(contentColor)
                    }
                }
            },
            windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
            colors = topAppBarColors
        )
    }
}

/**
 * A filled Material button with the given text and small horizontal padding around it.
 */
@Composable
fun textButton(
    onClick: () -> Unit,
    text: String
) {
    Button(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = AppTheme.spacing.small)
    ) {
        Text(text)
    }
}

@Composable
fun shareButton(
    onShareClicked: () -> Unit
) {
    // The share icon gets a string-resource description so accessibility services can announce it.
    IconButton(onClick = { onShareClicked() }) {
        Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.share))
    }
}

/** The bar with a back icon given as a painter: the icon calls [onBackButtonClicked]. */
@Composable
fun topAppBar(title: Title, navigationIcon: Painter, onBackButtonClicked: () -> Unit) {
    // The same handler is also passed as navIconClick so that hasNavIcon becomes true. The click
    // itself is handled by the IconButton inside customIcon.
    topAppBar(
        title = title,
        customIcon = {
            IconButton(onClick = onBackButtonClicked) {
                Icon(painter = navigationIcon, contentDescription = null, tint = AppTheme.colors.content)
            }
        },
        navIconClick = onBackButtonClicked
    )
}
