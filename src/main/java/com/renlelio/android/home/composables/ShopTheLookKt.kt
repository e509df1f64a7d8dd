/*
 * Renders a home-page section with a header above a banner, built from one
 * SideTitleCustomerRecommendationUiModel. shopTheLookSection resolves the text colour, both
 * gradient brushes and two dimensions once, then passes them to shopTheLookBanner. The banner
 * builds a remote image request and stacks a gradient strip, the image and a product list inside
 * one Box. Clicks leave through callbacks: the header reports through onHeaderClick, products
 * report with their index, and list destinations are wrapped in a ClickDestination carrying the
 * model's click origin.
 */
package com.renlelio.android.home.composables

import app.compose.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.renlelio.android.core.utilsModels.UrlImageOptionsImageMode
import com.renlelio.android.home.R
import com.renlelio.android.home.model.ui.SideTitleCustomerRecommendationUiModel
import com.renlelio.android.product_common.models.RecommendedProduct
import com.renlelio.android.ui.color.asColor
import com.renlelio.android.ui.color.createBrush
import com.renlelio.android.ui.model.DataSourceModel
import com.renlelio.android.ui.model.corners.toRoundedCornerShape
import app.compose.isWidthSupported
import resources.DimensionResources.dimen
import app.support2.ImageUrlBuilder.ImageUrlHelper
import images.ImageOptions
import app.navigation.ClickDestination
import app.productlist.RecommendedProductList
import screen.getScreenWidth

@Composable
internal fun shopTheLookBanner(
    modifier: Modifier = Modifier,
    model: SideTitleCustomerRecommendationUiModel,
    backgroundBrush: Brush,
    bottomBrush: Brush,
    onClick: (ClickDestination) -> Unit = {},
    horizontalPadding: Dp,
    spacingTop: Dp,
    onProductClick: (RecommendedProduct, Int) -> Unit
) {

    // The builder is filled in steps (URL, crossfade, optional placeholder) and turned into a
    // request only by build() in the AsyncImage call below.
    val imageRequestBuilder = ImageRequest.Builder(LocalContext.current)
    val isTablet = isWidthSupported()
    val context = LocalContext.current
    // Wide screens that isWidthSupported accepts get the regular image and all others get the
    // compact one.
    var imgUrl = if (isTablet) model.imageRegular else model.imageCompact
    // The requested width is the screen width minus small padding on both sides, so a 1080 px
    // screen with 16 px padding asks for 1048 px. The height passed is null and the mode is
    // FILL_WIDTH.
    val defaultImageWidth =
        context.getScreenWidth() - 2 * context.resources.getDimensionPixelSize(R.dimen.padding_small)

    imageRequestBuilder.data(
        ImageUrlHelper.buildImageUrl(
            context,
            imgUrl,
            ImageOptions(defaultImageWidth, null, UrlImageOptionsImageMode.FILL_WIDTH)
        )
    )
    imageRequestBuilder.crossfade(true)

    // Previews cannot load remote images, so show a local placeholder instead
    if (LocalInspectionMode.current) {
        imageRequestBuilder.placeholder(R.drawable.placeholder)
    }

    // Box children overlap from the top-left corner, so the strip, the image and the product list
    // are drawn over one another on the bottomBrush background.
    Box(
        modifier = modifier
            .background(bottomBrush)
            .testTag("shop_the_look_banner")
    ) {

        // This strip repeats the section's top gradient behind the image, so it runs on from the
        // header above into the bottomBrush area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(horizontalPadding)
                .background(backgroundBrush)
        )

        // A model without corners falls back to RoundedCornerShape(0), which clips to a plain
        // rectangle.
        val shape = model.corners?.toRoundedCornerShape(LocalContext.current)

        // The image is decorative because its content description is null, and Crop fills the
        // sized box even if that trims the picture.
        AsyncImage(
            model = imageRequestBuilder.build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(horizontalPadding)
                .padding(start = AppTheme.spacing().medium)
                .clip(shape ?: RoundedCornerShape(0)),
            contentScale = ContentScale.Crop
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Any entry that is not a RecommendedProduct is dropped, so the list shows only those
            // entries and keeps their order.
            val products =
                model.products.filterIsInstance<RecommendedProduct>()
            val showRecentlyViewed = model.dataSource == DataSourceModel.RECENTLY_VIEWED
            val darkContent = model.darkContent()

            // Product clicks pass straight through. Destination clicks keep their index and gain
            // model.clickOrigin before they reach onClick.
            RecommendedProductList(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingTop, bottom = AppTheme.spacing().large),
                productList = products,
                onProductClick = onProductClick,
                onDestinationClick = { destination, index -> onClick(ClickDestination(destination, model.clickOrigin, index)) },
                isLoading = darkContent
            )
        }

    }

}

/**
 * The section reads colours and brushes from the model and dimensions from resources, and hands
 * them to shopTheLookBanner instead of letting it resolve them again.
 */
@Composable
fun shopTheLookSection(
    modifier: Modifier = Modifier,
    model: SideTitleCustomerRecommendationUiModel,
    onHeaderClick: () -> Unit,
    onClick: (ClickDestination) -> Unit = {},
    onProductClick: (RecommendedProduct, Int) -> Unit = { _, _ -> }
) {

    val textColor = model.textColor.asColor()
    val backgroundBrush = model.backgroundGradient.createBrush()
    val bottomBrush = model.bottomBackGradient.createBrush()
    val horizontalPadding = dimen(R.dimen.margin_regular)
    val spacingTop = dimen(R.dimen.margin_large)

    // The background comes before the caller's modifier, so it also fills any padding the caller
    // adds. Merging descendants makes the section one accessibility node.
    Column(
        modifier = Modifier
            .background(backgroundBrush)
            .then(modifier)
            .semantics(mergeDescendants = true) { }
    ) {

        HomepageHeader(
            modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = AppTheme.spacing().medium)
                .padding(bottom = AppTheme.spacing().medium),
            body = model.verticalLabel,
            textColor = textColor,
            buttonData = model.buttonData,
            onClick = onHeaderClick
        )

        shopTheLookBanner(
            modifier = Modifier
                .fillMaxWidth(),
            model = model,
            backgroundBrush = backgroundBrush,
            bottomBrush = bottomBrush,
            onClick = onClick,
            horizontalPadding = horizontalPadding,
            spacingTop = spacingTop,
            onProductClick = onProductClick
        )
    }

}
