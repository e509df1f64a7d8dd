/*
 * Delivery row model pairing a delivery type text with a price; type and adapter id default to
 * DELIVERY_INFO.
 */
package com.renlelio.android.model.delivery_models

import app.ui.stub.ViewTypes

class DeliveryInfoModel @JvmOverloads constructor(val deliveryTypeText: String, val price: String,
                        override val type: String = "DELIVERY_INFO",
                        override val adapterItemId: String = "DELIVERY_INFO"
) : ViewTypes(true)
