/*
 * Shows a till receipt, either a sale or a refund, from the state of OrderReceiptViewModel, and
 * sends that view model's one-off events to navigation or to the no-internet banner. The init
 * block starts two collectors, one for states and one for events, and both run only while the
 * fragment is at least STARTED. onResume then asks the view model for the receipt state again.
 * Each InitReceipt state clears and refills every dynamic container: item rows, partner discounts,
 * the VAT table, tenders and card details. The private extension helpers and createTenderView are
 * used only while one such state is being drawn.
 */
package com.renlelio.android.order.presentation

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.core.models.oblelix.OrderReceipt
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.order.R
import com.renlelio.android.order.databinding.FragmentOrderReceiptBinding
import com.renlelio.android.order.databinding.ItemPartnerDiscountBinding
import com.renlelio.android.order.databinding.ItemReceiptPaymentCardBinding
import com.renlelio.android.order.databinding.ItemReceiptTenderBinding
import com.renlelio.android.order.databinding.ItemSaleTransactionBinding
import com.renlelio.android.order.databinding.ItemVatBinding
import com.renlelio.android.order.presentation.OrderReceiptViewModel.ViewEvent.ShowOrHideNoInternetMessage as NoInternetMessage
import com.renlelio.android.order.presentation.OrderReceiptViewModel.ViewEvent.OpenReceiptFragment as OpenReceipt
import com.renlelio.android.order.presentation.OrderReceiptViewModel.ViewState.Error as ErrorState
import com.renlelio.android.order.presentation.OrderReceiptViewModel.ViewState.InitReceipt as InitReceiptState
import com.renlelio.android.order.presentation.OrderReceiptViewModel.ViewState.ShowProgress as ProgressState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.image.ImageLoader
import app.compose.setLambdaContent
import app.support2.DateUtils
import navigation.Navigator
import app.analytics.helpers.CurrencyFormatter
import app.ui.compose2.JLAppBar
import app.ui.compose2.hide
import app.intent.dialPhoneNumber
import app.ui.compose2.setTextAndShow
import app.ui.compose2.setVisibleIf
import app.ui.compose2.show

@AndroidEntryPoint
class OrderReceiptFragment : OrderReceiptFragmentBase<OrderReceiptViewModel>(R.layout.fragment_order_receipt) {
    /**
     * Read through a getter, so the string resource is looked up each time the base class asks for
     * the title.
     */
    override val title: String get() = getString(R.string.order_receipt_title)
    /**
     * BIND binds to the view that was already inflated from the layout id passed to the base
     * constructor, so binding is usable only between view creation and view destruction.
     */
    private val binding: FragmentOrderReceiptBinding by viewBinding(CreateMethod.BIND)

    /**
     * Scoped to this fragment, so the same view model and its flows outlive view recreation.
     */
    private val viewModel: OrderReceiptViewModel by viewModels()

    @Inject
    lateinit var dateTimeUtils: DateUtils

    @Inject
    lateinit var priceUtils: CurrencyFormatter

    @Inject
    lateinit var barcodeInteractor: ImageLoader

    /**
     * Built on first use from the bound view's context, so the first access must come after the
     * view exists. After that the same inflater is reused for every receipt render and tender row.
     */
    private val inflater by lazy {
        LayoutInflater.from(binding.root.context)
    }

    /**
     * Runs on every resume, so the receipt state is requested again each time the screen returns
     * to the foreground. Each emitted state then rebuilds the whole receipt.
     */
    override fun onResume() {
        super.onResume()
        viewModel.initReceiptState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts a composable app bar into the container view from the binding.
        binding.appBarContainer.setLambdaContent {
            JLAppBar()
        }
    }

