/*
 * Holds the homepage payload that Gson fills from the JSON keys named in each SerializedName:
 * cards, tracking IDs for header controls, dismissible IDs to remove, and experiment settings.
 */
package com.renlelio.android.home.model

import com.google.gson.annotations.SerializedName
import com.renlelio.android.core.appconfig.data.model.ExperimentSettings
import com.renlelio.android.ui.model.home.Card

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these defaults; the three nullable button IDs stay null rather than empty.
 */
data class HomepageResponse(
    @SerializedName("cards") val cards: List<Card> = emptyList(),
    @SerializedName("greetingTrackingID") val greetingTrackingID: String = "",
    @SerializedName("searchButtonTrackingID") val searchButtonTrackingID: String = "",
    @SerializedName("signInTrackingID") val signInTrackingID: String = "",
    @SerializedName("inStoreButtonTrackingID") val inStoreButtonTrackingID: String? = null,
    @SerializedName("searchBarButtonTrackingID") val searchBarButtonTrackingID: String? = null,
    @SerializedName("barcodeScannerButtonTrackingID") val barcodeScannerButtonTrackingID: String? = null,
    @SerializedName("dismissibleIDsToRemove") val dismissibleIDsToRemove: List<String> = emptyList(),
    @SerializedName("experiments") var experimentSettingsList: List<ExperimentSettings>? = null,
)
