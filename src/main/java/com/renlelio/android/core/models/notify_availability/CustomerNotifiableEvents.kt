/*
 * Holds four nullable flags naming which availability events a customer can be notified of; Gson
 * maps them and Parcelize makes them parcelable.
 */
package com.renlelio.android.core.models.notify_availability

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
data class CustomerNotifiableEvents(
  @SerializedName("newlyInStock")
  val newlyInStock: Boolean?,
  @SerializedName("backInStock")
  val backInStock: Boolean?,
  @SerializedName("onPreorderLaunch")
  val onPreorderLaunch: Boolean?,
  @SerializedName("onRelease")
  val onRelease: Boolean?
) : Parcelable
