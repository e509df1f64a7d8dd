package com.renlelio.android.account.payment_details

import app.listeners.PrivacyLinkFormatter
import com.renlelio.android.account.model.PaymentCardModel
import com.renlelio.android.core.models.payment.PaymentDetailsUiModel

/**
 * The saved card as a row of the payment details list: expiry as MM/YY and the billing address
 * on one line.
 */
fun PaymentCardModel.toViewModel(addressUtil: PrivacyLinkFormatter): PaymentDetailsUiModel =
    PaymentDetailsUiModel(
        cardNumber = cardNumber,
        expireDate = "%02d/%02d".format(cardExpiryMonth, cardExpiryYear % 100),
        nameOnCard = cardName,
        address = PrivacyLinkFormatter.run { address.formatAddress() },
        postcode = address.postcode,
        adapterItemId = identifier
    )
