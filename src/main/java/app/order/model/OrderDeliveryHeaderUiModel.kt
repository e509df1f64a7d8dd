/*
 * Holds the texts and counts for one delivery or collection header row in the order list, as a
 * list item with a fixed type key whose adapter id is the delivery id. Equality, hash and string
 * form cover only the constructor values, so the mutable view state declared below can change
 * without making two headers compare differently.
 */
package app.order.model

import app.ui.stub.ViewTypes

class OrderDeliveryHeaderUiModel(
    val description: String,
    val timeSlot: String,
    val id: String,
    val accessibilityTimeSlot: String,
    val itemsCount: Int,
    val isCollectFrom: Boolean,
    val deliveryMessage: CharSequence?
) :
    ViewTypes(true) {

    /**
     * Like scrollPosition and selectedSlot, this is kept outside equals, hashCode and toString, so
     * updating the selection never changes how this header compares or hashes.
     */
    var selectedIndex: Int = 0

    var scrollPosition: Int = 0

    var selectedSlot: String? = null

    override val type: String
        get() = "DELIVERY_UI_MODEL"

    override val adapterItemId: String
        get() = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDeliveryHeaderUiModel) return false

        if (description != other.description) return false
        if (timeSlot != other.timeSlot) return false
        if (id != other.id) return false
        if (accessibilityTimeSlot != other.accessibilityTimeSlot) return false
        if (itemsCount != other.itemsCount) return false
        if (isCollectFrom != other.isCollectFrom) return false
        if (deliveryMessage != other.deliveryMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + timeSlot.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + accessibilityTimeSlot.hashCode()
        result = 31 * result + itemsCount
        result = 31 * result + isCollectFrom.hashCode()
        // A null deliveryMessage adds 0 here, matching equals, where two null messages are equal.
        result = 31 * result + (deliveryMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderDeliveryHeaderUiModel(" +
            "description=$description, " +
            "timeSlot=$timeSlot, " +
            "id=$id, " +
            "accessibilityTimeSlot=$accessibilityTimeSlot, " +
            "itemsCount=$itemsCount, " +
            "isCollectFrom=$isCollectFrom, " +
            "deliveryMessage=$deliveryMessage)"
    }
}
