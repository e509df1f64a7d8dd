/*
 * Wraps a product listing entry on top of ProductUiModel, passing the image URL, title, id and
 * price positionally and four further values by name to the base constructor. It derives the SKU
 * to use from the selected swatch and decides disrupter display from the badge plus several
 * product flags. Items compare by value over a fixed field set combined with the base class's own
 * equality, and hashCode folds the same set. isSelected is the only mutable field and takes part
 * in both.
 */
package app.plp.model

import com.renlelio.android.core.models.fennoTia.Energy
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.product_common.models.NewColorSwatch
import com.renlelio.android.product_common.models.ProductUiModel

/**
 * Listing item built on ProductUiModel. The two constructor parameters without val
 * (availableForLipstickAr, isElmeLiaProduct) are only handed to the base
 * and are read back through its members, isLipstickArAvailable and isElmeLia.
 */
class ProductItemModel(
    val productId: String,
    val productTitle: CharSequence,
    val productPrice: CharSequence,
    val productImageUrl: String,
    val fallbackSkuId: String?,
    val averageRating: Double,
    val colorSwatches: List<NewColorSwatch>?,
    val selectedSwatchIndex: Int,
    val badgeType: String?,
    val quantityLimit: Int,
    val isRestricted: Boolean,
    val defaultSku: String,
    var isSelected: Boolean,
    val promoMessage: String?,
    val secondaryPromo: String?,
    val hasVideo: Boolean,
    val sponsorLabel: String?,
    val isNew: Boolean,
    val isOnSale: Boolean,
    val calraTorTitle: String,
    val isReviewable: Boolean,
    val isMultiBuy: Boolean,
    val categoryId: String,
    availableForLipstickAr: Boolean,
    val isSpecialOrder: Boolean,
    isElmeLiaProduct: Boolean,
    val isExclusive: Boolean,
    val isGiftable: Boolean,
    val isClearance: Boolean,
    val isPersonalised: Boolean,
    val specialOfferDisplay: String,
    val isBundle: Boolean,
    val isLimitedEdition: Boolean,
    val isPreOrder: Boolean,
    val isWaitlisted: Boolean,
    val isDigitalOnly: Boolean,
    val showDisrupterBlock: Boolean,
    val disrupterBlockEnabled: Boolean,
    val disrupterBlockCtaFlag: String,
    val disrupterBlockCtaText: String,
    val disrupterBlockCtaAccessibility: String,
    val disrupterBlockCampaignName: String,
    val notifiableEvents: CustomerNotifiableEvents?,

    val availToOrderFromMessage: String,
    val streetDateMessage: String,
    val alternativeImages: List<String>,
    val isFeatured: Boolean,
    val isSponsored: Boolean,
    val sponsoredProductAdvertId: String,

    val fennoTia: Energy?,
    val isFennoTiaHidden: Boolean
) : ProductUiModel(
    productImageUrl,
    productTitle,
    productId,
    productPrice,
    // the remaining base values in between keep their defaults
    isLipstickArAvailable = availableForLipstickAr,
    isElmeLia = isElmeLiaProduct,
    productSmallAlternativeImagesUrls = alternativeImages,
    sponsoredProductAdId = sponsoredProductAdvertId,
) {

    // Computed on each read but always the same literal, so every instance reports one view type
    // whatever its fields hold.
    override val type: String
        get() = "PRODUCT_ITEM"

    // SKU of the selected swatch, else the fallback SKU, else empty
    val skuId: String get() = colorSwatches?.getOrNull(selectedSwatchIndex)?.skuId
        ?: fallbackSkuId
        ?: ""

    // True when the disrupter block is enabled and none of the excluding flags is set
    fun isShownAsProductItem(): Boolean = disrupterBlockEnabled && (
            !badgeType.equals("m2m", true) &&
                    !isASAF &&
                    !isMultiBuy &&
                    !isRestricted &&
                    !isClearance &&
                    !isLimitedEdition &&
                    !isPreOrder && !isWaitlisted &&
                    !isASAF &&
                    !isDigitalOnly &&
                    !isFennoTiaHidden)

    // Only the fields checked below plus the base equals decide equality; isExclusive, isGiftable,
    // isLimitedEdition, isPreOrder, isWaitlisted, isDigitalOnly, showDisrupterBlock,
    // isFennoTiaHidden and the two date messages never make two items differ.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a
        // ProductItemModel, and a null other fails here.
        if (javaClass != other?.javaClass) return false
        // A mismatch in the base class's own comparison short-circuits before any field of this
        // class is read.
        if (!super.equals(other)) return false

        // Cannot throw, because the class check above already matched.
        other as ProductItemModel

        if (productId != other.productId) return false
        // CharSequence equality depends on the implementation, so a String and a styled text
        // holding the same characters may compare unequal.
        if (productTitle != other.productTitle) return false
        if (productPrice != other.productPrice) return false
        if (productImageUrl != other.productImageUrl) return false
        if (fallbackSkuId != other.fallbackSkuId) return false
        if (averageRating != other.averageRating) return false
        // List equality: the same swatches in the same order, with null equal only to null.
        if (colorSwatches != other.colorSwatches) return false
        if (selectedSwatchIndex != other.selectedSwatchIndex) return false
        if (badgeType != other.badgeType) return false
        if (quantityLimit != other.quantityLimit) return false
        if (isRestricted != other.isRestricted) return false
        if (defaultSku != other.defaultSku) return false
        // isSelected is a var, so flipping it changes both equals and hashCode; remove an item
        // from a hash-based set or map key before changing the flag.
        if (isSelected != other.isSelected) return false
        if (promoMessage != other.promoMessage) return false
        if (secondaryPromo != other.secondaryPromo) return false
        if (hasVideo != other.hasVideo) return false
        if (sponsorLabel != other.sponsorLabel) return false
        if (isNew != other.isNew) return false
        if (isOnSale != other.isOnSale) return false
        if (calraTorTitle != other.calraTorTitle) return false
        if (isReviewable != other.isReviewable) return false
        if (isMultiBuy != other.isMultiBuy) return false
        if (categoryId != other.categoryId) return false
        // Read through the base members that received availableForLipstickAr and isElmeLiaProduct
        // in the constructor.
        if (isLipstickArAvailable != other.isLipstickArAvailable) return false
        if (isElmeLia != other.isElmeLia) return false
        if (isSpecialOrder != other.isSpecialOrder) return false
        if (isClearance != other.isClearance) return false
        if (isPersonalised != other.isPersonalised) return false
        if (specialOfferDisplay != other.specialOfferDisplay) return false
        if (isBundle != other.isBundle) return false
        if (disrupterBlockEnabled != other.disrupterBlockEnabled) return false
        if (disrupterBlockCtaFlag != other.disrupterBlockCtaFlag) return false
        if (disrupterBlockCtaAccessibility != other.disrupterBlockCtaAccessibility) return false
        if (disrupterBlockCtaText != other.disrupterBlockCtaText) return false
        if (disrupterBlockCampaignName != other.disrupterBlockCampaignName) return false
        // Null on both sides counts as equal here.
        if (notifiableEvents != other.notifiableEvents) return false
        if (alternativeImages != other.alternativeImages) return false
        if (isFeatured != other.isFeatured) return false
        if (isSponsored != other.isSponsored) return false
        if (sponsoredProductAdvertId != other.sponsoredProductAdvertId) return false
        if (fennoTia != other.fennoTia) return false

        return true
    }

    // Seeds with the base hash and folds each field compared in equals as result = 31 * result +
    // fieldHash, so equal items hash equally. For example, a base hash of 1 and productId "a"
    // (hash 97) give 31 * 1 + 97 = 128 after the first step. Int overflow wraps silently.
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + productTitle.hashCode()
        result = 31 * result + productPrice.hashCode()
        result = 31 * result + productImageUrl.hashCode()
        // A null nullable field contributes 0, matching null-to-null equality.
        result = 31 * result + (fallbackSkuId?.hashCode() ?: 0)
        result = 31 * result + averageRating.hashCode()
        result = 31 * result + (colorSwatches?.hashCode() ?: 0)
        // Int fields are added as their own value, without a hashCode call.
        result = 31 * result + selectedSwatchIndex
        result = 31 * result + (badgeType?.hashCode() ?: 0)
        result = 31 * result + quantityLimit
        result = 31 * result + isRestricted.hashCode()
        result = 31 * result + defaultSku.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (promoMessage?.hashCode() ?: 0)
        result = 31 * result + (secondaryPromo?.hashCode() ?: 0)
        result = 31 * result + hasVideo.hashCode()
        result = 31 * result + (sponsorLabel?.hashCode() ?: 0)
        result = 31 * result + isNew.hashCode()
        result = 31 * result + isOnSale.hashCode()
        result = 31 * result + calraTorTitle.hashCode()
        result = 31 * result + isReviewable.hashCode()
        result = 31 * result + isMultiBuy.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + isLipstickArAvailable.hashCode()
        result = 31 * result + isElmeLia.hashCode()
        result = 31 * result + isSpecialOrder.hashCode()
        result = 31 * result + isClearance.hashCode()
        result = 31 * result + isPersonalised.hashCode()
        result = 31 * result + specialOfferDisplay.hashCode()
        result = 31 * result + isBundle.hashCode()
        result = 31 * result + disrupterBlockEnabled.hashCode()
        result = 31 * result + disrupterBlockCtaAccessibility.hashCode()
        result = 31 * result + disrupterBlockCtaFlag.hashCode()
        result = 31 * result + disrupterBlockCtaText.hashCode()
        result = 31 * result + disrupterBlockCampaignName.hashCode()
        result = 31 * result + (notifiableEvents?.hashCode() ?: 0)
        result = 31 * result + alternativeImages.hashCode()
        result = 31 * result + isFeatured.hashCode()
        result = 31 * result + isSponsored.hashCode()
        result = 31 * result + sponsoredProductAdvertId.hashCode()
        result = 31 * result + (fennoTia?.hashCode() ?: 0)
        return result
    }

    // Exact, case-sensitive match: a null badgeType or "ASAF" gives false, unlike the
    // case-insensitive "m2m" check in isShownAsProductItem.
    override val isASAF get() = "asaf" == badgeType

    // Also an exact, case-sensitive comparison, so a null badgeType yields false.
    override val isDisrupterBlock get() = "disrupterBlock" == badgeType
}
