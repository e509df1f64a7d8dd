/*
 * A callback of type (DeliveryService, Boolean) -> Unit that ignores both arguments when invoked.
 */
package com.renlelio.android.pdp.presentation.component

import com.renlelio.android.pdp.domain.model.component_data.additional_services.DeliveryService

class DeliveryServiceNoOpCallback : (DeliveryService, Boolean) -> Unit, Any() {
    override fun invoke(service: DeliveryService, isSelected: Boolean) = Unit
}
