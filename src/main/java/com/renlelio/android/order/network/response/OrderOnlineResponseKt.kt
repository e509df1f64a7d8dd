/*
 * Extension functions turn a successful OrderOnlineResponse into the UI models of an order screen:
 * a header, returned-item rows, payment rows and a VAT model. Each of the four public mappers
 * first checks isSuccess() and, if it fails, returns an empty list or a default model, so callers
 * never have to check the response themselves. Date text for the header goes through the two
 * shared formatters, which read yyyy-MM-dd and write dd MMMM yyyy. Payment rows combine a
 * localized label from string resources with the last digits of the card or agreement number and
 * an amount formatted by CurrencyFormatter.
 */
package com.renlelio.android.order.network.response

import android.content.Context
import app.productformat.BundleItemCounter
import com.renlelio.android.order.R
import app.support2.DateUtils
import app.analytics.helpers.CurrencyFormatter
import app.order.model.OrderResponseWrapperModel
import app.order.model.OrderHeaderUiModel
import app.order.model.toUiModels
import app.order.model.PaymentUiModel
import app.order.model.ReturnHeaderUiModel
import app.order.model.VatUiModel
import app.ui.stub.StubUiModel
import app.ui.stub.ViewTypes
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Index of the delivery whose proposition decides the collect flags; isCollectDelivery and
 * isCollectPlusDelivery guard it with isNotEmpty before indexing.
 */
private const val FIRST_DELIVERY_POSITION = 0

/**
 * Payment type codes sent by the server, matched in getMappedType to pick a label, and POS_CREDIT
 * also in getCard to pick which number is shown.
 */
private const val ACCOUNT_CREDIT = "accountCredit"
private const val CREDIT_CARD = "creditCard"
private const val GIFT_CARD = "giftCard"
private const val GIFT_VOUCHER = "giftVoucher"
private const val IMMEDIATE_EXCHANGE_CREDIT = "immediateExchangeCredit"
private const val PAY_PAL = "payPal"
private const val POS_CREDIT = "posCredit"
private const val RETURN_CREDIT = "returnCredit"
private const val SMART_PAY = "smartPay"
private const val TOKENIZED_PAYMENT_CARD = "tokenizedPaymentCard"
private const val WRITE_OFF_CREDIT = "writeOffCredit"

/**
 * Locale.ENGLISH keeps month names and digits independent of the device locale, so the output
 * month is always an English name.
 */
private val initialInputFormatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
private val resultInputFormatter: DateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)

/**
 * Otherwise the address is left empty when deliveries span more than one address, and the return
 * fields fall back to false or an empty string when returnAction or its fields are null.
 */
fun OrderOnlineResponse.toOrderHeaderUiModel(): OrderHeaderUiModel {

    return if (!isSuccess()) {
        OrderHeaderUiModel()
    } else {
        val orderDetail = orderDetailOnlineResponse
        val isMultipleAddresses = orderDetail.deliveries.hasMoreThanOneAddress()
        val id = orderDetail.id
        val date = getFormattedDate(orderDetail.datePlaced)
        val addressString = if (isMultipleAddresses) "" else orderDetail.getFormattedAddress(FIRST_DELIVERY_POSITION)
        val isCollect = isCollectDelivery(orderDetail)
        val isCollectPlus = isCollectPlusDelivery(orderDetail)
        val isReturnable = orderDetail.returnAction?.isReturnable ?: false
        val showPopup = orderDetail.returnAction?.shouldShowPopup
        // availableUntil is read with the same yyyy-MM-dd pattern, so an unparsable value also
        // ends up as an empty string.
        val returnUntilDate = orderDetail.returnAction?.availableUntil?.let { getFormattedDate(it) } ?: ""
        val returnActionUrl = orderDetail.returnAction?.urlReturnItems ?: ""

        OrderHeaderUiModel(
            id,
            date,
            addressString,
            isCollect,
            isCollectPlus,
            isReturnable,
            returnUntilDate,
            returnActionUrl
        )
    }
}

