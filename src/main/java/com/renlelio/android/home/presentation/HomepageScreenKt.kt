/*
 * Builds the home page as one scrolling list in which each model from the view model's display
 * state picks the section composable that draws it. Data flows one way: HomeState supplies the
 * models, and each section is given the slice of callbacks it needs. Taps flow back out through
 * those callbacks, mostly as ClickDestination values sent to onDestinationClick. The
 * SimpleBannerTwo branch is the only one that derives data here: it builds a sized image URL
 * before handing the model on.
 */
package com.renlelio.android.home.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner2.SimpleBannerContent.SimpleBanner
import app.banner2.SimpleBannerTwo
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.core.utilsModels.UrlImageOptionsImageMode
import com.renlelio.android.home.HomeViewModel
import com.renlelio.android.home.R
import com.renlelio.android.home.composables.RecentlyViewedProducts
import com.renlelio.android.home.composables.UserGeneratedContent
import com.renlelio.android.home.composables.carousel.Carousel
import com.renlelio.android.home.composables.departments.Departments
import com.renlelio.android.home.composables.shopTheLookSection
import com.renlelio.android.home.model.ImageType
import com.renlelio.android.home.model.ui.DepartmentModel
import com.renlelio.android.home.model.ui.DepartmentsDataModel
import com.renlelio.android.home.model.ui.LoyaltyModel
import com.renlelio.android.home.model.ui.OffersDataModel
import com.renlelio.android.home.model.ui.SideTitleCustomerRecommendationUiModel
import com.renlelio.android.home.model.ui.SimpleBannerTwoModel
import com.renlelio.android.home.model.ui.TitlesHeaderUiModel
import com.renlelio.android.home.model.ui.UiCampaignBannerModel
import com.renlelio.android.home.model.ui.UiHeroBannerModel
import com.renlelio.android.home.model.ui.UiSimpleBannerModel
import com.renlelio.android.product_common.models.RecommendedProduct
import com.renlelio.android.ugc.domain.models.UgcComponentDataModel
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ui.model.LoyaltyCardModel
import com.renlelio.android.ui.model.SideTitleUiModel
import app.util2.dpToPx
import screen.getScreenWidth
import images.ImageOptions
import app.support2.ImageUrlBuilder
import app.loyalty.ui.LoyaltyBanner
import app.loyalty.ui.LoyaltyCard
import app.navigation.ClickDestination
import app.offers.OffersTiles
import androidx.compose.ui.res.dimensionResource
import app.sidetitle.SideTitleSection
import app.compose.AppTheme

/**
 * Renders the displayed list's items top to bottom, one section per model type. Every callback defaults to a
 * no-op, so any handler left unset makes its taps do nothing. When urlProvider is null,
 * SimpleBannerTwo gets no image URL.
 */
