/*
 * Holds the data for a homepage offers section: a list of tiles, optional header content, tracking
 * ids and unresolved colors for the section and its tiles, plus a click origin derived from its
 * own fields.
 */
package com.renlelio.android.home.model.ui

import com.renlelio.android.core.models.destination.ClickOrigin
import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.ui.color.UnresolvedColor
import com.renlelio.android.ui.model.ButtonData

/**
 * Defaults are evaluated in parameter order. A title "Deals" gives adapterItemId "Deals" and a
 * ClickOrigin with sectionId "Deals", while no title gives "OFFERS" for both. Later changes to the
 * var fields do not update clickOrigin.
 */
data class OffersDataModel(
    var tiles: List<HomepageModel>,
    val button: ButtonData? = null,
    val title: String? = null,
    val body: String? = null,
    val trackingId: String? = null,
    val mvtTrackingId: String? = null,
    val textColor: UnresolvedColor,
    val backgroundColor: UnresolvedColor,
    val tileTitleColor: UnresolvedColor,
    val tileBodyColor: UnresolvedColor,
    val tileBackgroundColor: UnresolvedColor,
    val accessibilityTitle: String? = null,
    override var adapterItemId: String = title ?: "OFFERS",
    override val type: String = "OFFERS",
    var findingMethod: String? = null,
    var findingReferenceValue: String? = null,
    val clickOrigin: ClickOrigin = ClickOrigin(
        sectionId = adapterItemId,
        trackingId = trackingId,
        type = type
    )
) : HomepageModel() {
    // The header is shown only when there is a button, a title or a body to display.
    val shouldShowHeader: Boolean by lazy { button != null || title != null || body != null }
}
