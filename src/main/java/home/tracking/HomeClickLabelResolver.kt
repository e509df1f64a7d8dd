/*
 * Maps a click destination to an analytics origin type and a position label, using the tracker's
 * formatter to build the label text.
 */
package home.tracking

import analytics.click.ClickOriginAnalytics
import analytics.click.ClickOriginType
import app.navigation.ClickDestination
import com.renlelio.android.home.TrackingEventSender
import java.util.Locale

class HomeClickLabelResolver(
    private val homeFragmentTracker: com.renlelio.android.home.TrackingEventSender
) {

    fun resolveClickLabel(clickDestination: ClickDestination, text: String?): ClickOriginAnalytics {
        val type = clickDestination.clickOrigin?.type
        // Any unrecognised origin type, and a missing origin, falls back to BASIC.
        val clickOriginAnalytics = when (type) {
            "RECOMMENDATION_LIST" -> ClickOriginType.RECOMMENDATION_LIST
            "RECENTLY_VIEWED" -> ClickOriginType.RECENTLY_VIEWED
            "SHOP_THE_LOOK" -> ClickOriginType.SHOP_THE_LOOK
            else -> ClickOriginType.BASIC
        }

        // Positions are shown 1-based, with a null position counted as 0; for example, position 2
        // with text "sale" formats as (3, "sale"). Supplied text always wins, and only null text
        // falls through to the origin-based label, where BASIC gives an empty label.
        var label: String = text
            ?.let { homeFragmentTracker.formatPositionLabel((clickDestination.position ?: 0) + 1, it) }
            ?: when (clickOriginAnalytics) {
                ClickOriginType.BASIC -> ""
                // Recently viewed uses a fixed lowercased label, while the other list origins use
                // the lowercased section title, or an empty title when none is set.
                ClickOriginType.RECENTLY_VIEWED -> homeFragmentTracker.formatPositionLabel((clickDestination.position ?: 0) + 1, "recently viewed items".lowercase(Locale.getDefault()))
                else -> homeFragmentTracker.formatPositionLabel((clickDestination.position ?: 0) + 1, (clickDestination.clickOrigin?.sectionTitle ?: "").lowercase(Locale.getDefault()))
            }

        return ClickOriginAnalytics(clickOriginAnalytics, label)
    }
}
