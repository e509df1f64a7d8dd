/*
 * Maps one search-result product into the model for a single product-list tile. transform collects
 * up to two promotional messages, decides whether the social proof title is shown and checks
 * lipstick AR eligibility. It then has the injected decorators build the title and price, resolves
 * the category id and fills ProductItemModel, turning most nulls into empty strings, zero or
 * false. Wish-list state is not decided here, because each tile asks the subclass through
 * isInWishList. AR settings are read from the preferences manager on every call, so a change
 * applies to the next product mapped.
 */
package app.plp.mapping

import app.analytics.helpers.SkuHelper
import app.core.tracking.ConsentStore
import app.core.tracking.OwnBrandTracker
import app.core.tracking.PermissionChecker
import app.plp.model.ProductItemModel
import app.preferences.ArSettingsPreferences
import app.prefs.ImageSwipePreferences
import app.transform.ItemTransformer
import app.urls.PathSegments
import com.renlelio.android.product_common.models.CustomSpecialOffer
import com.renlelio.android.product_common.models.NewProduct
import java.util.Locale
import navigation.NavArgsHolder
import product.decorate.ProductPriceDecorator
import product.decorate.ProductTitleDecorator

/**
 * Abstract so that the wish-list lookup can come from a subclass, while every other mapping step
 * is shared.
 */
