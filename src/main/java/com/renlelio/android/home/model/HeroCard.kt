/*
 * Gson fills the raw fields from JSON keys, and the JSON key body feeds _description. The public
 * getters below turn the nullable underscore-prefixed fields into non-null values. Title and
 * description fall back to an empty string, button position to "right" and text color to
 * "#000000". The accessible title falls back to the title, and so on to an empty string. Buttons
 * merge the two button keys into one list. Each getter recomputes its value on every read.
 */
package com.renlelio.android.home.model

import com.google.gson.annotations.SerializedName
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.ui.color.BackgroundGradient
import com.renlelio.android.ui.model.ButtonData
import com.renlelio.android.ui.model.corners.Corners

data class HeroCard(
    @SerializedName("imageRegular") val imageRegular: String,
    @SerializedName("imageCompact") val imageCompact: String,
    @SerializedName("video") val video: String? = null,
    @SerializedName("button") val _button: ButtonData? = null,
    @SerializedName("buttons") val _buttons: List<ButtonData>? = null,
    @SerializedName("textColor") val _textColor: String?,
    @SerializedName("destination") val destination: Destination? = null,
    @SerializedName("backgroundGradient") val backgroundGradient: BackgroundGradient,
    @SerializedName("corners") val corners: Corners? = null,
    @SerializedName("title") val _title: String?,
    @SerializedName("accessibleTitle") val _accessibleTitle: String?,
    @SerializedName("body") val _description: String?,
    @SerializedName("videoTrackingID") val videoTrackingID: String? = null,
    @SerializedName("buttonPosition") val _buttonPosition: String?,
    @SerializedName("imageType") val imageType: ImageType,
    @SerializedName("findingMethod") val findingMethod: String? = null,
    @SerializedName("findingReferenceValue") val findingReferenceValue: String? = null,
    @SerializedName("backgroundColorDark") val backgroundColorDark: String? = null,
    @SerializedName("textColorDark") val textColorDark: String? = null,
) {

    // Prefers the button list; falls back to the single button when the list is null or empty.
    val buttons: List<ButtonData>?
        get() {
            // If the list is empty and no single button is set, the result is null rather than an
            // empty list.
            return if (_buttons?.isEmpty() == false) _buttons
            else _button?.let { listOf(_button) }
        }

    val accessibleTitle: String get() = _accessibleTitle ?: title

    val title: String
        get() = _title ?: ""

    /**
     * Any non-null value passes through unchanged, including one that is not a recognized
     * position; only a missing value becomes "right".
     */
    val buttonPosition: String
        get() = _buttonPosition ?: "right"

    val description: String
        get() = _description ?: ""

    val textColor: String
        get() = _textColor ?: "#000000"
}
