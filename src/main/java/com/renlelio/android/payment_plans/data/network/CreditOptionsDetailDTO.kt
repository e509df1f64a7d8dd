package com.renlelio.android.payment_plans.data.network

import com.google.gson.annotations.SerializedName
import com.renlelio.android.payment_plans.data.network.model.Criteria
import com.renlelio.android.payment_plans.data.network.model.OfferGroup

/**
 * Every SerializedName key equals its property name; all properties are non-nullable with no defaults.
 */
data class CreditOptionsDetailDTO (

  @SerializedName("lenderPolicy")
  val lenderPolicy: String,
  @SerializedName("buttonURL")
  val buttonURL: String,
  @SerializedName("footer")
  val footer: String,
  @SerializedName("applicationCriteria")
  val applicationCriteria: List<Criteria>,
  @SerializedName("offerGroups")
  val offerGroups: List<OfferGroup>,
)
