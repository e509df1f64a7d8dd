@file:JvmName("ExpressCheckoutKt")

package com.renlelio.android.pdp.domain.model.component_data.express_checkout

// Ship-from-store variants always qualify; otherwise the variant must be free delivery, not store-only and not notify-only.
fun ExpressCheckoutVariant.isValidExpressCheckoutVariant() =
    this.isShipFromStore || (!this.isStoreOnly && !this.isNotifiable && this.isFreeDelivery)
