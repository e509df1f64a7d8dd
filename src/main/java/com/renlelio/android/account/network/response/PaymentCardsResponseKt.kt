/*
 * Provides, compiled into the JVM class PaymentCardsResponseKt, an extension that turns the card
 * array parsed into PaymentCardsResponse into a read-only list of newly constructed card models.
 */
@file:JvmName("PaymentCardsResponseKt")

package com.renlelio.android.account.network.response

import com.renlelio.android.account.model.PaymentCardModel

/**
 * Copies the parsed payment cards into a new list of card models.
 *
 * @see PaymentCardModel
 */
fun PaymentCardsResponse.toPaymentCardModels(): List<PaymentCardModel> {
    return buildList {
        // Keeps the array's order; an empty array gives an empty list.
        paymentCards.forEach { card ->
            add(
                PaymentCardModel(
                    card.identifier,
                    card.isDefault,
                    card.cardNumber,
                    card.cardExpiryMonth,
                    card.cardExpiryYear,
                    card.address,
                    card.cardName,
                    card.cardType
                )
            )
        }
    }
}
