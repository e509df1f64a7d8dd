package com.renlelio.android.payment_plans.data.network

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.payment_plans.data.network.model.Criteria
import com.renlelio.android.payment_plans.data.network.model.OfferGroup

/**
 * Every JsonField key equals its property name; all properties are non-nullable with no defaults.
 */
data class CreditOptionsDetailDTO (

  @JsonField("lenderPolicy")
  val lenderPolicy: String,
  @JsonField("buttonURL")
  val buttonURL: String,
  @JsonField("footer")
  val footer: String,
  @JsonField("applicationCriteria")
  val applicationCriteria: List<Criteria>,
  @JsonField("offerGroups")
  val offerGroups: List<OfferGroup>,
)
