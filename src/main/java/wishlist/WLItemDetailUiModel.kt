/*
 * Holds everything one wishlist item row shows and acts on, and hands the image, title, id, price
 * and the isDior flag to ProductUiModel for the shared product display. Although it is a data
 * class, equals, hashCode and toString are written out by hand, which replaces the generated ones
 * while copy and componentN stay generated. Equality combines super.equals with a fixed list of
 * this class's fields, and hashCode hashes super.hashCode with the same list so that equal items
 * hash alike.
 */
package wishlist

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.fennoTia.Energy
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.core.models.wishlist.ItemState
import com.renlelio.android.core.models.wishlist.PriceData
import com.renlelio.android.product_common.models.PriceUiData
import com.renlelio.android.product_common.models.ProductUiModel
import java.util.Objects

/**
 * Fields missing from the equals list, such as priceUiData, priceData, imageThumbUrl, isFBL and
 * isDior, affect equality only as far as super.equals compares them, so a new field must be added
 * to both equals and hashCode to count.
 */
data class WLItemDetailUiModel(
    val id: String,
    val price: CharSequence?,
    val priceUiData: PriceUiData,
    val priceData: PriceData,
    val imageThumbUrl: String?,
    val originTitle: String,
    val stockAvailability: Long,
    val isInStoreOnly: Boolean,
    val visibilityOfAddToBasketButton: Int,
    val originPrice: String,
    val productId: String,
    override val wantedQuantity: Int,
    val purchased: Int,
    val isShared: Boolean,
    val isBravaZoAvailable: Boolean,
    val displaySpecialOffer: String,
    val asafProperties: ASAFProperties?,
    val itemState: ItemState,
    override val isFBL: Boolean = false,
    val releaseDateTimestamp: Long?,
    val customerNotifiableEvents: CustomerNotifiableEvents?,
    val availToOrderFromMessage: String?,
    val streetDateMessage: String?,
    val isAvailableToOrder: Boolean,
    val energy: Energy? = null,
    val isDior: Boolean
) : ProductUiModel(
    imageThumbUrl,
    originTitle,
    id,
    price,
    isDiorBrand = isDior
) {

    /** The title that removing the item reports. */
    val productTitle: String get() = originTitle

    /** The available-to-order line its row shows. */
    val availToOrderMessage: String? get() = availToOrderFromMessage

    /**
     * Every instance holds this same empty string, so the size and color comparisons in equals and
     * hashCode always match.
     */
    val size = ""
    val color = ""
    override val type = "WL_PRODUCT_ITEM"

    override fun equals(other: Any?): Boolean {
        //Quick reference & type check
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        //Compare super class as well
        if (!super.equals(other)) return false

        // The class check above guarantees other is a WLItemDetailUiModel, so this cast cannot
        // fail and smart-casts it for the field reads below.
        other as WLItemDetailUiModel

        //Comparing each property, compare each object using ==
        if (
            this.stockAvailability != other.stockAvailability
            || this.isInStoreOnly != other.isInStoreOnly
            || this.visibilityOfAddToBasketButton != other.visibilityOfAddToBasketButton
            || this.originPrice != other.originPrice
            || this.originTitle != other.originTitle
            || this.productId != other.productId
            || this.color != other.color
            || this.size != other.size
            || this.wantedQuantity != other.wantedQuantity
            || this.purchased != other.purchased
            || this.isShared != other.isShared
            || this.isBravaZoAvailable != other.isBravaZoAvailable
            || this.displaySpecialOffer != other.displaySpecialOffer
            || this.asafProperties != other.asafProperties
            || this.itemState != other.itemState
            || this.releaseDateTimestamp != other.releaseDateTimestamp
            || this.customerNotifiableEvents != other.customerNotifiableEvents
            || this.availToOrderFromMessage != other.availToOrderFromMessage
            || this.streetDateMessage != other.streetDateMessage
            || this.isAvailableToOrder != other.isAvailableToOrder
            || this.energy != other.energy
        ) {
            // One differing listed field is enough; since each check uses !=, nullable fields such
            // as releaseDateTimestamp or energy compare equal when both are null.
            return false
        }

        return true
    }

    //hashCode is overridden to stay consistent with equals
    override fun hashCode(): Int {
        // Objects.hash boxes each value into one array and treats a null, such as an absent
        // asafProperties or energy, as 0; every field listed in equals appears here so two equal
        // items produce the same hash.
        return Objects.hash(
            super.hashCode(), //don't forget to include hash from super
            originPrice,
            stockAvailability,
            isInStoreOnly,
            visibilityOfAddToBasketButton,
            originTitle,
            productId,
            color,
            size,
            wantedQuantity,
            purchased,
            isShared,
            isBravaZoAvailable,
            displaySpecialOffer,
            asafProperties,
            itemState,
            releaseDateTimestamp,
            customerNotifiableEvents,
            availToOrderFromMessage,
            streetDateMessage,
            isAvailableToOrder,
            energy
        )
    }

    override fun toString(): String {
        // Lists every constructor field plus the fixed color, size and type; productTitle and
        // availToOrderMessage are left out, as they only echo originTitle and
        // availToOrderFromMessage.
        return "WLItemDetailUiModel(id=$id, price=$price, priceUiData=$priceUiData, priceData=$priceData, imageThumbUrl=$imageThumbUrl, originTitle=$originTitle, stockAvailability=$stockAvailability, isInStoreOnly=$isInStoreOnly, visibilityOfAddToBasketButton=$visibilityOfAddToBasketButton, originPrice=$originPrice, productId=$productId, color=$color, size=$size, wantedQuantity=$wantedQuantity, purchased=$purchased, isShared=$isShared, isBravaZoAvailable=$isBravaZoAvailable, displaySpecialOffer=$displaySpecialOffer, asafProperties=$asafProperties, itemState=$itemState, type=$type, isFBL=$isFBL, releaseDateTimestamp=$releaseDateTimestamp, customerNotifiableEvents=$customerNotifiableEvents, availToOrderFromMessage=$availToOrderFromMessage, streetDateMessage=$streetDateMessage, isAvailableToOrder=$isAvailableToOrder, energy=$energy, isDior=$isDior)"
    }
}
