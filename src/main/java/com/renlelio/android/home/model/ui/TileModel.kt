package com.renlelio.android.home.model.ui

import com.renlelio.android.core.models.destination.ClickOrigin
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.core.models.ui.HomepageModel

/**
 * A homepage tile with a title, body text and a destination to open on click.
 */
public data class TileModel(
    val accessibilityTitle: String,
    val title: String? = null,
    val body: String? = null,
    var destination: Destination,
    override val type: String = "OFFERS_ITEM_HOME",
    override var adapterItemId: String = "OFFERS_ITEM_HOME",
    val clickOrigin: ClickOrigin = ClickOrigin(
        sectionId = adapterItemId,
        trackingId = null,
        type = type
    )
) : HomepageModel()
