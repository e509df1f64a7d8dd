/*
 * Holds one campaign card's images, optional video, buttons, colours, text and navigation target.
 * A click turns its destination, click origin and the clicked position into a ClickDestination.
 */
package com.renlelio.android.home.model.ui

import com.renlelio.android.core.models.destination.ClickOrigin
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.home.model.ImageType
import com.renlelio.android.ui.color.UnresolvedColor
import com.renlelio.android.ui.color.UnresolvedGradient
import com.renlelio.android.ui.model.ButtonData
import app.navigation.ClickDestination

/**
 * clickOrigin is built from sectionId and type at construction. copy() keeps the existing
 * clickOrigin unless one is passed, so changing sectionId or type through copy does not update it.
 */
public data class UiCampaignClickableBannerCardModel(
    val imageRegular: String,
    val imageCompact: String,
    val video: String? = null,
    val buttons: List<ButtonData>?,
    val background: UnresolvedGradient,
    val textColor: UnresolvedColor,
    val title: String,
    val accessibleTitle: String,
    val description: String,
    val destination: Destination?,
    val buttonPosition: String,
    val imageType: ImageType,
    val sectionId: String?,
    val videoTrackingId: String?,
    override val type: String = "CAMPAIGN_BANNER",
    val clickOrigin: ClickOrigin = ClickOrigin(
        sectionId = sectionId,
        type = type
    ),
    var findingMethod: String? = null,
    var findingReferenceValue: String? = null
) : HomepageModel(), ClickableBanner {

    /**
     * Reads through to the destination, so it is null when there is no destination.
     */
    val customEventID: String?
        get() = destination?.customEventID

    // No click destination when the card has no destination
    override fun getClickDestination(position: Int): ClickDestination? =
        destination?.let { ClickDestination(it, clickOrigin, position) }
}
