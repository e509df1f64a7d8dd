/*
 * Holds a titled list of delivery entries as an InformationItem.
 */
package app.productinfo

import com.renlelio.android.core_mvvm.network.model.pdp.row_item.DeliveryItemDTO

data class DeliveryInformation(
    override val viewTitle: String,
    val deliveries: List<DeliveryItemDTO>,
) : InformationItem
