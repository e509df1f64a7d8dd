package com.renlelio.android.home.model.ui

import com.renlelio.android.core.models.destination.ClickOrigin
import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.ui.color.UnresolvedColor
import com.renlelio.android.ui.color.UnresolvedGradient
import com.renlelio.android.ui.model.ButtonData

/**
 * The simpleBannerTwo banner is a simple background image with dismiss option
 */
public data class SimpleBannerTwoModel(
    val title: String? = null,
    val body: String? = null,
    val background: UnresolvedGradient,
    val textColor: UnresolvedColor,
    val bodyColor: UnresolvedColor,
    val showIcon: Boolean,
    val inlineImageUrl: String? = null,
    val titleImageHeight: Float? = null,
    val addBackgroundImage: Boolean,
    val button: ButtonData,
    val trackingId: String? = null,
    val cardTrackingID: String? = null,
    val mvtTrackingId: String? = null,
    override var adapterItemId: String = "SIMPLE_BANNER_TWO",
    override val type: String = "SIMPLE_BANNER_TWO",
    val clickOrigin: ClickOrigin = ClickOrigin(
        sectionId = adapterItemId,
        trackingId = trackingId,
        type = type
    ),

    val dismissible: Dismissible? = null
) : HomepageModel()
