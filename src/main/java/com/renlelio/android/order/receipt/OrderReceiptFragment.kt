/*
 * Renders one order receipt into a fragment's view tree and forwards the user's taps to the
 * presenter. onCreateView looks up every container and text view once and stores them in lateinit
 * fields, and bindReceipt then fills them from an OrderReceipt in a fixed order: header totals,
 * branch and phone, item rows with their exchange history, partner discounts, the VAT table,
 * tenders and card payments, date, till details, barcode and logo. Every dynamic section is
 * cleared with removeAllViews before it is refilled, so binding a receipt again replaces its rows
 * instead of adding to them. createTenderRow and setStrikableText are helpers that bindReceipt
 * calls for each row it inflates. The remaining overrides connect the presenter, the toolbar
 * colour, the store name, deep-link navigation and the offline banner.
 */
package com.renlelio.android.order.receipt

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.renlelio.android.R
import com.renlelio.android.core.models.kd.OrderReceipt
import orders.OrdersUtils
import orders.PriceUtils
import datetime.DateTimeUtils
import barcode.BarcodeInteractor
import toolbar.ToolbarColorProvider
import deeplink.DeepLinkProcessor
import appcomponent.AppComponentContract
import receiptcontract.OrderReceiptModel
import receiptcontract.OrderReceiptPresenter
import receiptcontract.OrderReceiptView
import receiptcomponent.OrderReceiptPresenterImpl
import receiptcomponent.PresenterAttacher
import base.BaseFragment
import base.DataProvider
import java.text.ParseException
import java.util.regex.Pattern

/**
 * Acts as the OrderReceiptView for the presenter: the presenter passes a receipt to bindReceipt
 * and receives phone, exchange-entry and navigation events back from click listeners set here.
 */
