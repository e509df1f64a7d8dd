package app.basket.model

import com.renlelio.android.core.models.basket.BasketError
import com.renlelio.android.core.models.basket.BasketProduct
import com.renlelio.android.core.models.basket.DeliveryQualifications

/**
 * The basket as BasketResponse parses it: its items, subtotal, errors and delivery qualifications.
 */
class Basket {
    var subtotal: Double = 0.0
    var orderId: String = ""
    var commerceItems: List<BasketProduct> = emptyList()
    var errors: List<BasketError> = emptyList()
    var deliveryQualifications: DeliveryQualifications = DeliveryQualifications()
}
