/*
 * Models the two loyalty banners a homepage list can show, as variants of one sealed type. Each
 * variant chooses a badge rule, the button to render and the click destination. The full banner
 * switches between two buttons based on its new-rewards count, while the simple banner always uses
 * its single button. Click destinations wrap the chosen button's destination together with the
 * banner's clickOrigin.
 */
package com.renlelio.android.home.model.ui

import app.navigation.ClickDestination
import com.renlelio.android.core.models.destination.ClickOrigin
import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.ui.color.UnresolvedColor
import com.renlelio.android.ui.color.UnresolvedGradient
import com.renlelio.android.ui.model.ButtonData

/**
 * Reads of the overridden properties resolve to each subclass's own constructor values, so the
 * literal ids passed up here are not what callers see.
 */
sealed class LoyaltyModel(
    override var adapterItemId: String,
    override val type: String,
    open val background: UnresolvedGradient,
    open val textColor: UnresolvedColor,
    open val titleImageURL: String,
    open val titleImageHeight: Int,
    open val clickOrigin: ClickOrigin,
) : HomepageModel() {

    /**
     * Subclasses decide these three together, and for the full banner buttonData and
     * destinationClick must keep pointing at the same button.
     */
    abstract fun shouldShowBadge(): Boolean
    abstract val buttonData: ButtonData
    abstract val destinationClick: ClickDestination?

    data class LoyaltyBannerModel constructor(
        override var adapterItemId: String = "LOYALTY_BANNER",
        override val type: String = "LOYALTY_BANNER",
        override val background: UnresolvedGradient,
        override val textColor: UnresolvedColor,
        override val titleImageURL: String,
        override val titleImageHeight: Int,
        val separatorColor: UnresolvedColor,
        val trackingId: String? = null,
        val badgeTextColor: UnresolvedColor,
        val badgeColor: UnresolvedColor,
        val defaultButtonData: ButtonData,
        val hasRewardsButtonData: ButtonData,
        val cardTrackingID: String? = null,
        val mvtTrackingId: String? = null,
        var findingMethod: String? = null,
        var findingReferenceValue: String? = null,
        override val clickOrigin: ClickOrigin = ClickOrigin(adapterItemId, trackingId, type, adapterItemId),
        val numberOfNewRewards: Int?
    ) : LoyaltyModel(
        adapterItemId = "LOYALTY_BANNER",
        type = "LOYALTY_BANNER",
        background = background,
        textColor = textColor,
        titleImageURL = titleImageURL,
        titleImageHeight = titleImageHeight,
        clickOrigin = clickOrigin
    ) {

        // A null or non-positive count hides the badge: null gives false, 0 gives false and 3
        // gives true.
        override fun shouldShowBadge(): Boolean {
            return numberOfNewRewards?.let { it > 0 }
                ?: false
        }

        // The default button is used only when the rewards count is known to be zero
        override val buttonData: ButtonData
            get() = numberOfNewRewards?.let {
                // For example, a count of null or 5 yields hasRewardsButtonData, and a count of 0
                // yields defaultButtonData.
                if (it == 0) {
                    defaultButtonData
                } else {
                    hasRewardsButtonData
                }
            } ?: hasRewardsButtonData

        // This follows buttonData. Only a count known to be zero takes the default button's
        // destination.
        override val destinationClick: ClickDestination?
            get() = if (numberOfNewRewards != 0) {
                // A chosen button without a destination yields a null click rather than falling
                // back to the other button.
                hasRewardsButtonData.destination?.let { ClickDestination(it, clickOrigin, null) }
            } else {
                defaultButtonData.destination?.let { ClickDestination(it, clickOrigin, null) }
            }
    }

    /**
     * This banner never shows a badge and always routes clicks to its one button's destination.
     * Its default clickOrigin is built from the id, trackingId and type given to this constructor.
     */
    data class SimpleLoyaltyBannerModel constructor(
        override var adapterItemId: String = "SIMPLE_LOYALTY_BANNER",
        override val type: String = "SIMPLE_LOYALTY_BANNER",
        override val background: UnresolvedGradient,
        override val textColor: UnresolvedColor,
        override val titleImageURL: String,
        override val titleImageHeight: Int,
        val separatorColor: UnresolvedColor,
        val trackingId: String? = null,
        val button: ButtonData,
        val cardTrackingID: String? = null,
        val mvtTrackingId: String? = null,
        var findingMethod: String? = null,
        var findingReferenceValue: String? = null,
        override val clickOrigin: ClickOrigin = ClickOrigin(adapterItemId, trackingId, type, adapterItemId),
    ) : LoyaltyModel(
        adapterItemId = "SIMPLE_LOYALTY_BANNER",
        type = "SIMPLE_LOYALTY_BANNER",
        background = background,
        textColor = textColor,
        titleImageURL = titleImageURL,
        titleImageHeight = titleImageHeight,
        clickOrigin = clickOrigin
    ) {

        override fun shouldShowBadge(): Boolean = false

        override val buttonData: ButtonData
            get() = button

        /**
         * Returns null when the button carries no destination, so callers must handle a banner
         * that has nothing to open.
         */
        override val destinationClick: ClickDestination?
            get() = button.destination?.let { ClickDestination(it, clickOrigin, null) }
    }
}
