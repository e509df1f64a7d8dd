/*
 * Energy label inputs for one product plus sponsored advert ids; rating, label, sheet and guide
 * may be null.
 */
package app.plp.model

import com.renlelio.android.core.models.fennoTia.Rating

data class EnergyLabelData(
    val isSponsoredProduct: Boolean,
    val productId: String,
    val sponsoredProductAdvertId: String,
    val rating: Rating?,
    val energyLabel: String?,
    val energyInformationSheet: String?,
    val energyBuyingGuideUrl: String?
)
