/*
 * Describes one card of type SIMPLE_LOYALTY_BANNER, carrying its body sections, colors as strings,
 * a background gradient and a title image with its height.
 */
package com.renlelio.android.home.model

import com.renlelio.android.ui.color.BackgroundGradient
import com.renlelio.android.ui.model.home.Card
import com.renlelio.android.ui.model.home.CardType

class LoyaltyBannerSection(
    val loyaltyBannerBody: List<LoyaltyBodySection>,
    val badgeTextColor: String,
    val badgeColor: String,
    val backgroundGradient: BackgroundGradient,
    val textColor: String,
    val titleImageURL: String,
    val titleImageHeight: Int,
): Card(CardType.SIMPLE_LOYALTY_BANNER)
