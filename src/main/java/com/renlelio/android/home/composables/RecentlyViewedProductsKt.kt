/*
 * Renders a home-screen section of recently viewed products: a header, a horizontal product list
 * and painted background layers, all driven by one TitlesHeaderUiModel. Clicks leave through three
 * callbacks. A header click only raises a confirmation dialog, kept in remembered state, and
 * accepting it reports the header button's destination. With an empty product list nothing is
 * drawn except a dialog that is already open.
 */
package com.renlelio.android.home.composables

import app.compose.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.renlelio.android.home.R
import com.renlelio.android.home.model.ui.TitlesHeaderUiModel
import com.renlelio.android.product_common.models.RecommendedProduct
import com.renlelio.android.ui.color.asColor
import com.renlelio.android.ui.color.createBrush
import com.renlelio.android.ui.model.ButtonData
import com.renlelio.android.ui.model.DataSourceModel
import com.renlelio.android.ui.model.corners.toPath
import app.compose.ui.ConfirmAlertDialog
import app.navigation.ClickDestination
import app.productlist.RecommendedProductList
import screen.getScreenWidth
import app.ui.compose2.dpToPx

@Composable
fun RecentlyViewedProducts(
    modifier: Modifier = Modifier,
    model: TitlesHeaderUiModel,
    tag: String? = null,
    onSelect: (ClickDestination) -> Unit = {},
    onProductClick: (RecommendedProduct, position: Int) -> Unit = { _, _ -> },
    onDismiss: (ClickDestination) -> Unit = {}
) {
    // itemSpacing spaces the column above and below and pads the header's end; margin insets the
    // header and list on both sides and also narrows the cornered shape.
    val itemSpacing: Dp = AppTheme.spacing().verticalSpacing
    val margin: Dp = AppTheme.spacing().horizontalMargin

    // The 1dp size sets the height passed to the shape path, and the 2dp size sets the height of
    // the top strip.
    val dimensionBorderLine = dimensionResource(id = R.dimen.dimen_1dp)
    val dimensionStrokeWidth = dimensionResource(id = R.dimen.dimen_2dp)

    // Each brush is optional, and a null colour in the model drops its layer. Tertiary fills the
    // whole Box, background paints the top strip, and secondary fills the cornered path.
    val backgroundBrush = model.background?.createBrush()
    val borderBrush = model.secondaryBackground?.createBrush()
    val shapeBrush = model.tertiaryBackground?.createBrush()

    // The width is in pixels as a Float because Size and the drawing calls take pixel floats, not
    // Dp.
    val screenWidth = LocalContext.current.getScreenWidth().toFloat()
    val backgroundRectSize =
        Size(screenWidth, dpToPx(dimensionStrokeWidth).toFloat())
    // The shape is one margin narrower than the screen. For example, a 1080 px screen and a margin
    // of 48 px give a width of 1032.
    val backgroundShapeDimen = Size(
        screenWidth - dpToPx(margin),
        dpToPx(dimensionBorderLine).toFloat()
    )

    // The flag lives in remember, so it survives recomposition but is not saved across a
    // configuration change.
    val isShowDialog = remember { mutableStateOf(false) }
    // The dialog sits outside the products check, so it stays open even if the products become
    // empty. Accept calls onDismiss before onSelect, passing the header button's destination to
    // both, then hides the dialog. Dismiss and cancel only hide it.
    val headerClick = ClickDestination(model.buttonData?.destination, model.clickOrigin, null)
    if (isShowDialog.value) ConfirmAlertDialog(
        titleRes = R.string.dialog_title_recently_viewed,
        bodyRes = R.string.dialog_message_recently_viewed,
        rightButtonRes = R.string.dialog_remove,
        leftButtonRes = R.string.dialog_cancel,
        onRightButtonClick = { onDismiss(headerClick); onSelect(headerClick); isShowDialog.value = false },
        onLeftButtonClick = { isShowDialog.value = false },
        onDismiss = { isShowDialog.value = false },
    )

    if (model.products.isNotEmpty()) {

        // The path is rebuilt on every composition of this block from the model's corners and the
        // narrowed size.
        val path = model.corners.toPath(backgroundShapeDimen)
        Box(
            modifier = modifier.testTag("recently_viewed_list")
                .let {
                    // The background modifier comes before drawBehind, so the tertiary fill lies
                    // under both the strip and the path.
                    if (shapeBrush != null) it.background(shapeBrush) else it
                }.drawBehind {
                    // Top strip first, then the cornered shape over it
                    backgroundBrush?.let {
                        drawRect(brush = it, topLeft = Offset.Zero, size = backgroundRectSize)
                    }
                    borderBrush?.let {
                        drawPath(path = path, brush = it)
                    }
                }
                .semantics(mergeDescendants = true) { contentDescription = model.title.orEmpty() }
        ) {

            Column {
                Spacer(modifier = Modifier.height(itemSpacing))

                val buttonData: ButtonData? = model.buttonData
                // A missing or unparsed title colour falls back to the theme's primary text
                // colour.
                val titleColor = model.titleColor?.asColor() ?: AppTheme.colors().textPrimary
                HomepageHeader(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(end = itemSpacing)
                        .padding(horizontal = margin),
                    title = model.title ?: "",
                    buttonData = buttonData,
                    textColor = titleColor,
                    onClick = { isShowDialog.value = true },
                )

                val products = model.products
                val isRecentlyViewed = model.dataSource == DataSourceModel.RECENTLY_VIEWED
                val darkMode = model.darkContent()
                // A selection inside the list reports its destination with the section's click
                // origin and its place in the list.
                RecommendedProductList(
                    modifier = Modifier.padding(horizontal = margin),
                    productList = products,
                    listLabel = tag,
                    onDestinationClick = { destination, index ->
                        onSelect(ClickDestination(destination, model.clickOrigin, index))
                    },
                    onProductClick = onProductClick,
                    isLoading = darkMode
                )

                Spacer(modifier = Modifier.height(itemSpacing))
            }

        }
    }
}
