/*
 * Bundles everything the additional services section needs into one object: the warranty and
 * delivery lists, their two String-to-Int maps, a modifier and four callbacks. Nothing is
 * transformed or kept beyond construction. The values are only read back when the instance is
 * invoked.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renlelio.android.pdp.domain.model.component_data.additional_services.AdditionalService
import com.renlelio.android.pdp.domain.model.component_data.additional_services.DeliveryService
import com.renlelio.android.pdp.domain.model.component_data.additional_services.WarrantyService

// Re-composes the additional services section with the captured arguments
class ServicesLambda(
    private val warrantyServices: List<WarrantyService>,
    private val deliveryServices: List<DeliveryService>,
    private val mapWarranty: Map<String, Int>,
    private val mapDelivery: Map<String, Int>,
    private val modifier: Modifier,
    private val onWarrantySelected: (WarrantyService, Boolean) -> Unit,
    private val onDeliverySelected: (DeliveryService, Boolean) -> Unit,
    private val onServiceInfoClick: (AdditionalService) -> Unit,
    private val onSeeAll: () -> Unit
) {
    /**
     * The operator lets the holder be called as servicesLambda() inside a composable, and every
     * field is passed by name to AdditionalServicesSection.
     */
    @Composable
    operator fun invoke() = AdditionalServicesSection(
        warrantyServices = warrantyServices,
        deliveryServices = deliveryServices,
        mapWarranty = mapWarranty,
        mapDelivery = mapDelivery,
        modifier = modifier,
        onWarrantySelected = onWarrantySelected,
        onDeliverySelected = onDeliverySelected,
        onServiceInfoClick = onServiceInfoClick,
        onSeeAll = onSeeAll
    )
}
