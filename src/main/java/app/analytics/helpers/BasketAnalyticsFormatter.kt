/*
 * Builds semicolon-delimited analytics product strings for basket items and their services,
 * filling in quantity and line-total events plus eVar attributes. buildBasketAnalytics produces
 * the entry for one product. buildServicesAnalytics produces comma-prefixed entries meant to
 * follow it.
 */
package app.analytics.helpers

import com.renlelio.android.core.models.basket.BasketServicesTrackerModel
import com.renlelio.android.core.models.basket.BasketTrackerModel
import java.util.Locale

object BasketAnalyticsFormatter {
    fun buildBasketAnalytics(model: BasketTrackerModel, isBundle: Boolean, isSaveForLater: Boolean, isGridview: Boolean = false, source: String? = null, isPreorder: Boolean = false, isCitrusAd: Boolean = false): String {
        // The first true flag wins, so a preorder that is also a bundle is tagged as a preorder.
        val atts = when {
            isPreorder -> "main product preorder"
            isSaveForLater -> "save for later"
            isGridview -> "product list page grid"
            isBundle -> "bundle product"
            else -> "main product"
        }
        val additionalTracking = StringBuilder(";" + model.productId + ";;;event50=%d|event51=%.2f;eVar27=" + atts + "|eVar25=").append(model.id)
                .toString()
        // Fills in the count and the line total, quantity times price: quantity 2 at price 3.5
        // gives event50=2|event51=7.00, with the decimal separator taken from the device locale.
        val tracking = String.format(Locale.getDefault(), additionalTracking, model.quantity, (model.price).times(model.quantity))
        val sb = StringBuilder(tracking)
        val color = model.color
        val size = model.size
        val newColor = color ?: ""
        val newSize = size ?: ""
        if (newColor.isNotBlank()) {
            sb.append("|eVar23=")
            sb.append(newColor)
        }
        if (newSize.isNotBlank()) {
            sb.append("|eVar24=")
            sb.append(newSize)
        }
        if ((source.orEmpty().isNotEmpty()) or isCitrusAd) {
            sb.append("|eVar8=")
            // A citrus ad replaces any source value. eVar8 is left out when source is null or
            // empty and the ad flag is false.
            if (isCitrusAd)
                sb.append("citrus ad")
            else
                sb.append(source)
        }
        return sb.toString()
    }

    fun buildServicesAnalytics(services: List<BasketServicesTrackerModel>, isBundle: Boolean): String {
        val atts = if (isBundle) "bundle product" else "main product"
        val smb = StringBuilder()
        services.forEach {
            smb.append(
                String.format(Locale.getDefault(), ",;%1\$s;;;event50=%2\$d|event51=%3\$.2f;eVar25=%1\$s", it.sku, it.quantity, it.quantity * it.price)
            )
            smb.append("|eVar27=")
            smb.append(atts)
        }
        return smb.toString()
    }
}
