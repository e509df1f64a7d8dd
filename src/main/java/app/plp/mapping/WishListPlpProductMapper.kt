/*
 * Gives ProductItemMapper its wish-list lookup. Every other constructor argument goes unchanged to
 * the parent, which does the whole mapping.
 */
package app.plp.mapping

import app.analytics.helpers.SkuHelper
import app.core.tracking.ConsentStore
import app.core.tracking.OwnBrandTracker
import app.core.tracking.PermissionChecker
import app.banner4.PlpWishListActionPresenter
import app.prefs.ImageSwipePreferences
import app.preferences.ArSettingsPreferences
import app.urls.PathSegments
import navigation.NavArgsHolder
import product.decorate.ProductPriceDecorator
import product.decorate.ProductTitleDecorator

class WishListPlpProductMapper(
    private val wlPlpDelegate: PlpWishListActionPresenter,
    productUtils: SkuHelper,
    calraTorExclusionsHelper: PermissionChecker,
    dataProvider: NavArgsHolder,
    chanelBrandHelper: ConsentStore,
    productTitleDecorator: ProductTitleDecorator,
    productPriceDecorator: ProductPriceDecorator,
    categoryExtractor: PathSegments,
    arPreferencesManager: ArSettingsPreferences,
    ownBrandHelper: OwnBrandTracker,
    plpPreferencesManager: ImageSwipePreferences
) : ProductItemMapper(
    productUtils,
    calraTorExclusionsHelper,
    dataProvider,
    chanelBrandHelper,
    productTitleDecorator,
    productPriceDecorator,
    categoryExtractor,
    arPreferencesManager,
    ownBrandHelper,
    plpPreferencesManager
) {

    /**
     * Each tile's isSelected is read from the wish-list presenter at the moment the product is
     * mapped. A later wish-list change shows only once the product is mapped again.
     */
    override fun isInWishList(productId: String): Boolean =
        wlPlpDelegate.isProductIdInWishList(productId)
}