class OrderReceiptFragment : BaseFragment<OrderReceiptPresenter, OrderReceiptView, OrderReceiptModel, PresenterAttacher, s1.a_2>(),
    OrderReceiptView {
    
    /**
     * The view references below are assigned only in onCreateView when the base class returns a
     * view; reading any of them before that throws UninitializedPropertyAccessException.
     */
    lateinit var vatContainer: LinearLayout
    lateinit var paymentCardContainer: LinearLayout
    lateinit var transactionInfoContainer: LinearLayout
    lateinit var partnerDiscountContainer: LinearLayout
    lateinit var phoneContainer: LinearLayout
    lateinit var paymentCardItems: LinearLayout
    lateinit var noItemsContainer: RelativeLayout
    lateinit var tendersContainer: LinearLayout
    lateinit var refundDueContainer: RelativeLayout
    lateinit var textSaleTransaction: TextView
    lateinit var textDate: TextView
    lateinit var imageBarcode: ImageView
    lateinit var textBarcode: TextView
    lateinit var receiptLogoIV: ImageView
    lateinit var noInternet: TextView
    
    /**
     * These collaborators are never assigned in this class, so they must be set from outside
     * before bindReceipt, createTenderRow or openReceiptDeepLink run.
     */
    lateinit var deepLinkProcessor: DeepLinkProcessor
    lateinit var dateTimeUtils: DateTimeUtils
    lateinit var ordersUtils: OrdersUtils
    lateinit var priceUtils: PriceUtils
    lateinit var barcodeInteractor: BarcodeInteractor
    lateinit var toolbarColorProvider: ToolbarColorProvider
    lateinit var rootView: View
    lateinit var textBranch: TextView
    lateinit var textPhone: TextView
    lateinit var saleTransactionsContainer: LinearLayout
    
    /**
     * The layout this fragment gives to its base class; every id looked up in onCreateView and
     * bindReceipt must exist in it or the cast to TextView or LinearLayout fails.
     */
    override val layoutId: Int
        get() = R.layout.fragment_order_receipt
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class supplies the inflated view; when it returns null no field is assigned and
        // null is passed on.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            rootView = view
            textBranch = view.findViewById<View>(R.id.receiptBranchText) as TextView
            textPhone = view.findViewById<View>(R.id.receiptPhoneText) as TextView
            saleTransactionsContainer = view.findViewById<View>(R.id.receiptTransactionDetailsContainer) as LinearLayout
            vatContainer = view.findViewById<View>(R.id.receipt_vat_container) as LinearLayout
            paymentCardContainer = view.findViewById<View>(R.id.receipt_payment_card_container) as LinearLayout
            transactionInfoContainer = view.findViewById<View>(R.id.receipt_transaction_info_container) as LinearLayout
            
            partnerDiscountContainer = view.findViewById<View>(R.id.receiptPartnerDiscountContainer) as LinearLayout
            phoneContainer = view.findViewById<View>(R.id.receiptPhoneContainer) as LinearLayout
            paymentCardItems = view.findViewById<View>(R.id.receipt_payment_card_items) as LinearLayout
            
            noItemsContainer = view.findViewById<View>(R.id.receiptNoItemsContainer) as RelativeLayout
            tendersContainer = view.findViewById<View>(R.id.receiptTenderContainer) as LinearLayout
            refundDueContainer = view.findViewById<View>(R.id.receiptRefundDueContainer) as RelativeLayout
            
            textSaleTransaction = view.findViewById<View>(R.id.receiptSaleTransactionText) as TextView
            
            textDate = view.findViewById<View>(R.id.receipt_date_text) as TextView
            
            imageBarcode = view.findViewById<View>(R.id.receipt_barcode_image) as ImageView
            textBarcode = view.findViewById<View>(R.id.receipt_barcode_text) as TextView
            receiptLogoIV = view.findViewById<View>(R.id.fragmentOrderReceiptLogo) as ImageView
            noInternet = view.findViewById<View>(R.id.noInternetText) as TextView
        }
        return view
    }
    
    /**
     * The nav controller is stored here so that openReceiptDeepLink can navigate later; before
     * this point it has not been set by this class.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavHostFragment.findNavController(this)
    }
    
    override fun bindReceipt(receipt: OrderReceipt) {
        
        // The match is exact and case-sensitive, so any other value, including null, falls through
        // to the sale branch below.
        if (receipt.transactionType == "Refund") {
            textSaleTransaction.setText(R.string.REFUND_TRANSACTION)
            
            refundDueContainer.visibility = View.VISIBLE
            // The refund amount text lives inside refundDueContainer, so the lookup is scoped to
            // that container rather than to the whole view.
            val refundText = refundDueContainer.findViewById<View>(R.id.refundText) as TextView
            
            val amount: String?
            val totalValueDue = receipt.totalValueDue
            // A null or blank total falls back to the net value due; for example, totalValueDue "
            // " with netValueDue "12.50" passes "12.50" to formatPrice.
            amount = if (totalValueDue == null || totalValueDue.isBlank()) {
                receipt.netValueDue
            } else {
                receipt.totalValueDue
            }
            
            refundText.text = priceUtils.formatPrice(amount)
        } else {
            //assume Sale
            noItemsContainer.visibility = View.VISIBLE
            val itemsText = noItemsContainer.findViewById<View>(R.id.noItemsText) as TextView
            // The item count is passed as the format argument of the receipt_no_items string.
            itemsText.text = getString(R.string.receipt_no_items, receipt.noOfItems)
            
            val totalAmount = noItemsContainer.findViewById<View>(R.id.totalText) as TextView
            totalAmount.text = priceUtils.formatPrice(receipt.totalValueDue)
            
        }
        
        //set branch details
        var branchDetails: String? = null
        val branch = receipt.branch
        if (branch != null) {
            val branchDetailsBuilder = StringBuilder()
            branchDetailsBuilder.append(branch.addressLine1)
            branchDetailsBuilder.append("\n")
            branchDetailsBuilder.append(branch.addressLine2)
            branchDetailsBuilder.append("\n")
            if (!branch.addressLine3.isNullOrBlank()) {
                branchDetailsBuilder.append(branch.addressLine3)
                branchDetailsBuilder.append("\n")
            }
            if (!branch.addressLine4.isNullOrBlank()) {
                branchDetailsBuilder.append(branch.addressLine4)
                branchDetailsBuilder.append("\n")
            }
            branchDetailsBuilder.append(branch.postCode)
            
            branchDetails = branchDetailsBuilder.toString()
        }
        // When the receipt has no branch, branchDetails is still null here, so the branch text is
        // cleared.
        textBranch.text = branchDetails
        
        //set phone details
        val telephone = receipt.branch?.telephone
        // A null or blank number hides the whole phone row; otherwise the row is shown and tapping
        // it hands the same number to the presenter.
        if (telephone == null || telephone.isBlank()) {
            phoneContainer.visibility = View.GONE
        } else {
            phoneContainer.visibility = View.VISIBLE
            textPhone.text = telephone
            val clickableLayout = phoneContainer.findViewById<View>(R.id.receiptPhoneLayout) as LinearLayout
            clickableLayout.setOnClickListener { presenter.onPhoneClicked(telephone) }
        }
        
        
        // Clearing first means a second bind replaces the item rows instead of appending to the
        // old ones.
        saleTransactionsContainer.removeAllViews()
        for (transaction in receipt.items) {
            
            val description = transaction.description
            // Skipping here drops the whole row, including any exchange history that belongs to
            // the item.
            if (description == null || description.isBlank()) { //hide empty transactions
                continue
            }
            
            // An item counts as fully exchanged once the exchanged quantities cover the quantity sold
            val updateSummary = transaction.updateSummary
            // Quantities that fail to parse count as 0. For example, entries "1" and "2" against
            // quantitySold "3" give 3 >= 3, so the item is struck through; an unparseable
            // quantitySold becomes 0, so any update summary marks the item as fully exchanged.
            // With no update summary the item is never struck through.
            val allExchanged = if (updateSummary != null) {
                val quantityExchanged = updateSummary.entries.map { entry ->
                    try {
                        entry.quantity!!.toInt()
                    } catch (e: NumberFormatException) {
                        0
                    }
                }.sum()
                
                val quantitySold = try {
                    transaction.quantitySold!!.toInt()
                } catch (e: NumberFormatException) {
                    0
                }
                
                quantityExchanged >= quantitySold
            } else {
                false
            }
            
            // Each row is inflated fresh with no parent, so strike-through flags from an earlier
            // bind never carry over.
            val view = View.inflate(rootView.context, R.layout.item_sale_transaction, null)
            (view.findViewById<View>(R.id.itemTaxCode) as TextView).setText(transaction.taxCode)
            // textView first holds the item-id view; its paint flags are the base for the quantity
            // line's strike-through below, and later reassignments reuse the variable only to show
            // each optional line.
            var textView = setStrikableText(view, R.id.itemId, transaction.itemId, allExchanged)
            setStrikableText(view, R.id.itemDescription, transaction.description, allExchanged)
            
            // The per-unit quantity line is shown only for items measured as "each" and sold in
            // quantities above 1. For example, "3" at unit cost "2.00" gives one line built from
            // receipt_sold_quantity, and "1" leaves the line hidden.
            if ("each" == transaction.unitOfMeasure) {
                val quantitySold = try {
                    transaction.quantitySold!!.toInt()
                } catch (e: NumberFormatException) {
                    0
                }
                if (quantitySold > 1) {
                    val quantitySoldText = view.findViewById<View>(R.id.itemQuantitySold) as TextView
                    quantitySoldText.visibility = View.VISIBLE
                    quantitySoldText.text =
                        getString(R.string.receipt_sold_quantity, transaction.quantitySold, priceUtils.formatPrice(transaction.unitCost))
                    
                    if (allExchanged && textView != null) {
                        // This copies the item-id text's flags and adds strike-through, so the
                        // quantity line matches the id's style rather than keeping its own.
                        quantitySoldText.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }
            }
            
            setStrikableText(view, R.id.itemMeasure, transaction.measure, allExchanged)
            
            // When there is no measured description the cost goes in itemCost. Otherwise the
            // measured container is shown and carries both the description and the cost, and
            // itemCost keeps its layout text.
            if (transaction.measuredDesc.isNullOrBlank()) {
                setStrikableText(view, R.id.itemCost, priceUtils.formatPrice(transaction.cost), allExchanged)
            } else {
                val measuredContainer = view.findViewById<View>(R.id.transactionMeasuredContainer)
                measuredContainer.visibility = View.VISIBLE
                setStrikableText(measuredContainer, R.id.itemMeasuredDesc, transaction.measuredDesc, allExchanged)
                setStrikableText(measuredContainer, R.id.itemMeasuredCost, priceUtils.formatPrice(transaction.cost), allExchanged)
            }
            
            // Each optional line below is filled and made visible only when its value is not
            // blank; when the value is blank the line keeps the visibility it has in the layout.
            if (!transaction.returnDesc1.isNullOrBlank()) {
                textView = setStrikableText(view, R.id.itemReturnDesc1, transaction.returnDesc1, allExchanged)
                textView?.visibility = View.VISIBLE
            }
            
            if (!transaction.returnDesc2.isNullOrBlank()) {
                textView = setStrikableText(view, R.id.itemReturnDesc2, transaction.returnDesc2, allExchanged)
                textView?.visibility = View.VISIBLE
            }
            
            // giftCardNumber and itemInformation are read with isBlank directly, so they are
            // non-null strings here.
            if (!transaction.giftCardNumber.isBlank()) {
                textView = setStrikableText(view, R.id.itemGiftCardNumber, transaction.giftCardNumber, allExchanged)
                textView?.visibility = View.VISIBLE
            }
            
            // The discount rate and amount are shown only inside this branch, so a discount amount
            // without a description is never displayed.
            if (!transaction.discountDescription.isNullOrBlank()) {
                val discountContainer = view.findViewById<View>(R.id.discountDescriptionContainer)
                discountContainer.visibility = View.VISIBLE
                
                textView = setStrikableText(view, R.id.itemDiscountDescription, transaction.discountDescription, allExchanged)
                textView?.visibility = View.VISIBLE
                
                if (!transaction.discountRate.isNullOrBlank()) {
                    // The rate is shown as a percentage by appending a sign, so "10" becomes
                    // "10%".
                    textView = setStrikableText(view, R.id.itemDiscountDesc, transaction.discountRate + "%", allExchanged)
                    textView?.visibility = View.VISIBLE
                }
                
                setStrikableText(view, R.id.itemDiscountAmount, priceUtils.formatPrice(transaction.discountAmount), allExchanged)
            }
            if (!transaction.itemInformation.isBlank()) {
                setStrikableText(view, R.id.itemInformation, transaction.itemInformation, allExchanged)
            }
            
            // There is one exchange line per update entry, in the entries' order, and the
            // container is cleared first so that it holds only this item's entries.
            val updatedItems = transaction.updateSummary
            if (updatedItems != null) {
                val exchangedContainer = view.findViewById<View>(R.id.transactionExchangedContainer) as LinearLayout
                exchangedContainer.visibility = View.VISIBLE
                exchangedContainer.removeAllViews()
                
                for (item in updatedItems.entries) {
                    val exchangedText: String
                    if ("each" == transaction.unitOfMeasure) {
                        val quantityDone: Int
                        // Unlike the fully-exchanged total above, an unparseable quantity is shown
                        // here as 1, not 0.
                        try {
                            quantityDone = Integer.parseInt(item.quantity!!)
                        } catch (e: NumberFormatException) {
                            quantityDone = 1
                        }
                        
                        exchangedText =
                            getString(R.string.refund_or_exchange_on_with_quantity, quantityDone, dateTimeUtils.formatDateTime(item.transactionDateTime))
                    } else {
                        exchangedText = getString(R.string.refund_or_exchange_on, dateTimeUtils.formatDateTime(item.transactionDateTime))
                    }
                    
                    val exchangedItemView = View.inflate(rootView.context, R.layout.item_exchanged_trunsaction, null)
                    // Exchange lines are never struck through, even when the item itself is; they
                    // are underlined instead, and a tap passes that specific entry to the
                    // presenter.
                    val refundExchangedText = setStrikableText(exchangedItemView, R.id.itemRefundedExchanged, exchangedText, false)
                    if (refundExchangedText != null) {
                        refundExchangedText.paintFlags = refundExchangedText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        refundExchangedText.setOnClickListener { presenter.onExchangedItemClicked(item) }
                        
                    }
                    exchangedContainer.addView(exchangedItemView)
                }
                
            }
            
            saleTransactionsContainer.addView(view)
        }
        
        // Partner discounts are cleared and rebuilt on every bind, one row per discount in list
        // order, with the description and formatted amount.
        partnerDiscountContainer.removeAllViews()
        if (!receipt.partnerDiscounts.isEmpty()) {
            for (partnerDiscount in receipt.partnerDiscounts) {
                val view = View.inflate(rootView.context, R.layout.item_partner_discount, null)
                (view.findViewById<View>(R.id.itemDiscountDesc) as TextView).text = partnerDiscount.description
                
                (view.findViewById<View>(R.id.itemDiscountAmount) as TextView).text = priceUtils.formatPrice(partnerDiscount.amount)
                partnerDiscountContainer.addView(view)
            }
        }
        
        
        // The VAT table is cleared before the check, so a receipt without VAT summaries leaves it
        // empty. The outer VAT container's visibility is then left as the layout or an earlier
        // bind set it.
        vatContainer.removeAllViews()
        val vat = receipt.vat
        if (vat != null && !vat.summaries.isEmpty()) {
            rootView.findViewById<View>(R.id.receipt_vat_full_container).visibility = View.VISIBLE
            
            
            // The header, each summary and the totals all reuse the item_vat layout, so the column
            // ids line up: indicator, rate, gross, VAT and net.
            val headerView = View.inflate(rootView.context, R.layout.item_vat, null)
            val indHeader = headerView.findViewById<View>(R.id.itemVatInd) as TextView
            indHeader.text = getString(R.string.receipt_header_vat_ind)
            indHeader.setTypeface(indHeader.typeface, Typeface.BOLD)
            
            val rateHeader = headerView.findViewById<View>(R.id.itemVatRate) as TextView
            rateHeader.text = getString(R.string.receipt_header_vat_rate)
            rateHeader.setTypeface(rateHeader.typeface, Typeface.BOLD)
            
            val grossHeader = headerView.findViewById<View>(R.id.itemVatGross) as TextView
            grossHeader.text = getString(R.string.receipt_header_vat_gross)
            grossHeader.setTypeface(grossHeader.typeface, Typeface.BOLD)
            
            val vatHeader = headerView.findViewById<View>(R.id.itemVatVat) as TextView
            vatHeader.text = getString(R.string.receipt_header_vat)
            vatHeader.setTypeface(vatHeader.typeface, Typeface.BOLD)
            
            val netHeader = headerView.findViewById<View>(R.id.itemVatNett) as TextView
            netHeader.text = getString(R.string.receipt_header_vat_nett)
            netHeader.setTypeface(netHeader.typeface, Typeface.BOLD)
            
            vatContainer.addView(headerView)
            
            for (vatConsolidated in vat.summaries) {
                val consolidatedView = View.inflate(rootView.context, R.layout.item_vat, null)
                val vatInd = consolidatedView.findViewById<View>(R.id.itemVatInd) as TextView
                vatInd.text = vatConsolidated.vatCode
                
                val vatRate = consolidatedView.findViewById<View>(R.id.itemVatRate) as TextView
                // The rate is passed as the format argument of receipt_vat_rate, and the money
                // columns are formatted with an empty currency argument.
                vatRate.text = getString(R.string.receipt_vat_rate, vatConsolidated.vatRate)
                
                val vatGross = consolidatedView.findViewById<View>(R.id.itemVatGross) as TextView
                vatGross.text = priceUtils.formatPriceWithCurrency(vatConsolidated.grossIncVat, "")
                
                val vatAmount = consolidatedView.findViewById<View>(R.id.itemVatVat) as TextView
                vatAmount.text = priceUtils.formatPriceWithCurrency(vatConsolidated.vatAmount, "")
                
                val vatNett = consolidatedView.findViewById<View>(R.id.itemVatNett) as TextView
                vatNett.text = priceUtils.formatPriceWithCurrency(vatConsolidated.netAmount, "")
                
                vatContainer.addView(consolidatedView)
            }
            
            // The totals row fills only the rate column (with the label), gross, VAT and net; the
            // indicator column keeps the layout's text.
            val totalView = View.inflate(rootView.context, R.layout.item_vat, null)
            val totalVat = totalView.findViewById<View>(R.id.itemVatRate) as TextView
            totalVat.text = getString(R.string.receipt_total_vat)
            
            val totalGross = totalView.findViewById<View>(R.id.itemVatGross) as TextView
            totalGross.text = priceUtils.formatPriceWithCurrency(receipt.vat?.totalGrossIncVat, "")
            
            val totalAmount = totalView.findViewById<View>(R.id.itemVatVat) as TextView
            totalAmount.text = priceUtils.formatPriceWithCurrency(receipt.vat?.totalVatAmount, "")
            
            val totalNett = totalView.findViewById<View>(R.id.itemVatNett) as TextView
            totalNett.text = priceUtils.formatPriceWithCurrency(receipt.vat?.totalNetAmount, "")
            
            vatContainer.addView(totalView)
            
        }
        
        // Tender rows and payment-card entries are built in a single pass over receipt.tenders,
        // and paymentCardDisplayed makes the card section set-up run once per bind.
        tendersContainer.removeAllViews()
        var paymentCardDisplayed = false
        
        // Gift voucher tenders are held back so their rows come after every other tender row. If
        // there are several, each gets a tender row in its original order.
        val gfitVouchers = mutableListOf<OrderReceipt.Tender>()
        for (tender in receipt.tenders) {
            
            if (tender.modeDescription == "Gift Voucher") {
                gfitVouchers.add(tender)
            } else {
                tendersContainer.addView(createTenderRow(tender))
            }
            
            // Card details need both a card number and a capture mode. This check runs after the
            // tender row has been added or held back, so a gift voucher that has both also gets a
            // card entry.
            if (tender.cardNumber.isNullOrBlank() || tender.captureMode.isNullOrBlank()) {
                continue
            }
            
            // The first qualifying tender reveals the card section and clears entries left from an
            // earlier bind. The purchase label is set only for "Sale", so other types keep the
            // layout's label.
            if (!paymentCardDisplayed) {
                paymentCardContainer.visibility = View.VISIBLE
                paymentCardItems.removeAllViews()
                
                val cardLabel = paymentCardContainer.findViewById<View>(R.id.receipt_payment_card_text) as TextView
                if (receipt.transactionType == "Sale") {
                    cardLabel.text = getString(R.string.PAYMENT_CARD_PURCHASE)
                }
                
                paymentCardDisplayed = true
            }
            
            val view = View.inflate(rootView.context, R.layout.item_receipt_payment_card, null)
            
            (view.findViewById<View>(R.id.tenderModeText) as TextView).text = tender.modeDescription
            (view.findViewById<View>(R.id.tenderCardNumberText) as TextView).text = tender.cardNumber
            (view.findViewById<View>(R.id.captureModeText) as TextView).text = getString(R.string.receipt_payment_card_capture_mode, tender.captureMode)
            (view.findViewById<View>(R.id.authCodeText) as TextView).text = getString(R.string.receipt_payment_card_auth_code, tender.authCode)
            
            val merchantId = tender.merchantId
            // The first two characters are dropped, and only when the ID is longer than 3
            // characters. For example, "12345678" shows "345678", while "123" leaves the field as
            // the layout has it.
            if (!merchantId.isBlank() && merchantId.length > 3) {
                val merchantIdText = view.findViewById<View>(R.id.merchantIdText) as TextView
                merchantIdText.text = getString(R.string.receipt_payment_card_merchant_id, merchantId.substring(2))
            }
            
            val terminalId = tender.terminalId
            // Here the first four characters are dropped, and only when the ID is longer than 4
            // characters. For example, "00012345" shows "2345".
            if (!terminalId.isBlank() && terminalId.length > 4) {
                val merchantIdText = view.findViewById<View>(R.id.terminalIdText) as TextView
                merchantIdText.text = getString(R.string.receipt_payment_card_terminal_id, terminalId.substring(4))
            }
            
            val totalSalesText = view.findViewById<View>(R.id.totalSaleText) as TextView
            // Only refunds change this label; every other transaction type keeps the layout's
            // text, which is shown in bold in both cases.
            if (receipt.transactionType == "Refund") {
                totalSalesText.text = getString(R.string.TOTAL_REFUND)
            }
            
            totalSalesText.setTypeface(totalSalesText.typeface, Typeface.BOLD)
            
            val totalAmountText = view.findViewById<View>(R.id.totalAmountText) as TextView
            // Each card entry shows that tender's own local amount, not the receipt total.
            totalAmountText.text = priceUtils.formatPrice(tender.amountLocal)
            totalAmountText.setTypeface(totalAmountText.typeface, Typeface.BOLD)
            
            paymentCardItems.addView(view)
        }
        
        // The held-back vouchers are added last, so they always follow the other tenders.
        gfitVouchers.forEach { tendersContainer.addView(createTenderRow(it)) }
        
        
        // Any parse failure, or a NullPointerException from a missing date, leaves an empty date.
        // The receipt_date label is still set, just with a blank date.
        var transactionDate = ""
        try {
            val date = dateTimeUtils.parser.parse(receipt.transactionDateTime)
            transactionDate = dateTimeUtils.dateTimeFormatterTo.format(date)
        } catch (e: ParseException) {
            transactionDate = ""
        } catch (e: NullPointerException) {
            transactionDate = ""
        }
        // Every "T" in the formatted text is replaced by a space before it is inserted into the
        // label.
        textDate.text = getString(R.string.receipt_date, transactionDate.replace("T", " "))
        
        
        // The branch id is null when the receipt has no branch, which clears the text.
        var textView = transactionInfoContainer.findViewById<View>(R.id.receipt_branch_id_text) as TextView
        textView.text = receipt.branch?.branchId
        
        textView = transactionInfoContainer.findViewById<View>(R.id.receipt_till_number_text) as TextView
        textView.text = receipt.tillNumber
        
        textView = transactionInfoContainer.findViewById<View>(R.id.receipt_till_operator_text) as TextView
        textView.text = receipt.tillOperator
        
        textView = transactionInfoContainer.findViewById<View>(R.id.receipt_trans_number_text) as TextView
        textView.text = receipt.transactionNumber
        
        try {
            val receiptBarCode = receipt.receiptBarCode
            // A null barcode clears the image, because setImageBitmap(null) removes the bitmap.
            // The dimension resources are truncated to whole pixels, so 300.7 becomes 300.
            val barcodeBitmap: Bitmap? = if (receiptBarCode == null)
                null
            else
                barcodeInteractor.generateBarcode(
                    receiptBarCode,
                    resources.getDimension(R.dimen.receipt_barcode_image_width).toInt(),
                    resources.getDimension(R.dimen.receipt_barcode_image_height).toInt())
            imageBarcode.setImageBitmap(barcodeBitmap)
        } catch (e: Exception) {
            // A barcode that cannot be generated leaves the image unchanged
        }
        
        // The raw barcode string is shown even when the bitmap could not be generated.
        textBarcode.text = receipt.receiptBarCode
        
        // Branch-specific receipt logo
        receiptLogoIV.setImageResource(
            if (receipt.branch?.branchName == "Harbour House") R.drawable.ic_peter_jones_logo_receipt
            else R.drawable.ic_jl_logo_receipt
        )
        
    }
    
    /**
     * Builds the presenter attacher from the app component and data provider that the base class
     * passes in.
     */
    override fun createPresenter(dataProvider: DataProvider, appComponentContract: AppComponentContract): PresenterAttacher {
        return OrderReceiptPresenterImpl(appComponentContract, dataProvider)
    }
    
    /**
     * Returns a new, unattached row for one tender; bindReceipt decides where and in what order it
     * is added. The cash or voucher part appears only when amountLocal is not blank, while the
     * change part depends only on tender.change.
     */
    fun createTenderRow(tender: OrderReceipt.Tender): View {
        
        val rowView = View.inflate(rootView.context, R.layout.item_receipt_tender, null)
        
        val currency = tender.currency
        
        val amountLocal = tender.amountLocal
        if (amountLocal != null && !amountLocal.isBlank()) {
            val cashContainer = rowView.findViewById<View>(R.id.tenderCashContainer)
            cashContainer.visibility = View.VISIBLE
            
            // Gift vouchers and gift cards are shown as the mode and card number on two lines with
            // the amount, and the cash section made visible just above is hidden again.
            if (tender.modeDescription == "Gift Voucher" || tender.modeDescription == "Gift Card") {
                rowView.findViewById<View>(R.id.tenderVoucherContainer).visibility = View.VISIBLE
                rowView.findViewById<View>(R.id.tenderCashContainer).visibility = View.GONE
                
                val voucherName = rowView.findViewById<View>(R.id.tenderVoucherName) as TextView
                voucherName.text = String.format("%s\n%s", tender.modeDescription, tender.cardNumber)
                
                val voucherCash = rowView.findViewById<View>(R.id.tenderVoucherCashText) as TextView
                voucherCash.text = priceUtils.formatPrice(amountLocal)
                
            } else {
                val modeDescription = rowView.findViewById<View>(R.id.tenderModeDescText) as TextView
                modeDescription.text = tender.modeDescription
                
                val cashText = rowView.findViewById<View>(R.id.cashText) as TextView
                cashText.text = priceUtils.formatPrice(amountLocal)
                
                val amountForeign = tender.amountForeign
                // The exact string "0" suppresses the exchange line, but "0.00" would still show
                // it. For example, code "EUR", amount "20.00" and rate "1.15" give "EUR 20.00 @
                // 1.15".
                if (!amountForeign.isBlank() && "0" != amountForeign) {
                    val exchangeAmount = rowView.findViewById<View>(R.id.cashExchangeText) as TextView
                    exchangeAmount.visibility = View.VISIBLE
                    
                    exchangeAmount.text = StringBuilder()
                        .append(currency?.code)
                        .append(' ')
                        .append(amountForeign)
                        .append(" @ ")
                        .append(tender.exchangeRate).toString()
                }// Show cash exchange
            }
        }
        // Show change
        
        val change = tender.change
        if (!change.isBlank()) {
            rowView.findViewById<View>(R.id.tenderChangeContainer).visibility = View.VISIBLE
            val changeText = rowView.findViewById<View>(R.id.tenderChangeText) as TextView
            
            // Every minus sign is removed, so "-5.00" becomes "5.00", and the change is always
            // formatted with "GBP" whatever the tender's currency is.
            val withoutMinus = Pattern.compile("-").matcher(change).replaceAll("")
            
            changeText.text = priceUtils.formatPriceWithCurrency(withoutMinus, "GBP")
        }
        
        return rowView
    }
    
    /**
     * Returns null, and changes nothing, when the id is missing or is not a TextView.
     * Strike-through is only ever added and never cleared, so callers rely on freshly inflated
     * views.
     */
    fun setStrikableText(view: View, id: Int, text: String?, strike: Boolean): TextView? {
        val textView = view.findViewById<View>(id)
        if (textView is TextView) {
            textView.text = text
            if (strike) {
                textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            return textView
        }
        return null
    }
    
    /**
     * When the view is not attached the runnable is neither run nor kept; when it is attached,
     * onAttached runs first.
     */
    override fun runWhenAttached(runnable: Runnable?) {
        if (isViewAttached) {
            onAttached()
            runnable?.run()
        }
    }
    
    /**
     * A null attacher is ignored, so the presenter is then never attached to this view.
     */
    override fun attachPresenter(presenterAttacher: PresenterAttacher?) {
        presenterAttacher?.attach(this)
    }
    
    /**
     * Reads the colour from the provider on every access instead of caching it.
     */
    override val toolbarColor: Int
        get() = toolbarColorProvider.color()
    
    /**
     * The presenter's orderObleLix takes priority. If it is present but its branch or
     * branchName is null, this returns "" and does not fall back to the receipt's branch name. The
     * receipt's branch name is used only when orderObleLix itself is null.
     */
    override fun getStoreName(): String {
        // The presenter is cast so that its receipt and orderObleLix can be read; this fails if
        // the base presenter is some other type.
        val presenter = this.presenter as OrderReceiptPresenter
        
        val orderObleLix = presenter.orderObleLix
        val nameFromObleLix: String?
        if (orderObleLix == null) {
            nameFromObleLix = null
        } else {
            val branch = orderObleLix.branch
            nameFromObleLix = branch?.branchName ?: ""
        }
        
        return nameFromObleLix ?: presenter.receipt?.branch?.branchName ?: ""
    }
    
    override fun openReceiptDeepLink(receipt: OrderReceipt, isCached: Boolean) {
        
        // The receipt and the cached flag travel in the bundle, and the two other keys are passed
        // explicitly as null.
        val bundle: Bundle = bundleOf(
            "order_kitchen_drawer" to null,
            "cached_order" to null,
            "is_cached" to isCached,
            "order" to receipt)
        
        // If the nav controller has not been set, no navigation takes place.
        navController?.run {
            deepLinkProcessor.navigateToDeepLink(this, Uri.parse("com.android.navshopapp://www.shop.example/order_receipt"), bundle)
        }
    }
    
    /**
     * The offline banner is toggled only by these two calls; bindReceipt never changes it.
     */
    override fun showNoInternet() {
        noInternet.visibility = View.VISIBLE
    }
    
    override fun hideNoInternet() {
        noInternet.visibility = View.GONE
    }
    
}
