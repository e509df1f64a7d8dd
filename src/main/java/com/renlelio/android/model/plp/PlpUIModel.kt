/*
 * Display model for one product tile in a listing, extending ProductUiModel with price, rating,
 * swatch, stock, offer and tag fields. Its type is always the same item kind, and isASAF is true
 * only when plpUiModelType equals the asaf constant. equals and hashCode first defer to the
 * parent, then cover every constructor field in the same order, so equal tiles get equal hashes.
 */
package com.renlelio.android.model.plp

import android.text.SpannableStringBuilder

import com.renlelio.android.product_common.models.NewColorSwatch
import com.renlelio.android.product_common.models.ProductUiModel

/**
 * Model for PLP/PSP Product items.
 */
class PlpUIModel(
    val id: String,
    val title: String,
    val price: SpannableStringBuilder,
    val imageUrl: String,
    val code: String?,
    val rating: Double,
    val colorSwatches: List<NewColorSwatch?>?,
    val plpUiModelType: String?,
    val reviews: Int,
    val isOutOfStock: Boolean,
    val defaultSku: String,
    var isFavorite: Boolean,
    val specialOfferFirst: String?,
    val specialOfferSecond: String?,
    val isFirstToBuyProduct: Boolean,
    val nonPromoMessage: String?,
    val isChanelProduct: Boolean,
    val tagStarTitle: String,
    val shouldHideTaggstarMessage: Boolean
) : ProductUiModel(imageUrl, title, id, price) {

    override val type: String get() {
        return "PRODUCT_ITEM"
    }

    override val isASAF: Boolean get() {
        // A null plpUiModelType gives false.
        return ASAF_PRODUCT_TYPE == plpUiModelType
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Requiring the exact class, not an instance check, means an instance of any subclass
        // never equals a PlpUIModel.
        if (o == null || javaClass != o.javaClass) return false
        // Fields held by ProductUiModel are checked there first, so both levels must agree.
        if (!super.equals(o)) return false

        val that = o as PlpUIModel

        if (id != that.id) return false
        if (title != that.title) return false
        if (price != that.price) return false
        if (imageUrl != that.imageUrl) return false
        if (code != that.code) return false
        if (rating != that.rating) return false
        if (colorSwatches != that.colorSwatches) return false
        if (plpUiModelType != that.plpUiModelType) return false
        if (reviews != that.reviews) return false
        if (isOutOfStock != that.isOutOfStock) return false
        if (defaultSku != that.defaultSku) return false
        // isFavorite is the one mutable field, so toggling it while a tile sits in a hash-based
        // set or map changes both its equality and its hash.
        if (isFavorite != that.isFavorite) return false
        if (specialOfferFirst != that.specialOfferFirst) return false
        if (specialOfferSecond != that.specialOfferSecond) return false
        if (isFirstToBuyProduct != that.isFirstToBuyProduct) return false
        if (nonPromoMessage != that.nonPromoMessage) return false
        if (isChanelProduct != that.isChanelProduct) return false
        if (tagStarTitle != that.tagStarTitle) return false
        return shouldHideTaggstarMessage == that.shouldHideTaggstarMessage

    }

    override fun hashCode(): Int {
        // Starts from the parent's hash and folds in each field with the multiplier 31, with
        // nullable fields adding 0 when null. For example, a parent hash of 1 and an id hash of 2
        // give 31 * 1 + 2 = 33 before title is added.
        var result = super.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + if (code != null) code.hashCode() else 0
        result = 31 * result + rating.hashCode()
        result = 31 * result + if (colorSwatches != null) colorSwatches.hashCode() else 0
        result = 31 * result + if (plpUiModelType != null) plpUiModelType.hashCode() else 0
        // reviews is already an Int, so it is added directly without hashing.
        result = 31 * result + reviews
        result = 31 * result + isOutOfStock.hashCode()
        result = 31 * result + defaultSku.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + if (specialOfferFirst != null) specialOfferFirst.hashCode() else 0
        result = 31 * result + if (specialOfferSecond != null) specialOfferSecond.hashCode() else 0
        result = 31 * result + isFirstToBuyProduct.hashCode()
        result = 31 * result + if (nonPromoMessage != null) nonPromoMessage.hashCode() else 0
        result = 31 * result + isChanelProduct.hashCode()
        result = 31 * result + tagStarTitle.hashCode()
        result = 31 * result + shouldHideTaggstarMessage.hashCode()
        return result
    }

    companion object {

        /**
         * The value plpUiModelType must equal for isASAF to be true; the comparison is
         * case-sensitive.
         */
        const val ASAF_PRODUCT_TYPE = "asaf"
    }
}
