/*
 * Pairs an address with a customer; the customer may be null.
 */
package com.renlelio.android.account.model

import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.network.body.Customer

class NewDoneRequestModel(val addressModel: AddressModel, val customer: Customer?)
