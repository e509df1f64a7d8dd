/*
 * Holds a product id with an optional Rating and energy-label texts; every field except productId
 * is nullable.
 */
package app.products.model

import com.renlelio.android.core.models.fennoTia.Rating

data class FennoTia(
    val productId: String,
    val rating: Rating?,
    val energyLabel: String?,
    val energyInformationSheet: String?,
    val energyBuyingGuideUrl: String?,
    val ratingAccessibility: String?
) {
}
