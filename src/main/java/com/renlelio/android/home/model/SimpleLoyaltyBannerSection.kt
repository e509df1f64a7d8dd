package com.renlelio.android.home.model

import com.renlelio.android.ui.color.BackgroundGradient
import com.renlelio.android.ui.model.ButtonData
import com.renlelio.android.ui.model.home.Card
import com.renlelio.android.ui.model.home.CardType

/**
 * Unlike SimpleBannerTwoDTO, every field here is required, and titleImageHeight is a non-null Int
 * rather than a nullable Long.
 */
class SimpleLoyaltyBannerSection(
    val button: ButtonData,
    val backgroundGradient: BackgroundGradient,
    val textColor: String, //Color of the Text
    val titleImageURL: String, //Logo/Image of the Banner
    val titleImageHeight: Int //Height of the Logo/ Image
) : Card(CardType.SIMPLE_LOYALTY_BANNER)