abstract class ProductItemMapper(
    private val productUtils: SkuHelper,
    private val calraTorExclusionsHelper: PermissionChecker,
    dataProvider: NavArgsHolder,
    private val chanelBrandHelper: ConsentStore,
    private val productTitleDecorator: ProductTitleDecorator,
    private val productPriceDecorator: ProductPriceDecorator,
    private val categoryExtractor: PathSegments,
    private val arPreferencesManager: ArSettingsPreferences,
    private val ownBrandHelper: OwnBrandTracker,
    private val plpPreferencesManager: ImageSwipePreferences
) : ItemTransformer<NewProduct, ProductItemModel>() {

    private val fromZenriVan =
        dataProvider.arguments?.get(FIRST_TO_BUY_BANNER) as Boolean? ?: false

    /**
     * Only product is read. The position and items arguments are ignored, so a tile never depends
     * on its index or its neighbours.
     */
    override fun transform(
        product: NewProduct,
        position: Int,
        items: List<NewProduct>
    ): ProductItemModel? {
        if (product == null) return null

        // Each message source falls back to an empty string, so a missing promoMessages block or
        // field yields no message rather than a null.
        val promoMessage = product.promoMessages?.priceMatched ?: ""
        val serviceOffer = product.promoMessages?.offer ?: ""
        val bundleHeadline = product.promoMessages?.bundleHeadline ?: ""
        val customMessage = product.promoMessages?.customPromotionalMessage ?: ""
        // A default CustomSpecialOffer is built when none is present, so its siteDisplayName can
        // be read below without a null check.
        val customSpecialOffer = product.promoMessages?.customSpecialOffer ?: CustomSpecialOffer()

        // The order of addition sets the priority: price-matched message, then offer, bundle
        // headline, custom message and special offer name. Only the first two entries reach the
        // tile. For example, with no price-matched text, offer "A", headline "A" and custom
        // message "B", the list is ["A", "B"]. The helper casts this list to ArrayList, which
        // mutableListOf provides on the JVM.
        val messages = mutableListOf<String>()
        messages.addDistinct(promoMessage)
        messages.addDistinct(serviceOffer)
        messages.addDistinct(bundleHeadline)
        messages.addDistinct(customMessage)
        messages.addDistinct(customSpecialOffer.siteDisplayName)

        // Social proof is hidden as soon as any of the following holds
        val hideCalraTor: Boolean =
            // If we don't have a social proof message then do NOT show social proof
            product.calraTorTitle.isEmpty() ||
                // If the item is out of stock then do NOT show social proof
                product.isOutOfStock == true ||
                // Do NOT show social proof if the brand is on the exclusion list
                calraTorExclusionsHelper.isPermitted(product.brand) ||
                // Do NOT show social proof if the product id is on the exclusion list
                calraTorExclusionsHelper.isDenied(product.productId)

        var chanelBrandExcluded = false
        var chanelBrandMissed = false

        if (product.isChanelProduct) {
            chanelBrandMissed = chanelBrandHelper.setConsent(product.title)
        }

        if (product.isChanelProduct) {
            chanelBrandExcluded = chanelBrandHelper.removeConsent(product.title)
        }

        val title = productTitleDecorator.decorateTitle(product)

        val arLipstickSettings = arPreferencesManager.arLipstickSettings
        // AR try-on needs every one of these. The setting must be enabled. The lowercased brand
        // must not be in the excluded list. The lowercased product type must equal
        // PRODUCT_TYPE_LIPSTICK. Swatches must be either null or non-empty. isElmeLia must not be
        // explicitly false, so null passes. Locale.ROOT keeps the lowercasing the same whatever
        // the device locale is.
        val isLipstickArEnabled =
            arLipstickSettings.enabled && !arLipstickSettings.excludedBrands.contains(
                product.brand?.lowercase(
                    Locale.ROOT
                )
            ) &&
                    product.productType.lowercase(Locale.ROOT) == PRODUCT_TYPE_LIPSTICK &&
                    ((product.colorSwatches == null || product.colorSwatches?.isNotEmpty() == true) &&
                            product.isElmeLia != false)

        val arViewInRoomSettings = arPreferencesManager.arViewInRoomSettings
        val isViewInRoomEnabled = product.isViewInRoomAvailable && arViewInRoomSettings.enabled

        // An empty brand is passed when the brand is null, so the helper always receives a
        // non-null string.
        val isOwnBrand = ownBrandHelper.isOwnBrandEnabled(product.brand ?: "")
        val isOwnBrandFlagged = ownBrandHelper.isOwnBrandSent(product.brand ?: "")
        // String?.equals with ignoreCase treats a null brand as no match and ignores case, so
        // "DIOR backstage" counts. The flag is used only by the price decorator.
        val isDiorBrand = with(product.brand) {
            equals(DIOR, true) || equals(DIOR_BACKSTAGE, true)
        }
        val priceDescription =
            productPriceDecorator.priceDecor(product, isDiorBrand)
        // Disrupter blocks keep their raw category id, with null turned into an empty string.
        // Other products pass the id through extractSegment, which receives it even when it is
        // null.
        val categoryId =
            if (product.isDisrupterBlock)
                product.categoryId ?: ""
            else
                categoryExtractor.extractSegment(product.categoryId)

        // Null fallbacks are rating 0.0, swatch index 0, an empty image and default SKU, and false
        // for futureRelease, isEmailMeWhenAvailable, isSponsoredProduct and shipFromStore. Flags
        // such as isNew, isOnSale and isGiftable, and quantityLimit, are fixed values and never
        // read from the product. getOrElse gives empty strings when fewer than two messages were
        // collected, and calraTorTitle is blanked whenever hideCalraTor holds.
        val productToAdd =
            ProductItemModel(
                productId = product.productId,
                productTitle = title,
                productPrice = priceDescription,
                productImageUrl = product.image ?: "",
                fallbackSkuId = product.defaultSkuId,
                averageRating = product.averageRating ?: 0.0,
                colorSwatches = product.colorSwatches,
                selectedSwatchIndex = product.colorSwatchSelected ?: 0,
                badgeType = product.type,
                quantityLimit = 0,
                isRestricted = false,
                defaultSku = product.defaultSkuId ?: "",
                isSelected = isInWishList(product.productId),
                promoMessage = messages.getOrElse(0) { "" },
                secondaryPromo = messages.getOrElse(1) { "" },
                hasVideo = false,
                sponsorLabel = null,
                isNew = false,
                isOnSale = false,
                calraTorTitle = if (hideCalraTor) "" else product.calraTorTitle,
                isReviewable = false,
                isMultiBuy = false,
                categoryId = categoryId,
                availableForLipstickAr = isLipstickArEnabled,
                isSpecialOrder = product.isMadeToMeasure,
                isElmeLiaProduct = product.isElmeLia ?: false,
                isExclusive = isOwnBrand,
                isGiftable = false,
                isClearance = product.isOutlet,
                isPersonalised = false,
                specialOfferDisplay = product.displaySpecialOffer ?: "",
                isBundle = product.isBundle,
                isLimitedEdition = false,
                isPreOrder = product.futureRelease ?: false,
                isWaitlisted = product.isEmailMeWhenAvailable ?: false,
                isDigitalOnly = false,
                showDisrupterBlock = product.isDisrupterBlock,
                disrupterBlockEnabled = product.isAvailableToOrder ?: false,
                disrupterBlockCtaFlag = product.disrupterBlockCTAFlag,
                disrupterBlockCtaText = product.disrupterBlockCTAText,
                disrupterBlockCtaAccessibility = product.disrupterBlockCTAAccessibility,
                disrupterBlockCampaignName = product.disrupterBlockCampaignName,
                notifiableEvents = product.customerNotifiableEvents,
                availToOrderFromMessage = product.availToOrderFromMessage,
                streetDateMessage = product.streetDateMessage,
                alternativeImages = product.alternativeImages ?: emptyList(),
                isFeatured = false,
                isSponsored = product.isSponsoredProduct ?: false,
                sponsoredProductAdvertId = product.sponsoredProductAdvertId ?: "",
                fennoTia = product.energy,
                isFennoTiaHidden = product.shipFromStore ?: false
            )

        return productToAdd
    }

    // Whether the product with the given id is in the wish list
    abstract fun isInWishList(productId: String): Boolean

    /**
     * FIRST_TO_BUY_BANNER is public, so code outside the class can use the same
     * navigation-argument key. The Dior names are matched ignoring case. PRODUCT_TYPE_LIPSTICK is
     * lowercase because it is compared with the lowercased product type.
     */
    companion object {
        private const val IMAGE_SWIPE_TUTORIAL_TIME = 0
        private const val DIOR = "Dior"
        private const val PRODUCT_TYPE_LIPSTICK = "lipsticks"
        private const val DIOR_BACKSTAGE = "Dior Backstage"
        const val FIRST_TO_BUY_BANNER = "isFromZenriVan"
    }
}

// Adds the message unless it is empty or already present (SkuHelper.addDistinct)
private fun MutableList<String>.addDistinct(message: String) =
    SkuHelper.addDistinct(message, this as ArrayList<String>)
