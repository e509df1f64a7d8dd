/*
 * Returns row holding a message; the message doubles as the adapter id unless another is passed.
 */
package com.renlelio.android.model.delivery_models

import app.ui.stub.ViewTypes

class DeliveryReturnsModel @JvmOverloads constructor(val message: String,
                         override val type: String = "DELIVERY_RETURNS",
                         override val adapterItemId: String = message
) : ViewTypes(true)
