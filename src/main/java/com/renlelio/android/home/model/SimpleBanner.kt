/*
 * Models a banner card with body text, an optional title and destination, a gradient background
 * and an integer corner radius.
 */
package com.renlelio.android.home.model

import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.ui.color.BackgroundGradient
import com.renlelio.android.ui.model.home.Card
import com.renlelio.android.ui.model.home.CardType

/**
 * A plain class extending Card directly, so it has no data-class equality or copy, and its var
 * backgroundGradient can be reassigned after construction.
 */
class SimpleBanner(
    var backgroundGradient: BackgroundGradient,
    val title: String? = null,
    val body: String,
    val textColor: String,
    val textColorDark: String? = null,
    val cornerRadius: Int,
    val destination: Destination? = null,
    val backgroundColorDark: String? = null
) : Card(CardType.SIMPLE_BANNER)
