/*
 * Wraps a list of HeroCard items as a Card whose type is fixed to CardType.BASIC_HERO_BANNER.
 */
package com.renlelio.android.home.model

import com.renlelio.android.ui.model.home.Card
import com.renlelio.android.ui.model.home.CardType

class HeroBanner(val cards: List<HeroCard>) : Card(CardType.BASIC_HERO_BANNER)
