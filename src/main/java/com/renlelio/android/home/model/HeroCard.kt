package com.renlelio.android.home.model

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.ui.color.BackgroundGradient
import com.renlelio.android.ui.model.ButtonData
import com.renlelio.android.ui.model.corners.Corners

/**
 * Nullable fields prefixed with an underscore are read through getters that substitute defaults,
 * so callers always get non-null text.
 */
data class HeroCard(
    @JsonField("imageRegular") val imageRegular: String,
    @JsonField("imageCompact") val imageCompact: String,
    @JsonField("video") val video: String? = null,
    @JsonField("button") val _button: ButtonData? = null,
    @JsonField("buttons") val _buttons: List<ButtonData>? = null,
    @JsonField("textColor") val _textColor: String?,
    @JsonField("destination") val destination: Destination? = null,
    @JsonField("backgroundGradient") val backgroundGradient: BackgroundGradient,
    @JsonField("corners") val corners: Corners? = null,
    @JsonField("title") val _title: String?,
    @JsonField("accessibleTitle") val _accessibleTitle: String?,
    @JsonField("body") val _description: String?,
    @JsonField("videoTrackingID") val videoTrackingID: String? = null,
    @JsonField("buttonPosition") val _buttonPosition: String?,
    @JsonField("imageType") val imageType: ImageType,
    @JsonField("findingMethod") val findingMethod: String? = null,
    @JsonField("findingReferenceValue") val findingReferenceValue: String? = null,
    @JsonField("backgroundColorDark") val backgroundColorDark: String? = null,
    @JsonField("textColorDark") val textColorDark: String? = null,
) {

    // Prefers the button list; falls back to the single button when the list is null or empty.
    val buttons: List<ButtonData>?
        get() {
            // Never yields an empty list. An empty list with no single button gives null.
            return if (_buttons?.isEmpty() == false) _buttons
            else _button?.let { listOf(_button) }
        }

    /**
     * Falls back through title, so this is "" when both titles are absent.
     */
    val accessibleTitle: String get() = _accessibleTitle ?: title

    val title: String
        get() = _title ?: ""

    /**
     * Falls back to "right" when no position is given.
     */
    val buttonPosition: String
        get() = _buttonPosition ?: "right"

    val description: String
        get() = _description ?: ""

    /**
     * Falls back to black ("#000000") when no colour is given.
     */
    val textColor: String
        get() = _textColor ?: "#000000"
}