    /**
     * Runs at construction, before any view exists. repeatOnLifecycle(STARTED) delays collection
     * until onStart, when the view and binding are available, cancels it on onStop and starts it
     * again on the next start.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { state ->
                    when (state) {
                        is ProgressState -> showProgress()
                        is InitReceiptState -> {
                            // A receipt replaces any progress and error display, and the
                            // no-internet banner is hidden as well.
                            hideProgress()
                            showContent()
                            val receipt = state.receipt
                            binding.noInternetLayout.hide()
                            with(binding) {
                                receiptLayout.show()
                                // Picks one of two logo drawables from a branch check on the
                                // receipt.
                                ivReceiptLogo.setImageResource(if (receipt.isPeterJonesBranch()) R.drawable.pj_logo else R.drawable.jl_logo)
                                val branch = receipt.branch;
                                tvReceiptInfo.text = branch?.let {
                                    StringBuilder().apply {
                                        append("${branch.branchAddressLine1}\n")
                                        append("${branch.branchAddressLine2}\n")
                                        if (!branch.branchAddressLine3.isNullOrBlank()) {
                                            append("${branch.branchAddressLine3}\n")
                                        }
                                        if (branch.branchAddressLine4.isNotEmpty()) {
                                            append("${branch.branchAddressLine4}\n")
                                        }
                                        append(branch.postCode)
                                    }.toString()
                                }

                                // The phone row is filled and made tappable only when a non-blank
                                // number exists. Tapping passes that same number to
                                // dialPhoneNumber.
                                val branchTelephone = receipt.branch?.branchTelephone
                                if (!branchTelephone.isNullOrBlank()) {
                                    receiptPhoneText.setTextAndShow(branchTelephone)
                                    receiptPhoneText.setOnClickListener { dialPhoneNumber(branchTelephone) }
                                }

                                // Only the exact string "Refund" selects the refund layout. Any
                                // other transaction type, null included, takes the sale branch
                                // with item count and total.
                                if (receipt.transactionType == "Refund") {
                                    tvTotalValueLabel.setText(R.string.order_refund_total_value_due)
                                    receiptRefundDueContainer.show()
                                    // Refunds show totalValueDue when it is non-empty and fall
                                    // back to netValueDue otherwise. For example a null total with
                                    // net "12.00" shows the formatted "12.00".
                                    val totalLabel: String? =
                                        if (!receipt.totalValueDue.isNullOrEmpty()) {
                                            receipt.totalValueDue
                                        } else {
                                            receipt.netValueDue
                                        }
                                    val textValue =
                                        priceUtils.formatPrice(totalLabel, "GBP")
                                    tvTotalValue.text = textValue
                                } else {
                                    receiptNoItemsContainer.show()
                                    // The item count is inserted as given into the formatted
                                    // string resource.
                                    tvItemsInformation.text = getString(R.string.order_item_count, receipt.noOfItems)
                                    tvAmountTotal.text = priceUtils.formatPrice(receipt.totalValueDue, "GBP")
                                }

                                // Every container is cleared before it is filled, because a new
                                // state arrives on each resume. Without the clear, rows would pile
                                // up on each return to the screen.
                                val itemsContainer = containerItems.apply { removeAllViews() }
                                // Items with a null or blank description are skipped entirely, so
                                // they get no row and no returns list.
                                receipt.transactionItem.forEach { item ->
                                    if (item.itemDescription.isNullOrBlank()) return@forEach
                                    // An item counts as returned once the summed return quantities
                                    // reach the quantity sold. For example, sold "3" with returns
                                    // of "1" and "2" gives 3 >= 3, so every field on the row is
                                    // struck through. A null itemQuantitySold counts as 0, so any
                                    // update summary, even an empty one, marks the item returned.
                                    // Quantities are compared as decimals, and one that cannot be
                                    // parsed counts as 0.
                                    val isItemReturned = item.updateSummary?.run {
                                        val returnedItemsCount = summaries.fold(0.0) { acc, summary ->
                                            acc + (summary.quantity.toDoubleOrNull() ?: 0.0)
                                        }
                                        returnedItemsCount >= (item.itemQuantitySold?.toDoubleOrNull() ?: 0.0)
                                    } ?: false
                                    // Inflated with receiptLayout as parent only for layout params
                                    // and not attached to it. The row is attached to the items
                                    // container at the end of this block.
                                    ItemSaleTransactionBinding.inflate(
                                        inflater, receiptLayout, false
                                    ).apply {
                                        tvTaxCode.text = item.itemTaxCode
                                        tvItemId.text = item.itemID

                                        // Every field set through setTextWithStrike is also made
                                        // visible, and it is struck through when the item counts
                                        // as returned.
                                        tvArticleDesc.setTextWithStrike(
                                            item.itemDescription,
                                            isRefunded = isItemReturned
                                        )
                                        // The count line appears only for "each" items whose
                                        // quantity parses as a whole number above 1. For example
                                        // "3" shows the count with the formatted unit cost, while
                                        // "1", "2.0" or null show nothing. toInt throws on "2.0"
                                        // and the catch turns that into null.
                                        if ("each" == item.unitOfMeasure) {
                                            val quantity = try {
                                                item.itemQuantitySold?.toInt()
                                            } catch (nfe: NumberFormatException) {
                                                null
                                            }
                                            if (quantity != null && quantity > 1) {
                                                tvItemsCount.setTextAndShow(
                                                    getString(
                                                        R.string.order_item_details_price,
                                                        item.itemQuantitySold,
                                                        priceUtils.formatPrice(
                                                            item.itemUnitCost,
                                                            "GBP"
                                                        )
                                                    )
                                                )
                                                // The item id is set a second time here with
                                                // strike-through, so in the count case the id also
                                                // follows the returned state.
                                                tvItemId.setTextWithStrike(
                                                    item.itemID,
                                                    isRefunded = isItemReturned
                                                )
                                            }
                                        }
                                        tvItemSavings.setTextWithStrike(
                                            item.markDown,
                                            isRefunded = isItemReturned
                                        )
                                        // Measured items put the cost in the measured-cost field
                                        // next to the measured description. All other items put it
                                        // in the article-cost field, so each row shows only one of
                                        // the two cost fields.
                                        if (!item.measuredDesc.isNullOrBlank()) {
                                            itemMeasuredDesc.show()
                                            itemMeasuredCost.show()
                                            itemMeasuredDesc.setTextWithStrike(
                                                item.measuredDesc,
                                                isRefunded = isItemReturned
                                            )
                                            itemMeasuredCost.setTextWithStrike(
                                                priceUtils.formatPrice(
                                                    item.itemCost,
                                                    "GBP"
                                                ), isRefunded = isItemReturned
                                            )
                                        } else {
                                            tvArticleCost.setTextWithStrike(
                                                priceUtils.formatPrice(item.itemCost, "GBP"),
                                                isRefunded = isItemReturned
                                            )
                                        }
                                        // setTextWithStrike returns null only for a null view. The
                                        // ?.show() after it makes the field visible again through
                                        // the returned view.
                                        if (!item.returnDescription1.isNullOrBlank()) {
                                            tvReturnDescription1.setTextWithStrike(
                                                item.returnDescription1,
                                                isRefunded = isItemReturned
                                            )?.show()
                                        }
                                        if (!item.returnDescription2.isNullOrBlank()) {
                                            tvReturnDescription2.setTextWithStrike(
                                                item.returnDescription2,
                                                isRefunded = isItemReturned
                                            )?.show()
                                        }
                                        // The gift card field is filled only for a non-empty
                                        // number.
                                        if (item.getGiftCardNumber.isNotEmpty()) {
                                            tvItemGiftCard.setTextWithStrike(
                                                item.getGiftCardNumber,
                                                isRefunded = isItemReturned
                                            )?.show()
                                        }
                                        // The discount block is shown only when a description
                                        // exists. The rate gets a "%" appended, so "10" shows
                                        // "10%", and the amount is formatted even when it is null.
                                        val discountAmount = item.discountAmount
                                        if (!item.discountDescription.isNullOrBlank()
                                        ) {
                                            itemDiscountDescription.show()
                                            itemDiscountDesc.show()
                                            itemDiscountAmount.show()
                                            itemDiscountDescription.setTextWithStrike(
                                                item.discountDescription,
                                                isRefunded = isItemReturned
                                            )?.show()
                                            if (!item.discountRate.isNullOrBlank()) {
                                                itemDiscountDesc.setTextWithStrike(
                                                    item.discountRate + "%",
                                                    isRefunded = isItemReturned
                                                )?.show()
                                            }
                                            itemDiscountAmount.setTextWithStrike(
                                                priceUtils.formatPrice(discountAmount, "GBP"),
                                                isRefunded = isItemReturned
                                            )
                                        }
                                        // The item information field is set only when that text is
                                        // not blank.
                                        if (item.itemInformation.isNotBlank()) {
                                            tvItemInformation.setTextWithStrike(
                                                item.itemInformation,
                                                isRefunded = isItemReturned
                                            )
                                        }
                                        // The returns list appears whenever an update summary
                                        // exists, even an empty one. Clearing it first keeps the
                                        // list to one row per summary.
                                        val updateSummary = item.updateSummary
                                        if (updateSummary != null) {
                                            returnsContainer.show()
                                            returnsContainer.removeAllViews()
                                            updateSummary.summaries.forEach { summary ->
                                                val returnDateText =
                                                    if (item.unitOfMeasure == "each") {
                                                        val quantity = try {
                                                            summary.quantity.toInt()
                                                        } catch (nfe: NumberFormatException) {
                                                            1
                                                        }
                                                        getString(
                                                            R.string.return_item_details_bullet,
                                                            quantity,
                                                            dateTimeUtils.formatDisplayDate(summary.transactionDateTime)
                                                        )
                                                    } else {
                                                        getString(
                                                            R.string.return_item_details,
                                                            dateTimeUtils.formatDisplayDate(summary.transactionDateTime)
                                                        )
                                                    }
                                                // Inflated with no parent, so the root's layout
                                                // params come from returnsContainer when the view is
                                                // added.
                                                val returnItemView = View.inflate(
                                                    binding.receiptVatFullContainer.context,
                                                    R.layout.content_return_item_details,
                                                    null
                                                )
                                                // Return rows are never struck through. They are
                                                // underlined as links instead, and a tap passes that
                                                // summary to the view model to open its receipt.
                                                returnItemView.findViewById<TextView>(R.id.return_item_details)
                                                    .setTextWithStrike(
                                                        returnDateText, isRefunded = false
                                                    )?.apply {
                                                        paintFlags =
                                                            paintFlags or Paint.UNDERLINE_TEXT_FLAG
                                                        setOnClickListener(
                                                            { viewModel.openReturnReceipt(summary) }
                                                        )
                                                    }
                                                returnsContainer.addView(returnItemView)
                                            }
                                        }
                                        itemsContainer.addView(root)
                                    }
                                }
                                val partnerDiscountsContainer =
                                    containerPartnerDiscounts.apply { removeAllViews() }
                                // Each partner discount gets one row with its description and its
                                // GBP-formatted amount. An empty list leaves the cleared container
                                // empty.
                                receipt.partnerDiscount.forEach { partnerDiscount ->
                                    ItemPartnerDiscountBinding.inflate(
                                        inflater,
                                        receiptLayout,
                                        false
                                    ).apply {
                                        tvPartnerDiscountDesc.text =
                                            partnerDiscount.partnerDiscountDesc
                                        tvPartnerDiscountAmount.text =
                                            priceUtils.formatPrice(
                                                partnerDiscount.partnerDiscountAmount, "GBP"
                                            )
                                        partnerDiscountsContainer.addView(root)
                                    }
                                }

                                val vatSummariesContainer =
                                    containerVatSummaries.apply {
                                        removeAllViews()
                                    }

                                // The VAT table is built only when the VAT data has at least one
                                // summary. It has a styled header row, one row per summary and a
                                // totals row. These amounts are formatted with an empty currency
                                // string, unlike the "GBP" used elsewhere.
                                val vat = receipt.vat
                                if (vat != null && vat.summaries.isNotEmpty()) {
                                    receiptVatFullContainer.show()
                                    ItemVatBinding.inflate(inflater, receiptLayout, false).apply {
                                        itemVatInd.setStyledText(getString(R.string.order_vat_code))
                                        itemVatRate.setStyledText(getString(R.string.order_vat_rate))
                                        itemVatGross.setStyledText(getString(R.string.order_vat_gross))
                                        itemVatVat.setStyledText(getString(R.string.order_vat_amount))
                                        itemVatNett.setStyledText(getString(R.string.order_vat_net))
                                        vatSummariesContainer.addView(root)
                                    }
                                    vat.summaries.forEach { summary ->
                                        ItemVatBinding.inflate(inflater, receiptLayout, false).apply {
                                            itemVatInd.text = summary.vatCode
                                            itemVatRate.text = getString(R.string.order_vat_rate_percentage, summary.vatRate)
                                            itemVatGross.text = priceUtils.formatPrice(
                                                summary.grossIncVat, ""
                                            )
                                            itemVatVat.text = priceUtils.formatPrice(
                                                summary.vatAmount, ""
                                            )
                                            itemVatNett.text = priceUtils.formatPrice(
                                                summary.netAmount, ""
                                            )
                                            containerVatSummaries.addView(root)
                                        }
                                    }
                                    // The totals row sets no VAT code, so that column keeps
                                    // whatever the item layout defines.
                                    ItemVatBinding.inflate(inflater, receiptLayout, false).apply {
                                        itemVatRate.text = getString(R.string.order_vat_rate_total)
                                        itemVatGross.text = priceUtils.formatPrice(
                                            receipt.vat?.totalGrossInc, ""
                                        )
                                        itemVatVat.text = priceUtils.formatPrice(
                                            receipt.vat?.totalAmount, ""
                                        )
                                        itemVatNett.text = priceUtils.formatPrice(
                                            receipt.vat?.totalNetAmount, ""
                                        )
                                        containerVatSummaries.addView(root)
                                    }
                                }

                                val tenderViewsContainer =
                                    containerTenders.apply { removeAllViews() }
                                // Makes sure the card-details container is shown and cleared only
                                // once per render, on the first tender that carries card data.
                                var shouldShowCardDetailsLabel = false
                                // Gift vouchers are listed after all other tenders.
                                val giftCardTenders = mutableListOf<OrderReceipt.Tender>()
                                // The card-details block is checked for every tender, gift
                                // vouchers included, independent of the when above. Every
                                // "Gift Voucher" tender is kept in order and added after the loop.
                                receipt.tender.forEach { tender ->
                                    when (tender.tenderModeDesc) {
                                        "Gift Voucher" -> giftCardTenders.add(tender)
                                        else -> tenderViewsContainer.addView(createTenderView(tender))
                                    }
                                    // Card-detail rows are added only for tenders with both a card
                                    // number and a capture mode. Cash tenders, and cards without a
                                    // capture mode, get no row here.
                                    if (!tender.tenderCardNumber.isNullOrBlank() && !tender.tenderCaptureMode.isNullOrBlank()) {
                                        if (!shouldShowCardDetailsLabel) {
                                            shouldShowCardDetailsLabel = true
                                            receiptPaymentCardContainer.show()
                                            paymentDetailsContainer.removeAllViews()
                                            // Only a "Sale" transaction overrides the card-details
                                            // title. Other types keep the title text from the
                                            // layout.
                                            if (receipt.transactionType == "Sale")
                                                tvCardDetailsTitle.text =
                                                    getString(R.string.order_card_details)
                                        }
                                        ItemReceiptPaymentCardBinding.inflate(
                                            inflater, receiptLayout, false
                                        ).apply {
                                            tvPaymentMethodType.text = tender.tenderModeDesc
                                            tvPaymentCardNumber.text = tender.tenderCardNumber

                                            tvCaptureMode.text = getString(
                                                R.string.order_card_capture_mode,
                                                tender.tenderCaptureMode
                                            )
                                            tvCaptureModeNumber.text = getString(
                                                R.string.order_card_capture_mode_number,
                                                tender.tenderAuthCode
                                            )
                                            // When the trimmed merchant id is longer than 3
                                            // characters, the first TendersMerchantPadding
                                            // characters are dropped. For example "12345678" shows
                                            // "345678". The cut is made on the untrimmed string.
                                            if (tender.tenderMerchantId.trim().length > 3) {
                                                tvPaymentMethodMerchantId.text = getString(
                                                    R.string.order_card_merchant_id,
                                                    tender.tenderMerchantId.substring(
                                                        OrderReceiptFragmentPartner.TendersMerchantPadding
                                                    )
                                                )
                                            }
                                            // When the trimmed terminal id is longer than 4
                                            // characters, the first TendersTerminalIdPadding
                                            // characters are dropped. For example "12345678" shows
                                            // "5678".
                                            if (tender.tenderTerminalId.trim().length > 4) {
                                                tvPaymentMethodTerminalId.text = getString(
                                                    R.string.order_card_terminal_id,
                                                    tender.tenderTerminalId.substring(
                                                        OrderReceiptFragmentPartner.TendersTerminalIdPadding
                                                    )
                                                )
                                            }
                                            if ("Refund" == receipt.transactionType) {
                                                tvTenderIsRefundLabel.text =
                                                    getString(R.string.order_tender_refund_indicator)
                                            }
                                            // The label is made bold on every card row, whether or
                                            // not refund text was set.
                                            tvTenderIsRefundLabel.setTypeface(
                                                tvTenderIsRefundLabel.typeface,
                                                Typeface.BOLD
                                            )

                                            totalAmountText.setStyledText(
                                                priceUtils.formatPrice(
                                                    tender.tenderAmountLocal, "GBP"
                                                )
                                            )

                                            paymentDetailsContainer.addView(root)
                                        }
                                    }
                                }
                                // Gift voucher tenders are added only after all other tenders, and
                                // they keep their original order among themselves.
                                giftCardTenders.forEach { giftCardTender ->
                                    tenderViewsContainer.addView(createTenderView(giftCardTender))
                                }
                                // A null transaction time is passed on as an empty string. Every
                                // uppercase "T" left in the formatted result becomes a space,
                                // because the replace is case-sensitive.
                                val receiptInfoText =
                                    dateTimeUtils.formatDateTime(receipt.transactionDateTime.orEmpty())
                                        .replace("T", " ", false)
                                tvReceiptDateTime.text =
                                    getString(R.string.order_receipt_info, receiptInfoText)
                                receiptLayout.run {
                                    tvStoreId.text = receipt.branch?.branchId
                                    tvTillNumber.text = receipt.tillNumber
                                    tvOperatorId.text = receipt.tillOperator
                                    tvTransactionId.text = receipt.transactionNumber
                                }

                                try {
                                    // A null barcode gives a null bitmap, which clears the image.
                                    // The raw barcode string is still shown as text below the
                                    // image.
                                    val bitmap = receipt.receiptBarCode?.let { barcode ->
                                        barcodeInteractor.createBitmap(
                                            resources.getDimension(R.dimen.bar_code_width).toInt(),
                                            resources.getDimension(R.dimen.bar_code_height).toInt(),
                                            barcode
                                        )
                                    }
                                    barcodeImage.setImageBitmap(bitmap)
                                } catch (e: Exception) {
                                    // The receipt is still shown without a barcode image.
                                }
                                tvReceiptBarCode.text = receipt.receiptBarCode
                                // The help bar content receives this fragment as its argument.
                                helpOnOrderComposeView.setLambdaContent {
                                    OrderHelpBottomBarContent(this@OrderReceiptFragment)
                                }
                            }
                        }
                        is ErrorState -> {
                            // The error state only hides progress and hands the state's runnable
                            // and throwable to the base class. The content already drawn stays in
                            // place.
                            hideProgress()
                            with(state) { showGenericErrorToast(runnable, throwable) }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is OpenReceipt -> {
                            // Navigates by R.id.next with OrderReceiptFragmentArgs, so the linked
                            // receipt opens in this same fragment type. It uses a new
                            // FragmentConfiguration and the cached flag from the event.
                            val receipt = event.receipt
                            Navigator.navigate(
                                this@OrderReceiptFragment,
                                R.id.next,
                                OrderReceiptFragmentArgs(
                                    isCached = event.isCachedReceipt,
                                    order = receipt,
                                    fragmentConfiguration = FragmentConfiguration()
                                ).toBundle()
                            )
                        }
                        is NoInternetMessage -> {
                            // The no-internet banner's visibility follows the event's show flag.
                            binding.noInternetLayout.setVisibleIf { event.show }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one tender row and returns its root. It is used for both normal and gift voucher
     * tenders. A blank local amount skips both the voucher and cash layouts, though change can
     * still be shown.
     */
    private fun createTenderView(tender: OrderReceipt.Tender): ConstraintLayout {
        return ItemReceiptTenderBinding.inflate(inflater, binding.receiptLayout, false).apply {
            if (!tender.tenderAmountLocal.isNullOrBlank()) {
                // "Gift Voucher" and "Gift Card" use the voucher layout, with the mode and card
                // number on two lines. Every other mode uses the cash layout with mode and amount.
                val isGiftCard =
                    tender.tenderModeDesc in listOf(
                        "Gift Voucher",
                        "Gift Card"
                    )
                if (isGiftCard) {
                    tenderVoucherContainer.show()
                    tvPaymentMethodCardNumber.text = String.format(
                        "%s\n%s",
                        tender.tenderModeDesc,
                        tender.tenderCardNumber
                    )
                    tvPaymentMethodGiftCardAmount.text =
                        priceUtils.formatPrice(tender.tenderAmountLocal, "GBP")
                } else {
                    tenderCashContainer.show()
                    tvPaymentMethodTypeToRight.text = tender.tenderModeDesc
                    tvPaymentMethodValueToRight.text =
                        priceUtils.formatPrice(tender.tenderAmountLocal, "GBP")

                    // The foreign amount line appears only when the amount is non-blank and not
                    // exactly "0". For example code EUR, amount "10.00" and rate "1.15" show "EUR
                    // 10.00 @ 1.15".
                    if (tender.tenderAmountForeign.isNotBlank() && "0" != tender.tenderAmountForeign) {
                        cashExchangeText.setTextAndShow(
                            "${tender.currencyISO.code} ${tender.tenderAmountForeign} @ ${tender.tenderExchangeRate}"
                        )
                    }
                }
            }
            // Every "-" is removed from the change value before formatting, so "-1.50" is shown as
            // "1.50".
            if (tender.tenderChange.isNotBlank()) {
                tenderChangeContainer.show()
                tvPaymentMethodValueChange.text =
                    priceUtils.formatPrice(tender.tenderChange.replace("-".toRegex(), ""), "GBP")
            }
        }.root
    }

    /**
     * Sets the text first and then applies ReceiptTextStyle. The style changes the look of the
     * text, such as its size and colour, and leaves the text itself as set.
     */
    private fun TextView.setStyledText(newText: String) {
        text = newText
        setTextAppearance(R.style.ReceiptTextStyle)
    }

    /**
     * A null receiver returns null and does nothing, and a null value is shown as an empty string.
     * The strike flag is only ever added, never cleared. This works because every row is inflated
     * fresh for each render.
     */
    private fun TextView?.setTextWithStrike(value: String?, isRefunded: Boolean): TextView? {
        return this?.apply {
            setTextAndShow(value.orEmpty())
            if (isRefunded) {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    companion object {
        /**
         * These are the numbers of leading characters dropped from merchant ids and terminal ids
         * before they are shown on card-detail rows.
         */
        private object OrderReceiptFragmentPartner {
            const val TendersMerchantPadding = 2
            const val TendersTerminalIdPadding = 4
        }
    }

}