/**
 * Parses with the input pattern and prints with the output one, so a month part of 03 comes out as
 * March. A ParseException is swallowed and the empty string is returned, which shows a bad date as
 * blank instead of failing the whole header.
 */
private fun getFormattedDate(date: String): String {
    var formattedDate = ""
    try {
        val raw = initialInputFormatter.parse(date)
        formattedDate = resultInputFormatter.format(raw ?: "")
    } catch (ignored: ParseException) {
    }

    return formattedDate
}

private fun isCollectPlusDelivery(orderDetail: OrderDetailDTO) =
    (orderDetail.deliveries.isNotEmpty() && "collectPlus" == orderDetail.deliveries[FIRST_DELIVERY_POSITION].deliveryProposition)

/**
 * Only the first delivery decides. Both collectPlus and clickAndCollect count as collect, so a
 * collectPlus order sets both isCollect and isCollectPlus.
 */
private fun isCollectDelivery(orderDetail: OrderDetailDTO) =
    (orderDetail.deliveries.isNotEmpty() && "collectPlus" == orderDetail.deliveries[FIRST_DELIVERY_POSITION].deliveryProposition) ||
        (orderDetail.deliveries.isNotEmpty() && "clickAndCollect" == orderDetail.deliveries[FIRST_DELIVERY_POSITION].deliveryProposition)


/**
 * Builds rows only for units that are being returned or have been returned, delivery by delivery,
 * in server order.
 */
fun OrderOnlineResponse.toReturnUiModels(
    priceUtils: CurrencyFormatter,
    dateTimeUtils: DateUtils,
    bundleItemCounter: BundleItemCounter
): List<ViewTypes> {
    if (!isSuccess()) {
        return emptyList()
    }

    val returnedModels = mutableListOf<ViewTypes>()
    orderDetailOnlineResponse.deliveries.forEach { delivery ->
        val items = delivery.items

        // Each item keeps only its RETURN_COMPLETED and RETURN_RAISED unit states, and items with
        // none are dropped. Quantity is reset to the sum of the kept units, e.g. states of 2
        // completed, 1 raised and 3 with another status give quantity 3.
        val filteredItems = items.mapNotNull { item ->
            item.unitStates.filter {
                it.status == "RETURN_COMPLETED" || it.status == "RETURN_RAISED"
            }.takeIf { it.isNotEmpty() }?.let { unitStates ->
                val totalQuantity = unitStates.sumOf { it.quantity }
                item.copy(unitStates = unitStates, quantity = totalQuantity)
            }
        }

        // A delivery with no returned items, or whose toUiModels output is empty, adds nothing to
        // the list.
        if (filteredItems.isEmpty()) {
            return@forEach
        }

        val filteredDelivery = delivery.copy(items = filteredItems)

        val uiModels = OrderResponseWrapperModel(
                this,
                filteredDelivery,
                orderDetailOnlineResponse.datePlaced,
                false,
                returnSection = true
            ).toUiModels(
            priceUtils,
            dateTimeUtils,
            bundleItemCounter,
            false
        )

        if (uiModels.isEmpty()) {
            return@forEach
        }

        returnedModels.addAll(uiModels)
    }

    // The single ReturnHeaderUiModel leads the list only when at least one row was produced, so an
    // order without returns gives an empty list.
    return mutableListOf<ViewTypes>().apply {
        if (returnedModels.isNotEmpty()) {
            add(ReturnHeaderUiModel())
        }
        addAll(returnedModels)
    }
}

/**
 * The result is a PAYMENT_HEADER_ITEM stub first, then one PaymentUiModel per payment in server
 * order, then an optional return-credit row from getReturnPrice. An order with no payments gives
 * an empty list, so neither the header nor the return row appears.
 */
