/*
 * Renders an offers block as a composable: an optional header, then a flow of tiles placed two to
 * a row, or three when isWidthSupported reports a wide layout. Colors and dimensions are resolved
 * once at the top and handed down to HomepageHeader and TileContent. Every tap on the header
 * button or on a tile is reported through onDestination as a ClickDestination. All tiles share one
 * saveable InsetsState for their insetsPadding.
 */
package app.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import app.compose.AppTheme
import app.compose.withColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ContextualFlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.compose.isWidthSupported
import app.navigation.ClickDestination
import androidx.compose.ui.res.dimensionResource
import app.ui.compose2.InsetsState
import app.ui.compose2.insetsPadding
import com.renlelio.android.R
import com.renlelio.android.home.composables.HomepageHeader
import com.renlelio.android.home.model.ui.OffersDataModel
import com.renlelio.android.home.model.ui.TileModel
import com.renlelio.android.ui.color.asColor

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OffersTiles(
    modifier: Modifier = Modifier,
    dataModel: OffersDataModel,
    onDestination: (ClickDestination?) -> Unit = { _ -> },
    highlight: Int? = null,
) {
    // The same loyalty_banner_composables_dp_2 dimension serves as the header's bottom padding
    // here and as the inner padding of each tile in TileContent.
    val tilePadding = dimensionResource(R.dimen.loyalty_banner_composables_dp_2)
    val headerBottomPadding = dimensionResource(R.dimen.header_bottom_padding)
    val tileSpacing = dimensionResource(R.dimen.tile_spacing)
    val containerHorizontalPadding = dimensionResource(R.dimen.loyalty_banner_composables_dp_3)
    val isWide = isWidthSupported()

    val textColor = dataModel.textColor.asColor()
    val backgroundColor = dataModel.backgroundColor.asColor()
    val tileTitleColor = dataModel.tileTitleColor.asColor()
    val tileBodyColor = dataModel.tileBodyColor.asColor()
    val tileBackgroundColor = dataModel.tileBackgroundColor.asColor()

    // Merging descendants lets accessibility services treat the whole block as one node. Its
    // description is the block title and is set only when the title is non-null.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) { dataModel.title?.let { contentDescription = it } }
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = containerHorizontalPadding, vertical = headerBottomPadding)
    ) {
        if (dataModel.shouldShowHeader) {
            // The header click passes null when the button or its destination is missing.
            // Otherwise it passes a ClickDestination with a null index, since the header is not a
            // tile, so callers must accept a null destination.
            HomepageHeader(
                modifier = Modifier.padding(bottom = tilePadding),
                title = dataModel.title,
                body = dataModel.body,
                buttonData = dataModel.button,
                textColor = textColor,
                onClick = {
                    onDestination(dataModel.button?.destination?.let { ClickDestination(it, dataModel.clickOrigin, null) })
                }
            )
        }

        // Only the Dp's float value is saved, or null when the state is empty. For example, a
        // state holding 12.dp is saved as 12f and restored as InsetsState(12.dp). The one instance
        // is shared by every tile below.
        val insetsState = rememberSaveable(
            saver = Saver<InsetsState, Any>(save = { it.state.value?.value }, restore = { InsetsState((it as Float).dp) })
        ) { InsetsState() }
        // The content lambda runs once per index up to itemCount. With 1, it runs once and emits
        // every tile itself.
        ContextualFlowRow(
            itemCount = 1,
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(tileSpacing),
            horizontalArrangement = Arrangement.spacedBy(tileSpacing),
            maxItemsInEachRow = if (isWide) 3 else 2,
        ) {
            // Entries that are not TileModel are dropped, so the index i counts only tiles and can
            // differ from the entry's position in dataModel.tiles.
            val tiles = dataModel.tiles.filterIsInstance<TileModel>()
            // weight(1f, true) makes the tiles in a row share its width equally. A tile's title
            // becomes its content description when present.
            tiles.forEachIndexed { i, model ->
                val tile = Modifier.semantics { model.title?.let { contentDescription = it } }
                    .weight(1f, true)
                    .insetsPadding(
                        insetsState,
                        LocalDensity.current,
                    )
                // The click reports the tile's destination together with its index among the
                // tiles. For example, the second tile reports 1.
                TileContent(
                    modifier = tile,
                    model = model,
                    tileTitleColor = tileTitleColor,
                    tileBodyColor = tileBodyColor,
                    tileBackgroundColor = tileBackgroundColor,
                    onClick = {
                        onDestination(ClickDestination(model.destination, model.clickOrigin, i))
                    }
                )
            }
        }
    }
}

/** One offer tile: its title over its body, on the tile background; a tap opens its destination. */
@Composable
private fun TileContent(
    modifier: Modifier,
    model: TileModel,
    tileTitleColor: Color,
    tileBodyColor: Color,
    tileBackgroundColor: Color,
    onClick: () -> Unit,
) {
    // background and clickable come before padding, so the colored and tappable area includes the
    // padding.
    Column(
        modifier = modifier
            .background(tileBackgroundColor)
            .clickable(onClick = onClick)
            .padding(dimensionResource(R.dimen.loyalty_banner_composables_dp_2)),
    ) {
        model.title?.let { Text(text = it, style = AppTheme.typography.title().withColor(tileTitleColor)) }
        model.body?.let { Text(text = it, style = AppTheme.typography.body().withColor(tileBodyColor)) }
    }
}
