/*
 * A campaign carousel banner card that holds its list of hero cards.
 */
package com.renlelio.android.home.model

import com.renlelio.android.ui.model.home.Card
import com.renlelio.android.ui.model.home.CardType

class CampaignBanner(val cards: List<HeroCard>) : Card(CardType.CAMPAIGN_CAROUSEL_BANNER)
