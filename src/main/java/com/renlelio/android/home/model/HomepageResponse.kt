package com.renlelio.android.home.model

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.core.appconfig.data.model.ExperimentSettings
import com.renlelio.android.ui.model.home.Card

/**
 * Every field has a default, so this can be built with any key left out: lists become empty, the
 * three nullable tracking IDs null, and the other IDs empty strings.
 */
data class HomepageResponse(
    @JsonField("cards") val cards: List<Card> = emptyList(),
    @JsonField("greetingTrackingID") val greetingTrackingID: String = "",
    @JsonField("searchButtonTrackingID") val searchButtonTrackingID: String = "",
    @JsonField("signInTrackingID") val signInTrackingID: String = "",
    @JsonField("inStoreButtonTrackingID") val inStoreButtonTrackingID: String? = null,
    @JsonField("searchBarButtonTrackingID") val searchBarButtonTrackingID: String? = null,
    @JsonField("barcodeScannerButtonTrackingID") val barcodeScannerButtonTrackingID: String? = null,
    @JsonField("dismissibleIDsToRemove") val dismissibleIDsToRemove: List<String> = emptyList(),
    @JsonField("experiments") var experimentSettingsList: List<ExperimentSettings>? = null,
)
