package com.renlelio.android.core.models.notify_availability

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each flag is nullable, so a field missing from the JSON stays null rather than false.
 */
@kotlinx.parcelize.Parcelize
data class CustomerNotifiableEvents(
  @JsonField("newlyInStock")
  val newlyInStock: Boolean?,
  @JsonField("backInStock")
  val backInStock: Boolean?,
  @JsonField("onPreorderLaunch")
  val onPreorderLaunch: Boolean?,
  @JsonField("onRelease")
  val onRelease: Boolean?
) : Parcelable
