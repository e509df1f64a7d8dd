/*
 * Holds the display data for a homepage hero banner card and turns its destination into a click
 * target, tagged with the card's section and type and the position passed in by the caller.
 */
package com.renlelio.android.home.model.ui

import com.renlelio.android.core.models.destination.ClickOrigin
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.home.model.ImageType
import com.renlelio.android.ui.color.UnresolvedColor
import com.renlelio.android.ui.color.UnresolvedGradient
import com.renlelio.android.ui.model.ButtonData
import com.renlelio.android.ui.model.corners.Corners
import app.navigation.ClickDestination

/**
 * The adapterItemId defaults to imageRegular, so cards sharing that value share an id unless one
 * is passed; clickOrigin is built once from sectionId and type, by default "BANNER".
 */
data class UiHeroClickableBannerCardModel(
	val imageRegular: String,
	val imageCompact: String,
	val video: String? = null,
	val button: ButtonData?,
	val background: UnresolvedGradient,
	val textColor: UnresolvedColor,
	val title: String,
	val corners: Corners?,
	val destination: Destination?,
	val buttonPosition: String,
	val imageType: ImageType,
	val sectionId: String,
	val videoTrackingId: String?,
	val accessibleTitle: String,
	override var adapterItemId: String = imageRegular,
	override val type: String = "BANNER",
	val clickOrigin: ClickOrigin =
		ClickOrigin(sectionId = sectionId, type = type),
	var findingMethod: String?,
	var findingReferenceValue: String?,
) : HomepageModel(), ClickableBanner {
	/**
	 * Read from destination on each access, so it is null whenever destination is null.
	 */
	val customEventID: String?
		get() = destination?.customEventID

	/**
	 * Returns null when there is no destination.
	 */
	override fun getClickDestination(position: Int) =
		destination?.let { dest ->
			ClickDestination(
				destination = dest,
				clickOrigin = clickOrigin,
				position = position
			)
		}
}