@Composable
fun HomepageScreen(
    state: HomeViewModel.HomeState,
    listState: LazyListState = rememberLazyListState(),
    urlProvider: ImageUrlBuilder? = null,
    onDestinationClick: (ClickDestination) -> Unit = {},
    onViewDepartmentsClick: (Destination?) -> Unit = {},
    onDepartmentClick: (DepartmentModel) -> Unit = {},
    onUgcImageClick: (UgcComponentItemModel) -> Unit = {},
    onItemRemoveClick: (RecommendedProduct, Int) -> Unit = { _, _ -> },
    onRecentlyViewedClearAllClick: (ClickDestination?) -> Unit = {},
    onDismissBannerClick: (SimpleBannerTwoModel) -> Unit = {},
) {
    // The column composes items only as they come into view; listState is a parameter so a caller
    // that holds its own state keeps the scroll position across recompositions.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
    ) {
        // Any state other than DisplayList, or a null item list, gives an empty list and so an
        // empty screen. Items carry no key, so they are tracked by position. The when has no else
        // branch, so a model of any other type takes a slot but draws nothing. The first matching
        // branch wins, so a model that fits two of the checked types gets the earlier one.
        // Campaign and hero banners both go to Carousel.
        items(items = (state as? HomeViewModel.HomeState.DisplayList)?.items.orEmpty()) { item: HomepageModel ->
            when (item) {
                is UiSimpleBannerModel -> SimpleBanner(
                    model = item,
                    modifier = Modifier.fillMaxWidth(),
                    onDismiss = {
                        item.destination?.let { onDestinationClick(ClickDestination(it, item.clickOrigin, null)) }
                    }
                )

                is OffersDataModel -> {
                    // The tiles report a nullable destination; a null one is dropped, so that tap
                    // does nothing.
                    OffersTiles(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        dataModel = item,
                        onDestination = { it?.let(onDestinationClick) }
                    )
                }

                is UgcComponentDataModel -> {
                    // More-posts taps go straight to onDestinationClick, while image taps hand the
                    // UGC item to the caller unchanged.
                    UserGeneratedContent(
                        model = item,
                        onImageClick = {
                            onUgcImageClick(it)
                        },
                        onMorePostsClick = onDestinationClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = AppTheme.spacing.sectionTopSpacing,
                                bottom = AppTheme.spacing.sectionBottomSpacing
                            )
                    )
                }

                is UiCampaignBannerModel -> Carousel(
                    Modifier.fillMaxWidth(),
                    onDestinationClick,
                    item
                )

                is UiHeroBannerModel -> Carousel(
                    Modifier.fillMaxWidth(),
                    onDestinationClick,
                    item
                )

                is DepartmentsDataModel -> {
                    // The view-all tap forwards a nullable Destination as is, so the caller must
                    // handle null.
                    Departments(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = dimensionResource(R.dimen.top),
                                bottom = dimensionResource(R.dimen.homepage_screen_bottom),
                            ),
                        model = item,
                        onDepartmentClick = { onDepartmentClick(it) },
                        onViewAllClick = { onViewDepartmentsClick(it) }
                    )
                }

                is TitlesHeaderUiModel -> {
                    // The section's three callbacks are passed through by reference, so the
                    // caller's handlers get its arguments unchanged.
                    RecentlyViewedProducts(
                        modifier = Modifier.fillMaxWidth(),
                        model = item,
                        onSelect = onDestinationClick,
                        onProductClick = onItemRemoveClick,
                        onDismiss = onRecentlyViewedClearAllClick
                    )
                }

                is SideTitleCustomerRecommendationUiModel -> {
                    // Unlike the banner and loyalty taps, the header tap is not skipped when
                    // buttonData or its destination is null; a ClickDestination with a null
                    // destination is sent.
                    shopTheLookSection(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.spacing.sectionTopSpacing),
                        model = item,
                        onHeaderClick = {
                            onDestinationClick(
                                ClickDestination(item.buttonData?.destination, item.clickOrigin, null)
                            )
                        },
                        onClick = onDestinationClick,
                        onProductClick = onItemRemoveClick
                    )
                }

                is SideTitleUiModel -> SideTitleSection(
                    modifier = Modifier.fillMaxWidth(),
                    model = item,
                    onItemClick = onDestinationClick,
                    onProductClick = onItemRemoveClick
                )

                is LoyaltyCardModel -> {
                    // Horizontal padding is applied first and vertical padding second; both are
                    // inner to fillMaxWidth, so they inset the card within the full row width.
                    LoyaltyCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.loyalty_banner_composables_dp_3))
                            .padding(
                                top = dimensionResource(R.dimen.homepage_screen_top),
                                bottom = dimensionResource(R.dimen.bottom)
                            ),
                        model = item,
                        onJoinMyRenleLioClick = {
                            item.joinButton.destination?.let {
                                // A join button without a destination ignores the tap; otherwise
                                // the card's clickOrigin goes with it and the third argument is
                                // null.
                                onDestinationClick(ClickDestination(it, item.clickOrigin, null))
                            }
                        },
                        onFindOutMoreClick = {
                            item.button.destination?.let {
                                // Same rule for the find-out-more button: no destination means no
                                // callback.
                                onDestinationClick(ClickDestination(it, item.clickOrigin, null))
                            }
                        }
                    )
                }

                is LoyaltyModel -> {
                    // The model already holds a ClickDestination, so it is forwarded without being
                    // rebuilt; a null one turns the tap into a no-op.
                    LoyaltyBanner(
                        onClick = {
                            item.destinationClick?.let { onDestinationClick(it) }
                        },
                        model = item
                    )
                }

                is SimpleBannerTwoModel -> {
                    // Read into a local so the null check below smart-casts it for the URL build.
                    val inlineImageUrl = item.inlineImageUrl
                    // WebP image scaled to the screen width, and to the title height when one is given
                    val imageUrl = if (inlineImageUrl != null && urlProvider != null) {
                        // The format string goes into the query appended below.
                        val imageFormat = ImageType.WEBP.value
                        // A height of 40 becomes 40L, then 40f, is put through dpToPx on the
                        // provider's context, and is truncated to Int. A null height stays null
                        // all the way through.
                        val imageHeight = item.titleImageHeight?.toLong()?.let {
                            urlProvider.context.dpToPx(it.toFloat()).toInt()
                        }

                        // The width comes from the screen, not from the composable's measured
                        // size.
                        val imageWidth = urlProvider.context.getScreenWidth()
                        // With a height the mode is FILL and both sizes are sent; with none, only
                        // the width counts and FILL_WIDTH is used. For example, height null gives
                        // ImageOptions(screenWidth, null, FILL_WIDTH).
                        val imageOptions = ImageOptions(
                            imageWidth,
                            imageHeight,
                            imageHeight?.let { UrlImageOptionsImageMode.FILL }
                                ?: UrlImageOptionsImageMode.FILL_WIDTH,
                        )
                        // The options decide the base URL, and quality 60 plus the format are then
                        // added as extra query parameters joined with '&'.
                        val imageBaseUrl =
                            urlProvider.buildImageUrl(inlineImageUrl, imageOptions)
                        "$imageBaseUrl&qlt=60&fmt=$imageFormat"
                    } else null

                    // The URL is rebuilt on every recomposition of this item because nothing
                    // remembers it; imageUrl is null when either the inline image or urlProvider
                    // is missing.
                    SimpleBannerTwo(
                        model = item,
                        onClick = {
                            item.button.destination?.let {
                                // A button with no destination ignores the tap, while dismissing
                                // always hands the whole model to onDismissBannerClick.
                                onDestinationClick(ClickDestination(it, item.clickOrigin, null))
                            }
                        },
                        onDismiss = { onDismissBannerClick(item) },
                        modifier = Modifier.fillMaxWidth(),
                        imageUrl = imageUrl,
                    )
                }
            }
        }
    }
}
