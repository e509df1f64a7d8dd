/*
 * Groups hero cards into one homepage banner item whose cards are read through the shared banner
 * interface.
 */
package com.renlelio.android.home.model.ui

import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.ui.color.UnresolvedGradient

public data class UiHeroBannerModel(
    val cards: List<UiHeroClickableBannerCardModel>,
    override val type: String,
    override var adapterItemId: String
) : HomepageModel(), BannerModel {

    override val cardsList: List<ClickableBanner>
        get() = cards

    /**
     * An index outside the range of cards throws; nothing wraps or clamps it.
     */
    override fun getBackgroundBasedIndex(index: Int): UnresolvedGradient = cards[index].background
}
