/*
 * Holds one ordered product row for the list: name, image, per-unit states, price and quantity
 * texts, a numeric quantity and an optional status badge. The computed flags are worked out again
 * on each read from those values; a quantity of 1.5 counts as more than one unit, and an empty
 * unitStates list hides the review button. priceState is mutable and left out of equals, hashCode
 * and toString, so it can be set after construction without changing how the item compares. Its
 * type is the one the cancelled and returned amount extensions update.
 */
package app.order.model

import app.ui.stub.ViewTypes
import com.renlelio.android.order.presentation.component.model.online_order.OrderStatusBadge
import com.renlelio.android.product_common.models.UnitStateDTO

class OrderItemUiModel(
    override val adapterItemId: String,
    val name: String?,
    val imageUrl: String?,
    val unitStates: List<UnitStateDTO>,
    val webPimItemId: String?,
    val productCode: String,
    val unitPrice: String?,
    val quantityPrice: String?,
    val quantity: String?,
    val quantityDouble: Double,
    val bundleCount: String,
    val orderStatusBadge: OrderStatusBadge?
) :
    ViewTypes(true) {

    /**
     * Each item starts with its own default instance, so two items never share one adjustments
     * object unless it is reassigned.
     */
    var priceState: OrderAdjustmentsUiModel = OrderAdjustmentsUiModel()

    /** The product a tap on the row opens. */
    val productId: String
        get() = webPimItemId.orEmpty()

    /** The unit price shows beside the line total only when more than one unit was bought. */
    val hasDividedPayment: Boolean
        get() = quantityDouble > 1

    /** Shipped items can be reviewed. */
    val reviewButtonVisible: Boolean
        get() = unitStates.any { it.status == "SHIPPED" }

    /** An item the shop can still identify can be bought again. */
    val buyAgainButtonVisible: Boolean
        get() = !webPimItemId.isNullOrEmpty()

    override val type: String
        get() = "ORDER_ITEM_UI_MODEL"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderItemUiModel) return false

        // adapterItemId is compared too, so two rows for the same product with different ids are
        // unequal.
        if (adapterItemId != other.adapterItemId) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (unitStates != other.unitStates) return false
        if (webPimItemId != other.webPimItemId) return false
        if (productCode != other.productCode) return false
        if (unitPrice != other.unitPrice) return false
        if (quantityPrice != other.quantityPrice) return false
        if (quantity != other.quantity) return false
        // Double.compareTo gives a total order, so NaN matches NaN and 0.0 differs from -0.0,
        // which keeps equals consistent with Double.hashCode below.
        if (quantityDouble.compareTo(other.quantityDouble) != 0) return false
        if (bundleCount != other.bundleCount) return false
        if (orderStatusBadge != other.orderStatusBadge) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adapterItemId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + unitStates.hashCode()
        result = 31 * result + (webPimItemId?.hashCode() ?: 0)
        result = 31 * result + productCode.hashCode()
        result = 31 * result + (unitPrice?.hashCode() ?: 0)
        result = 31 * result + (quantityPrice?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + quantityDouble.hashCode()
        result = 31 * result + bundleCount.hashCode()
        result = 31 * result + (orderStatusBadge?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderItemUiModel(" +
            "adapterItemId=$adapterItemId, " +
            "name=$name, " +
            "imageUrl=$imageUrl, " +
            "unitStates=$unitStates, " +
            "webPimItemId=$webPimItemId, " +
            "productCode=$productCode, " +
            "unitPrice=$unitPrice, " +
            "quantityPrice=$quantityPrice, " +
            "quantity=$quantity, " +
            "quantityDouble=$quantityDouble, " +
            "bundleCount=$bundleCount, " +
            "orderStatusBadge=$orderStatusBadge)"
    }
}
