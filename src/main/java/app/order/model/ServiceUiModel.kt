/*
 * Holds one service line shown under a product: display strings for the title, quantity and
 * prices, plus the raw cancelled and returned amounts as numbers. As a data class, its generated
 * equals compares all seven properties, and the hand-written hashCode and toString below cover the
 * same seven, so equal lines hash alike.
 */
package app.order.model

data class ServiceUiModel(
    val title: String = "",
    val rawCanceledPrice: Double = 0.0,
    val quantity: String = "",
    val priceTotal: String = "",
    val canceledPrice: String = "",
    val rawReturnPrice : Double = 0.0,
    val returnPrice: String = "",

) {
    // Hashed and printed with the display fields first and the raw prices last
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + priceTotal.hashCode()
        result = 31 * result + canceledPrice.hashCode()
        result = 31 * result + returnPrice.hashCode()
        result = 31 * result + rawCanceledPrice.hashCode()
        result = 31 * result + rawReturnPrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "ServiceUiModel(title=$title, quantity=$quantity, priceTotal=$priceTotal, " +
            "canceledPrice=$canceledPrice, returnPrice=$returnPrice, rawCanceledPrice=$rawCanceledPrice, " +
            "rawReturnPrice=$rawReturnPrice)"
    }
}
