/*
 * Holds a homepage banner's text, unresolved gradient and text colour, corner radius, destination
 * and tracking data, and builds a screen-reader label from its HTML title and body.
 */
package com.renlelio.android.home.model.ui

import androidx.compose.ui.semantics.Role
import markup.parseHtml
import com.renlelio.android.core.models.destination.ClickOrigin
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.ui.color.UnresolvedColor
import com.renlelio.android.ui.color.UnresolvedGradient

/**
 * The clickOrigin default is built from adapterItemId, trackingId and type as passed to the
 * constructor, so overriding type also changes it; later assignments to adapterItemId do not.
 */
data class UiSimpleBannerModel(
    val title: String?,
    val body: String,
    val backgroundGradient: UnresolvedGradient,
    val textColor: UnresolvedColor,
    val cornerRadius: Int,
    val destination: Destination?,
    val trackingId: String?,
    override val type: String = "EMERGENCY_BANNER",
    override var adapterItemId: String,
    val clickOrigin: ClickOrigin = ClickOrigin(adapterItemId, trackingId, type),
    var findingMethod: String? = null,
    var findingReferenceValue: String? = null,
    val isFullscreenSize: Boolean = true
) : HomepageModel() {

    // Title and body as plain text, followed by the button role for screen readers
    val accessibilityTitle: String
        get() = "${(if (title == null) body else "$title $body").parseHtml().toString()} ${Role.Button}"
}
