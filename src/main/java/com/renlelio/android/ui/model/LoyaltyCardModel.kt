/*
 * Carries display data for a homepage loyalty card (gradients, colours, titles, two buttons,
 * benefit rows and optional tracking IDs) as a HomepageModel whose adapterItemId and type both
 * default to "LOYALTY_CARD".
 */
package com.renlelio.android.ui.model

import com.renlelio.android.core.models.destination.ClickOrigin
import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.ui.color.UnresolvedColor
import com.renlelio.android.ui.color.UnresolvedGradient

/**
 * The clickOrigin default is built once at construction from the earlier parameters, so
 * reassigning the var adapterItemId later leaves clickOrigin unchanged.
 */
data class LoyaltyCardModel(
    val backgroundGradient: UnresolvedGradient,
    val inlineGradient: UnresolvedGradient,
    val title: String,
    val titleImageUrl: String,
    val accessibleTitle: String,
    val separatorColor: UnresolvedColor,
    val textColor: UnresolvedColor,
    val button: ButtonData,
    val joinButton: ButtonData,
    val loyaltyBenefits: List<LoyaltyBenefitModel>,
    val inlineTextColor: UnresolvedColor,
    val inlineImageUrl: String,
    val trackingId: String? = null,
    val cardTrackingID: String? = null,
    val mvtTrackingId: String? = null,
    override var adapterItemId: String = "LOYALTY_CARD",
    override val type: String = "LOYALTY_CARD",
    val clickOrigin: ClickOrigin =
        ClickOrigin(adapterItemId, trackingId, type, sectionTitle = adapterItemId),
) : HomepageModel()
