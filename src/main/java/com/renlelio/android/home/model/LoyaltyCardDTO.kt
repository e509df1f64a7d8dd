/*
 * Holds the content and styling of a loyalty card: gradients, text colors, two buttons, a title
 * image, a title with an accessible variant, and a list of inline content rows.
 */
package com.renlelio.android.home.model

import com.renlelio.android.ui.color.BackgroundGradient
import com.renlelio.android.ui.model.ButtonData
import com.renlelio.android.ui.model.home.Card
import com.renlelio.android.ui.model.home.CardType

/**
 * As a data class, equals, hashCode and copy use all twelve constructor fields, while the
 * superclass call fixes the card type to LOYALTY_CARD.
 */
data class LoyaltyCardDTO(
    val backgroundGradient: BackgroundGradient,
    val inlineGradient: BackgroundGradient,
    val textColor: String,
    val inlineTextColor: String,
    val button: ButtonData,
    val joinButton: ButtonData,
    val titleImageURL: String,
    val titleImageHeight: Long,
    val title: String,
    val accessibleTitle: String,
    val loyaltyInlineContent: List<LoyaltyInlineContentDTO>,
    val inlineImageURL: String
) : Card(CardType.LOYALTY_CARD)