fun OrderOnlineResponse.toPaymentUiModels(context: Context, priceUtils: CurrencyFormatter): List<ViewTypes> {
    if (!isSuccess()) {
        return emptyList()
    }

    val orderDetail = orderDetailOnlineResponse
    val payments = orderDetail.payments

    if (payments.isEmpty()) {
        return emptyList()
    }

    return buildList<ViewTypes> {
        val headerDto = StubUiModel("PAYMENT_HEADER_ITEM", false)
        add(headerDto)

        val paymentUiModels = payments.map {
            val card = getCard(context, it)
            val price = getPrice(priceUtils, it)
            PaymentUiModel(it.applePay, it.googlePay, card, price)
        }
        addAll(paymentUiModels)

        getReturnPrice(context, priceUtils, orderDetail)?.let { add(it) }
    }
}

/**
 * A failed response gives an empty id and no receipt ids.
 */
fun OrderOnlineResponse.toVatUiModel(): VatUiModel {

    return if (!isSuccess()) {
        VatUiModel("", emptyList())
    } else {
        val orderDetail = orderDetailOnlineResponse
        VatUiModel(orderDetail.id, orderDetail.vatReceiptIds)
    }
}

/**
 * A POS credit payment shows its agreement number in place of the card number. Apple Pay and
 * Google Pay payments start with an empty type name, and other payments start with the mapped
 * type. The ending phrase and the last four characters are added only when the number is not
 * blank. For example, a creditCard payment with number 5555444433331234 gives the credit-card
 * label, the ending text and 1234, while a wallet payment starts with a space before the ending
 * text.
 */
private fun getCard(context: Context, payment: PaymentDTO): String {
    val paymentNumber: String? = if (POS_CREDIT == payment.type) {
        payment.posCreditAgreementNumber
    } else {
        payment.cardNumber
    }
    var card =
        if (payment.applePay || payment.googlePay) {
            ""
        } else {
            context.getMappedType(payment.type)
        }
    if (!paymentNumber.isNullOrBlank()) {
        card = "$card ${context.getString(R.string.address_format_ending)} ${paymentNumber.formatCardNumber()}"
    }

    return card
}

/**
 * tokenizedPaymentCard and creditCard share one label. Any type not listed gets the unknown label
 * and does not fail.
 */
private fun Context.getMappedType(type: String): String {
    val mappedCardName = when (type) {
        IMMEDIATE_EXCHANGE_CREDIT -> this.getString(R.string.payment_mapped_card_immediate_exchange_credit)
        TOKENIZED_PAYMENT_CARD, CREDIT_CARD -> this.getString(R.string.payment_mapped_card_credit_card)
        WRITE_OFF_CREDIT -> this.getString(R.string.payment_mapped_card_write_off_credit)
        POS_CREDIT -> this.getString(R.string.payment_mapped_card_pos_credit)
        GIFT_VOUCHER -> this.getString(R.string.payment_mapped_card_gift_voucher)
        GIFT_CARD -> this.getString(R.string.payment_mapped_card_gift_card)
        ACCOUNT_CREDIT -> this.getString(R.string.payment_mapped_card_account_credit)
        RETURN_CREDIT -> this.getString(R.string.payment_mapped_card_return_credit)
        SMART_PAY -> this.getString(R.string.payment_mapped_card_smart_pay)
        PAY_PAL -> this.getString(R.string.payment_mapped_card_pay_pal)
        else -> this.getString(R.string.payment_mapped_card_unknown)
    }
    return mappedCardName
}

private fun getPrice(priceUtils: CurrencyFormatter, paymentDTO: PaymentDTO): String {
    return priceUtils.formatCurrency(paymentDTO.amount.currency, paymentDTO.amount.value)
}

/**
 * A row is added only when the price map built from cancelledItems has a RETURN_COMPLETED entry.
 * Other entries on their own add no row.
 */
private fun getReturnPrice(context: Context, priceUtils: CurrencyFormatter, response: OrderDetailDTO): PaymentUiModel? {
    val map = response.cancelledItems.toCancelledOrReturnedPriceMap()
    if (map.isEmpty()) {
        return null
    }
    val returnAmount = map["RETURN_COMPLETED"] ?: return null
    val price = priceUtils.formatCurrency(returnAmount.currency, returnAmount.value)
    return PaymentUiModel(false, false, context.getString(R.string.payment_return_credit), price)
}
