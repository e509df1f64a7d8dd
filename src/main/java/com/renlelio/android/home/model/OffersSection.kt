/*
 * Builds an OFFERS card from a button, title, body, an OffersListSection, and light and dark
 * colors for the card, its text and its tiles. Light colors are required strings, while each dark
 * color may be null.
 */
package com.renlelio.android.home.model

import com.renlelio.android.ui.model.ButtonData
import com.renlelio.android.ui.model.home.Card
import com.renlelio.android.ui.model.home.CardType

class OffersSection(
    val button: ButtonData? = null,
    val backgroundColor: String,
    textColor: String,
    val title: String? = null,
    val body: String? = null,
    list: OffersListSection,
    tileTitleColor: String,
    tileBodyColor: String,
    tileBackgroundColor: String,
    val accessibleTitle: String? = null,
    tileTitleColorDark: String?,
    tileBodyColorDark: String?,
    textColorDark: String?,
    tileBackgroundColorDark: String?,
    backgroundColorDark: String?

) : Card(CardType.OFFERS) {

    /**
     * These properties copy plain constructor parameters unchanged, so they are read-only just
     * like the val parameters.
     */
    val list = list
    val textColor = textColor
    val tileBackgroundColor = tileBackgroundColor
    val tileTitleColor = tileTitleColor
    val tileBodyColor = tileBodyColor
    val tileTitleColorDark = tileTitleColorDark
    val tileBodyColorDark = tileBodyColorDark
    val textColorDark = textColorDark
    val tileBackgroundColorDark = tileBackgroundColorDark
    val backgroundColorDark = backgroundColorDark
}
