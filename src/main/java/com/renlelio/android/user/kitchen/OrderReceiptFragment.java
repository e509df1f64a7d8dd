/*
 * Renders a fetched order receipt as a scrolling paper-style receipt and lets the user open refund
 * or exchange entries and call the branch. The presenter calls showReceipt, which fills the bound
 * views in sequence: branch address and phone, one inflated row per described sale item, partner
 * discounts, a VAT table, tenders with card-payment details, the date, till info, a CODE_128
 * barcode and a logo. onCreateView keeps the root view whose context every row inflation uses, and
 * onViewCreated builds the navigation helper that phone clicks and navigateToReceipt rely on, so
 * both must run before a receipt is shown or navigation is triggered. createArgs rebuilds the
 * screen's navigation arguments from a bundle, and createComponent and attachComponent wire
 * dependency injection.
 */
package com.renlelio.android.user.kitchen;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.core.models.kd.CachedObleLixItem;
import com.renlelio.android.core.models.kd.OrderObleLix;
import com.renlelio.android.core.models.kd.OrderReceipt;

import app.shared.barcode.render.BarcodeEncoder;
import app.shared.core.di.AppComponentHost;
import app.shared.core.format.ReceiptDateFormatter;
import app.shared.core.state.AppComponentContract;
import app.shared.formatters.AddressFormatter;
import app.shared.formatters.PriceFormatter;
import app.shared.injection.components.AppComponent;
import app.shared.injection.components.fragments.AccountFragmentComponent;
import app.shared.kitchen.receipt.OrderReceiptPresenter;
import app.shared.kitchen.receipt.OrderReceiptView;
import app.shared.kitchen.receipt.ReceiptFragmentArgs;
import app.shared.navigation.helpers.NavigationHelper3;
import app.shared.util.text.IntParser;
import h.k.a.d.d.o.g;
import com.google.zxing.BarcodeFormat;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the OrderReceiptView for an OrderReceiptPresenter held in the inherited presenter field;
 * getTitle and the exchange-row click handlers cast that field, so it must be an
 * OrderReceiptPresenter.
 */
public class OrderReceiptFragment extends StateFragment implements OrderReceiptView {

    @BindView(R.id.text_branch)
    public TextView textBranch;
    @BindView(R.id.text_sale_transaction)
    public TextView textSaleTransaction;
    @BindView(R.id.image_barcode)
    public ImageView imageBarcode;
    @BindView(R.id.text_barcode)
    public TextView textBarcode;
    @BindView(R.id.text_phone)
    public TextView textPhone;
    @BindView(R.id.receipt_logo_iv)
    public ImageView receiptLogoIV;
    @BindView(R.id.transaction_info_container)
    public LinearLayout transactionInfoContainer;
    @BindView(R.id.sale_transactions_container)
    public LinearLayout saleTransactionsContainer;
    @BindView(R.id.partner_discount_container)
    public LinearLayout partnerDiscountContainer;
    @BindView(R.id.vat_container)
    public LinearLayout vatContainer;
    @BindView(R.id.tenders_container)
    public LinearLayout tendersContainer;
    /**
     * Stays in its layout state until the first tender with both a card number and a capture mode
     * is met in showReceipt, which then makes it visible.
     */
    @BindView(R.id.payment_card_container)
    public LinearLayout paymentCardContainer;
    /**
     * Receives one inflated card-payment row per card tender; it is cleared only when the first
     * card tender of a receipt is found.
     */
    @BindView(R.id.payment_card_items_container)
    public LinearLayout paymentCardItems;
    @BindView(R.id.text_date)
    public TextView textDate;
    @BindView(R.id.phone_container)
    public LinearLayout phoneContainer;
    /**
     * Used only for non-refund receipts, where it shows the item count and the receipt total.
     */
    @BindView(R.id.noItemsContainer)
    public RelativeLayout noItemsContainer;
    /**
     * Used only for refund receipts, where it shows the refund amount.
     */
    @BindView(R.id.refund_due_container)
    public RelativeLayout refundDueContainer;
    /**
     * Toggled by showNoInternet and hideNoInternet; nothing in showReceipt changes it.
     */
    @BindView(R.id.noInternet)
    public TextView noInternet;

    /**
     * Set in onCreateView; every View.inflate call in this class takes its context, so it must be
     * non-null before showReceipt or createTenderView runs.
     */
    public View rootView;

    /**
     * These formatters are not assigned in this class, yet showReceipt and createTenderView
     * dereference them, so they must be set before a receipt is displayed; dateFormatter also
     * supplies the serverFormat and displayFormat pair used to reformat the receipt date.
     */
    public PriceFormatter priceFormatter;
    public ReceiptDateFormatter dateFormatter;
    public AddressFormatter addressFormatter;

    /**
     * Creates the inherited store and toaster fields from this fragment's nav controller;
     * onPhoneClicked and navigateToReceipt go through toaster, so they only work after this has
     * run.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        store = NavHostFragment.findNavController(this);
        toaster = new NavigationHelper3(store);
    }

    /**
     * Displays the given order receipt.
     */
    @Override
    public void showReceipt(OrderReceipt receipt) {
        // Abort if there is no receipt
        if (receipt == null) return;

        // Refunds show the refund due, other transactions the item count and total
        if (receipt.transactionType.equals("Refund")) {
            // The comparison calls equals on transactionType, so it must be non-null. For a
            // refund, the amount is total unless that is empty, in which case it is refundDue; for
            // example, total "" and refundDue "12.50" formats "12.50".
            textSaleTransaction.setText(R.string.REFUND_TRANSACTION);
            refundDueContainer.setVisibility(View.VISIBLE);
            TextView refundText = refundDueContainer.findViewById(R.id.refund_text);
            String refundAmount = TextUtils.isEmpty(receipt.total) ? receipt.refundDue : receipt.total;
            refundText.setText(priceFormatter.formatPrice(refundAmount));
        } else {
            // For any other transaction type, the count and the total go into noItemsContainer; an
            // itemCount of 3 renders "No items 3" on one line and "Total" on the next, with the
            // formatted total beside it.
            noItemsContainer.setVisibility(View.VISIBLE);
            TextView noItemsText = noItemsContainer.findViewById(R.id.no_items_text);
            TextView totalText = noItemsContainer.findViewById(R.id.total_text);
            noItemsText.setText(String.format("No items %d\nTotal", receipt.itemCount));
            totalText.setText(priceFormatter.formatPrice(receipt.total));
        }


        // Display address
        OrderReceipt.Branch branch = receipt.branch;
        StringBuilder address = new StringBuilder();
        address.append(branch.addressLine1);
        address.append("\n");
        address.append(branch.addressLine2);
        address.append("\n");
        if (!g.o0(branch.addressLine3)) {
            address.append(branch.addressLine3);
            address.append("\n");
        }
        if (!g.o0(branch.addressLine4)) {
            address.append(branch.addressLine4);
            address.append("\n");
        }
        textBranch.setText(address.append(branch.postcode).toString());

        // Check for a phone number
        if (TextUtils.isEmpty(receipt.branch.phone)) {
            // An empty or null phone hides the whole phone row; otherwise the number is shown and
            // the inner layout becomes clickable to call it.
            phoneContainer.setVisibility(View.GONE);
        } else {
            // Display phone number
            textPhone.setText(receipt.branch.phone);
            phoneContainer.findViewById(R.id.receipt_phone_layout).setOnClickListener(v -> onPhoneClicked(receipt, v));
        }

        // Remove previous receipt items, if any
        saleTransactionsContainer.removeAllViews();

        // Rows are rebuilt from scratch on each call because the container was just emptied;
        // transactions with an empty description are skipped entirely and produce no row.
        for (OrderReceipt.SaleTransaction transaction : receipt.saleTransactions) {
            // Check for description
            if (!TextUtils.isEmpty(transaction.description)) {
                LinearLayout itemContainer = saleTransactionsContainer;

                // The item is struck through once its whole quantity has been refunded or exchanged
                boolean fromReceiptIsCanceled = false;
                // An item counts as cancelled when the summed exchange quantities reach its own
                // quantity, with unparseable numbers read as 0. For example, quantity "3" with
                // exchanges "1" and "2" gives 3 >= 3, so the row is struck through. If quantity is
                // unparseable, it reads as 0, so any present exchangeInfo marks the row cancelled.
                OrderReceipt.SaleTransaction.ExchangeInfo exchangeInfo = transaction.exchangeInfo;
                if (exchangeInfo != null) {
                    int exchangedQuantity = 0;
                    for (OrderReceipt.SaleTransaction.ExchangeInfo.Exchange exchange : exchangeInfo.exchanges) {
                        exchangedQuantity += IntParser.parseInt(exchange.quantity, 0);
                    }
                    fromReceiptIsCanceled = exchangedQuantity >= IntParser.parseInt(transaction.quantity, 0);
                }

                // Each row is inflated with no parent and added to the container at the end of the
                // loop body, after all its fields and strike-through flags are set.
                View itemView = View.inflate(rootView.getContext(), R.layout.item_sale_transaction, null);
                TextView taxView = itemView.findViewById(R.id.item_tax_code);
                taxView.setText(transaction.taxCode);
                TextView idView = itemView.findViewById(R.id.item_id);
                idView.setText(transaction.itemId);
                if (fromReceiptIsCanceled)
                    idView.setPaintFlags(idView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                TextView descriptionView = itemView.findViewById(R.id.item_description);
                descriptionView.setText(transaction.description);
                // The "qty @ unit price" line appears only for items sold by "each" with a parsed
                // quantity above 1; for example, quantity "3" shows "3 @ " followed by the
                // formatted unit price.
                if ("each".equals(transaction.unit) && IntParser.parseInt(transaction.quantity, 0) > 1) {
                    TextView quantityView = itemView.findViewById(R.id.item_quantity_sold);
                    quantityView.setVisibility(View.VISIBLE);
                    quantityView.setText(String.format("%s @ %s", transaction.quantity, priceFormatter.formatPrice(transaction.unitPrice)));
                    if (fromReceiptIsCanceled)
                        quantityView.setPaintFlags(quantityView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                if (fromReceiptIsCanceled)
                    descriptionView.setPaintFlags(descriptionView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                TextView measureView = itemView.findViewById(R.id.item_measure);
                measureView.setText(transaction.measure);
                if (fromReceiptIsCanceled)
                    measureView.setPaintFlags(measureView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // Without a measured description, the cost goes in the plain cost view. Otherwise,
                // the measured container is shown with that description and the cost, and the
                // plain cost view is left unset.
                if (TextUtils.isEmpty(transaction.measuredDescription)) {
                    TextView costView = itemView.findViewById(R.id.item_cost);
                    costView.setText(priceFormatter.formatPrice(transaction.cost));
                    if (fromReceiptIsCanceled)
                        costView.setPaintFlags(costView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    View measuredContainer = itemView.findViewById(R.id.transaction_measured_container);
                    measuredContainer.setVisibility(View.VISIBLE);
                    TextView measuredDescView = measuredContainer.findViewById(R.id.item_measured_desc);
                    measuredDescView.setText(transaction.measuredDescription);
                    if (fromReceiptIsCanceled)
                        measuredDescView.setPaintFlags(measuredDescView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    TextView measuredCostView = measuredContainer.findViewById(R.id.item_measured_cost);
                    measuredCostView.setText(priceFormatter.formatPrice(transaction.cost));
                    if (fromReceiptIsCanceled)
                        measuredCostView.setPaintFlags(measuredCostView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // The two return descriptions and the gift card number each reveal their own view
                // only when non-empty, and are struck through like the rest of the row.
                if (!TextUtils.isEmpty(transaction.returnDescription1)) {
                    TextView descView1 = itemView.findViewById(R.id.item_return_desc1);
                    descView1.setVisibility(View.VISIBLE);
                    descView1.setText(transaction.returnDescription1);
                    if (fromReceiptIsCanceled)
                        descView1.setPaintFlags(descView1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                if (!TextUtils.isEmpty(transaction.returnDescription2)) {
                    TextView descView2 = itemView.findViewById(R.id.item_return_desc2);
                    descView2.setVisibility(View.VISIBLE);
                    descView2.setText(transaction.returnDescription2);
                    if (fromReceiptIsCanceled)
                        descView2.setPaintFlags(descView2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                if (!TextUtils.isEmpty(transaction.giftCardNumber)) {
                    TextView giftCardNumberView = itemView.findViewById(R.id.item_gift_card_number);
                    giftCardNumberView.setVisibility(View.VISIBLE);
                    giftCardNumberView.setText(transaction.giftCardNumber);
                    if (fromReceiptIsCanceled)
                        giftCardNumberView.setPaintFlags(giftCardNumberView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // Check discount description
                if (!TextUtils.isEmpty(transaction.discountDescription)) {
                    // A non-empty discount description reveals the whole discount block. The
                    // percent view is shown only when discountPercent is non-empty, and it then
                    // gets a "%" suffix. The amount view is always shown within this block.
                    itemView.findViewById(R.id.discount_description_container).setVisibility(View.VISIBLE);

                    // Set discount description
                    TextView discountDescriptionView = itemView.findViewById(R.id.item_discount_description);
                    discountDescriptionView.setVisibility(View.VISIBLE);
                    discountDescriptionView.setText(transaction.discountDescription);
                    if (fromReceiptIsCanceled)
                        discountDescriptionView.setPaintFlags(discountDescriptionView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // Check discount percent
                    TextView discountPercentView = itemView.findViewById(R.id.item_discount_desc);
                    if (!TextUtils.isEmpty(transaction.discountPercent)) {
                        discountPercentView.setVisibility(View.VISIBLE);

                        // Set discount percent
                        discountPercentView.setText(transaction.discountPercent + "%");
                    }
                    // The strike-through is applied to the percent view whether or not that view
                    // was made visible.
                    if (fromReceiptIsCanceled)
                        discountPercentView.setPaintFlags(discountPercentView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // Set discount amount
                    TextView discountAmountView = itemView.findViewById(R.id.item_discount_amount);
                    discountAmountView.setVisibility(View.VISIBLE);
                    discountAmountView.setText(priceFormatter.formatPrice(transaction.discountAmount));
                    if (fromReceiptIsCanceled)
                        discountAmountView.setPaintFlags(discountAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // Check information
                if (!TextUtils.isEmpty(transaction.information)) {
                    TextView infoView = itemView.findViewById(R.id.item_information);
                    infoView.setVisibility(View.VISIBLE);
                    infoView.setText(transaction.information);
                    if (fromReceiptIsCanceled)
                        infoView.setPaintFlags(infoView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // Add item exchanged
                if (transaction.exchangeInfo != null) {
                    // The exchanged container belongs to the freshly inflated row. It gets one
                    // underlined, clickable line per exchange, and each click passes that exchange
                    // to the presenter's onExchangeClicked.
                    LinearLayout exchangedContainer = itemView.findViewById(R.id.transaction_exchanged_container);
                    exchangedContainer.setVisibility(View.VISIBLE);
                    exchangedContainer.removeAllViews();
                    for (OrderReceipt.SaleTransaction.ExchangeInfo.Exchange exchangedTransaction : transaction.exchangeInfo.exchanges) {
                        View exchangedView = View.inflate(rootView.getContext(), R.layout.item_exchanged_trunsaction, null);
                        TextView exchangedTextView = exchangedView.findViewById(R.id.item_refunded_exchanged);
                        if ("each".equals(transaction.unit)) {
                            // For items sold by "each", the line includes the exchanged quantity
                            // (parsed with a default of 1) and the formatted date. Other units
                            // show only the date.
                            exchangedTextView.setText(getString(R.string.refund_or_exchange_on_with_quantity, IntParser.parseInt(exchangedTransaction.quantity, 1), dateFormatter.formatDate(exchangedTransaction.date)));
                        } else {
                            exchangedTextView.setText(getString(R.string.refund_or_exchange_on, dateFormatter.formatDate(exchangedTransaction.date)));
                        }
                        exchangedTextView.setPaintFlags(exchangedTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        exchangedTextView.setOnClickListener(v -> ((OrderReceiptPresenter) presenter).onExchangeClicked(exchangedTransaction));
                        exchangedContainer.addView(exchangedView);
                    }
                }

                itemContainer.addView(itemView);
            }
        }

        // Setup the partner discount layout
        partnerDiscountContainer.removeAllViews();
        // Partner discounts are cleared and rebuilt on each call, one row per entry with its
        // description and formatted amount; partnerDiscounts must be non-null.
        if (!receipt.partnerDiscounts.isEmpty()) {
            for (OrderReceipt.PartnerDiscount description : receipt.partnerDiscounts) {
                LinearLayout discountContainer = partnerDiscountContainer;
                View discountView = View.inflate(rootView.getContext(), R.layout.item_partner_discount, null);
                TextView descView = discountView.findViewById(R.id.item_discount_desc);
                descView.setText(description.description);
                TextView discountView1 = discountView.findViewById(R.id.item_discount_amount);
                discountView1.setText(priceFormatter.formatPrice(description.amount));
                discountContainer.addView(discountView);
            }
        }

        // Setup the VAT layout
        vatContainer.removeAllViews();
        // The VAT section is revealed only when there is at least one VAT line. It is built from
        // the same item_vat layout used three ways: a bold header row, one row per VAT line, and a
        // totals row.
        if (!receipt.vatSummary.lines.isEmpty()) {
            rootView.findViewById(R.id.receipt_vat_full_container).setVisibility(View.VISIBLE);

            // VAT Header
            LinearLayout vatHeaderContainer = vatContainer;
            View vatHeaderView = View.inflate(rootView.getContext(), R.layout.item_vat, null);
            TextView vatIndView = vatHeaderView.findViewById(R.id.item_vat_ind);
            vatIndView.setText("VAT\nIND");
            vatIndView.setTypeface(vatIndView.getTypeface(), Typeface.BOLD);
            TextView vatRateView = vatHeaderView.findViewById(R.id.item_vat_rate);
            vatRateView.setText("RATE");
            vatRateView.setTypeface(vatRateView.getTypeface(), Typeface.BOLD);
            TextView vatGrossView = vatHeaderView.findViewById(R.id.item_vat_gross);
            vatGrossView.setText("GROSS");
            vatGrossView.setTypeface(vatGrossView.getTypeface(), Typeface.BOLD);
            TextView vatVatView = vatHeaderView.findViewById(R.id.item_vat_vat);
            vatVatView.setText("VAT");
            vatVatView.setTypeface(vatVatView.getTypeface(), Typeface.BOLD);
            TextView vatNettView = vatHeaderView.findViewById(R.id.item_vat_nett);
            vatNettView.setText("NETT");
            vatNettView.setTypeface(vatNettView.getTypeface(), Typeface.BOLD);
            vatHeaderContainer.addView(vatHeaderView);

            // Add VAT items
            for (OrderReceipt.VatSummary.VatLine vatItem : receipt.vatSummary.lines) {
                LinearLayout vatItemContainer = vatContainer;
                View vatItemView = View.inflate(rootView.getContext(), R.layout.item_vat, null);
                TextView vatItemIndView = vatItemView.findViewById(R.id.item_vat_ind);
                vatItemIndView.setText(vatItem.indicator);
                TextView vatItemRateView = vatItemView.findViewById(R.id.item_vat_rate);
                // Rates get a "%" suffix appended to the raw value, and the gross, VAT and nett
                // amounts go through formatAmount with an empty second argument rather than
                // formatPrice.
                vatItemRateView.setText(vatItem.rate + "%");
                TextView vatGrossView1 = vatItemView.findViewById(R.id.item_vat_gross);
                vatGrossView1.setText(priceFormatter.formatAmount(vatItem.gross, ""));
                TextView vatVatView1 = vatItemView.findViewById(R.id.item_vat_vat);
                vatVatView1.setText(priceFormatter.formatAmount(vatItem.vat, ""));
                TextView vatNettView1 = vatItemView.findViewById(R.id.item_vat_nett);
                vatNettView1.setText(priceFormatter.formatAmount(vatItem.nett, ""));
                vatItemContainer.addView(vatItemView);
            }

            // Add total
            LinearLayout totalVatContainer = vatContainer;
            // In the totals row, the rate column holds "Total" and the indicator column is left at
            // its layout default.
            View totalVatView = View.inflate(rootView.getContext(), R.layout.item_vat, null);
            TextView vatTotalRateView = totalVatView.findViewById(R.id.item_vat_rate);
            vatTotalRateView.setText("Total");
            TextView vatTTotalGrossView = totalVatView.findViewById(R.id.item_vat_gross);
            vatTTotalGrossView.setText(priceFormatter.formatAmount(receipt.vatSummary.totalGross, ""));
            TextView vatTotalVatView = totalVatView.findViewById(R.id.item_vat_vat);
            vatTotalVatView.setText(priceFormatter.formatAmount(receipt.vatSummary.totalVat, ""));
            TextView vatTotalNettView = totalVatView.findViewById(R.id.item_vat_nett);
            vatTotalNettView.setText(priceFormatter.formatAmount(receipt.vatSummary.totalNett, ""));
            totalVatContainer.addView(totalVatView);
        }

        // Remove previous tender items
        tendersContainer.removeAllViews();

        // Setup tenders layout
        boolean showedPaymentCardView = false;
        // Tenders whose mode is exactly "Gift Voucher" are held back and appended after all other
        // tenders, in their original relative order. Every other tender is added immediately in
        // list order.
        List<OrderReceipt.Tender> giftVoucherCardTenders = new ArrayList<>();
        for (OrderReceipt.Tender tender : receipt.tenders) {
            // Store any gift voucher so we can move them to the bottom of tender section
            if (tender.mode.equals("Gift Voucher")) {
                giftVoucherCardTenders.add(tender);
            } else {
                tendersContainer.addView(createTenderView(tender));
            }

            // Check if the tender is card payment
            if (!TextUtils.isEmpty(tender.cardNumber) && !TextUtils.isEmpty(tender.captureMode)) {
                // Show the card payment layout once
                if (!showedPaymentCardView) {
                    // Only the first card tender reveals the container and clears the old card
                    // rows, which the flag guarantees. The purchase caption is set only for "Sale"
                    // receipts; other types keep the layout's caption.
                    paymentCardContainer.setVisibility(View.VISIBLE);
                    paymentCardItems.removeAllViews();
                    TextView paymentReceiptText = paymentCardContainer.findViewById(R.id.receipt_payment_card_text);

                    // Set preceding text according to sale status
                    if (receipt.transactionType.equals("Sale")) {
                        paymentReceiptText.setText(getResources().getString(R.string.PAYMENT_CARD_PURCHASE));
                    }

                    showedPaymentCardView = true;
                }

                LinearLayout paymentCardLayout = paymentCardItems;
                View paymentCardView = View.inflate(rootView.getContext(), R.layout.item_receipt_payment_card, null);
                TextView tenderModeText = paymentCardView.findViewById(R.id.tender_mode_text);
                tenderModeText.setText(tender.mode);
                TextView creditCardDescText = paymentCardView.findViewById(R.id.tender_card_number_text);
                creditCardDescText.setText(tender.cardNumber);
                TextView captureModeText = paymentCardView.findViewById(R.id.capture_mode_text);
                captureModeText.setText("Type: " + tender.captureMode);
                TextView authCodeText = paymentCardView.findViewById(R.id.auth_code_text);
                authCodeText.setText("Auth code: " + tender.authCode);
                TextView merchantIdText = paymentCardView.findViewById(R.id.merchant_id_text);
                TextView terminalIdText = paymentCardView.findViewById(R.id.terminal_id_text);

                // Display masked merchant id
                String merchantId = tender.merchantId;
                // The merchant id is shown only when longer than three characters, with its first
                // two characters replaced by "**"; for example, "ABCDEF" becomes "MID: **CDEF".
                // Shorter ids leave the view at its layout text.
                if (!TextUtils.isEmpty(merchantId) && merchantId.length() > 3) {
                    String maskedMerchantId = merchantId.substring(2);
                    merchantIdText.setText("MID: **" + maskedMerchantId);
                }

                // Display masked terminal id
                String terminalId = tender.terminalId;
                // The terminal id is shown only when longer than four characters, with its first
                // four characters replaced by "****"; for example, "12345678" becomes "TID:
                // ****5678".
                if (!TextUtils.isEmpty(terminalId) && terminalId.length() > 4) {
                    String maskedTerminalId = terminalId.substring(4);
                    terminalIdText.setText("TID: ****" + maskedTerminalId);
                }

                // Display total text according to sale status
                TextView totalSaleText = paymentCardView.findViewById(R.id.total_sale_text);
                // Refund receipts relabel the card total with TOTAL_REFUND; other types keep the
                // layout's label. The label and the amount are bolded in both cases.
                if (receipt.transactionType.equals("Refund")) {
                    totalSaleText.setText(R.string.TOTAL_REFUND);
                }
                totalSaleText.setTypeface(totalSaleText.getTypeface(), Typeface.BOLD);

                // Display amount
                TextView totalAmountText = paymentCardView.findViewById(R.id.total_amount_text);
                totalAmountText.setText(priceFormatter.formatPrice(tender.amount));
                totalAmountText.setTypeface(totalAmountText.getTypeface(), Typeface.BOLD);

                paymentCardLayout.addView(paymentCardView);
            }
        }

        // Add any Gift Voucher Card Tender at the end of all of the tenders
        for (OrderReceipt.Tender giftVoucherCardTender : giftVoucherCardTenders) {
            tendersContainer.addView(createTenderView(giftVoucherCardTender));
        }

        // Sale date
        String formattedDate = "";
        // The server-format date string is parsed and re-rendered in the display format. On a
        // ParseException, the date text stays empty, so the view shows only the "Date" label line.
        try {
            Date date = dateFormatter.serverFormat.parse(receipt.date);
            formattedDate = dateFormatter.displayFormat.format(date);
        } catch (ParseException e) {
            // Leave the date empty when it can't be parsed
        }
        // Any literal "T" left in the formatted date is replaced by a space before display.
        textDate.setText("Date\n" + formattedDate.replaceAll("T", " "));

        // Transaction info
        TextView branchIdText = transactionInfoContainer.findViewById(R.id.receipt_branch_id_text);
        // Branch id, till number, till operator and transaction number are copied as-is into the
        // transaction info block.
        branchIdText.setText(receipt.branch.branchId);
        TextView tillNumberText = transactionInfoContainer.findViewById(R.id.receipt_till_number_text);
        tillNumberText.setText(receipt.tillNumber);
        TextView tillOperatorText = transactionInfoContainer.findViewById(R.id.receipt_till_operator_text);
        tillOperatorText.setText(receipt.tillOperator);
        TextView transNumberText = transactionInfoContainer.findViewById(R.id.receipt_trans_number_text);
        transNumberText.setText(receipt.transactionNumber);

        // Barcode
        try {
            // The barcode is rendered as CODE_128 at the dimension-resource size, truncated to
            // whole pixels by the int casts. Any exception leaves the image view unchanged, while
            // the raw barcode text below is still shown.
            imageBarcode.setImageBitmap(BarcodeEncoder.encode(receipt.barcode, BarcodeFormat.CODE_128, null, null,
                    (int) getResources().getDimension(R.dimen.receipt_barcode_image_width),
                    (int) getResources().getDimension(R.dimen.receipt_barcode_image_height)));
        } catch (Exception e) {
            // Leave the barcode image empty if it can't be encoded
        }
        textBarcode.setText(receipt.barcode);

        // The logo is chosen by exact, case-sensitive match of the branch name against "Harbour
        // Row", which gets its own drawable; every other name, including a null branch (compared
        // as ""), gets the default logo.
        boolean h3 = Intrinsics.areEqual(receipt.branch != null ? receipt.branch.name : "", "Harbour Row");
        if (h3) {
            receiptLogoIV.setImageResource(R.drawable.ic_peter_jones_logo_receipt);
        } else {
            receiptLogoIV.setImageResource(R.drawable.ic_jl_logo_receipt);
        }
    }

    /**
     * Called when the branch phone number is clicked.
     */
    public void onPhoneClicked(OrderReceipt order, final View view) {
        // Hands the toolbar title and the branch phone to the navigation helper; the clicked view
        // is not used.
        toaster.callPhone(getToolbarTitle(), order.branch.phone);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_order_receipt;
    }

    /**
     * When the presenter has no obleLix, the title is the loaded receipt's branch name, so receipt
     * and its branch must be non-null in that case. Otherwise, the title is the obleLix branch
     * name, or "" when its branch or name is null.
     */
    @Override
    public String getTitle() {
        OrderReceiptPresenter orderPresenter = (OrderReceiptPresenter) presenter;
        OrderObleLix drawer = orderPresenter.obleLix;
        if (drawer == null) {
            return orderPresenter.receipt.branch.name;
        }
        // Fall back to an empty title when the drawer has no branch name
        if (drawer.branch != null && drawer.branch.name != null) {
            return drawer.branch.name;
        }
        return "";
    }

    @Override
    public void attachComponent(Object component) {
        ((AccountFragmentComponent) component).inject(this);
    }

    /**
     * The contract argument is ignored; the component depends only on the host.
     */
    @Override
    public Object createComponent(AppComponentHost host, AppComponentContract contract) {
        return buildComponent(host);
    }

    /**
     * Takes a fresh builder from the application-wide component, rejects a null host with
     * NullPointerException before using it, and builds a component from that host; attachComponent
     * then casts the result to AccountFragmentComponent to inject this fragment.
     */
    public AccountFragmentComponent buildComponent(AppComponentHost host) {
        AppComponent.FragmentComponentBuilder builder = (AppComponent.FragmentComponentBuilder)
                ((AppComponent) JLApplication.getAppComponent()).fragmentComponentBuilder();
        if (host == null) {
            throw new NullPointerException();
        }
        builder.host = host;
        return builder.build();
    }

    /**
     * Rebuilds the navigation arguments from the given bundle.
     */
    @Override
    public NavArgs createArgs(Bundle bundle) {
        ReceiptFragmentArgs args = new ReceiptFragmentArgs();
        // The class loader is set before any read so that Parcelable values in the bundle can be
        // unmarshalled into the argument classes.
        bundle.setClassLoader(ReceiptFragmentArgs.class.getClassLoader());
        // Each of the four keys follows the same rule. If present, its value is copied from the
        // bundle, after a check that the model type is Parcelable or Serializable (otherwise
        // UnsupportedOperationException). If absent, it is stored as null, or as FALSE for
        // is_cached, so the map always holds all four keys.
        if (bundle.containsKey("order_kitchen_drawer")) {
            if (!Parcelable.class.isAssignableFrom(OrderObleLix.class)
                    && !Serializable.class.isAssignableFrom(OrderObleLix.class)) {
                throw new UnsupportedOperationException(OrderObleLix.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            OrderObleLix drawer = (OrderObleLix) bundle.get("order_kitchen_drawer");
            args.arguments.put("order_kitchen_drawer", drawer);
        } else {
            args.arguments.put("order_kitchen_drawer", null);
        }
        if (bundle.containsKey("cached_order")) {
            if (!Parcelable.class.isAssignableFrom(CachedObleLixItem.class)
                    && !Serializable.class.isAssignableFrom(CachedObleLixItem.class)) {
                throw new UnsupportedOperationException(CachedObleLixItem.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            CachedObleLixItem item = (CachedObleLixItem) bundle.get("cached_order");
            args.arguments.put("cached_order", item);
        } else {
            args.arguments.put("cached_order", null);
        }
        if (bundle.containsKey("is_cached")) {
            boolean isCached = bundle.getBoolean("is_cached");
            args.arguments.put("is_cached", isCached);
        } else {
            args.arguments.put("is_cached", Boolean.FALSE);
        }
        if (bundle.containsKey("order")) {
            if (!Parcelable.class.isAssignableFrom(OrderReceipt.class)
                    && !Serializable.class.isAssignableFrom(OrderReceipt.class)) {
                throw new UnsupportedOperationException(OrderReceipt.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            OrderReceipt receipt = (OrderReceipt) bundle.get("order");
            args.arguments.put("order", receipt);
        } else {
            args.arguments.put("order", null);
        }
        return args;
    }

    @Override
    public void onReady(Runnable runnable) {
        // With no network, the runnable is dropped and never run, and no progress is shown.
        // Otherwise, progress is shown first and the runnable runs synchronously.
        if (isNetworkAvailable()) {
            showProgress();
            runnable.run();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept because row inflation in showReceipt and createTenderView takes
        // its context.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void showNoInternet() {
        noInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoInternet() {
        noInternet.setVisibility(View.GONE);
    }

    @Override
    public void navigateToReceipt(final OrderReceipt order, final boolean isCached) {
        // Builds receipt arguments from the order and cached flag and navigates with destination
        // 27 through the helper created in onViewCreated.
        ReceiptFragmentArgs args = new ReceiptFragmentArgs.Builder()
                .setOrder(order)
                .setIsCached(isCached)
                .build();
        toaster.navigate(27, args);
    }

    public final View createTenderView(OrderReceipt.Tender tenderField) {
        // A tender with an empty amount gets no cash or voucher section at all, only the change
        // section when change is present.
        View tenderView = View.inflate(rootView.getContext(), R.layout.item_receipt_tender, null);

        // Retrieve currency from model
        OrderReceipt.Currency currency = tenderField.currency;

        // Setup just Cash fields
        if (!TextUtils.isEmpty(tenderField.amount)) {
            tenderView.findViewById(R.id.tender_cash_container).setVisibility(View.VISIBLE);
            // "Gift Voucher" and "Gift Card" swap the cash layout for the voucher layout, showing
            // mode and card number on two lines with the formatted amount.
            if (tenderField.mode.equals("Gift Voucher") || tenderField.mode.equals("Gift Card")) {
                // Display gift voucher amount
                View voucherContainer = tenderView.findViewById(R.id.tender_voucher_container);
                voucherContainer.setVisibility(View.VISIBLE);
                tenderView.findViewById(R.id.tender_cash_container).setVisibility(View.GONE);
                TextView voucherNumberText = tenderView.findViewById(R.id.tender_voucher_name);
                voucherNumberText.setText(String.format("%s\n%s", tenderField.mode, tenderField.cardNumber));
                TextView voucherCashText = tenderView.findViewById(R.id.tender_voucher_cash_text);
                voucherCashText.setText(priceFormatter.formatPrice(tenderField.amount));
            } else {
                // Set tender mode description (Cash or Master Card)
                TextView tenderModeDescText = tenderView.findViewById(R.id.tender_mode_desc_text);
                tenderModeDescText.setText(tenderField.mode);

                // Set general cash text
                TextView cashText = tenderView.findViewById(R.id.cash_text);
                cashText.setText(priceFormatter.formatPrice(tenderField.amount));

                // Display exchange rate text, if exists
                if (!TextUtils.isEmpty(tenderField.foreignAmount) && !"0".equals(tenderField.foreignAmount)) {
                    TextView exchangeRateText = tenderView.findViewById(R.id.cash_exchange_text);
                    exchangeRateText.setVisibility(View.VISIBLE);
                    exchangeRateText.setText(currency.code + " " + tenderField.foreignAmount
                            + " @ " + tenderField.exchangeRate);
                }
            }
        }

        // Setup Change field
        String change = tenderField.change;
        // Every minus sign is stripped from change before formatting, so "-5.00" is shown as
        // "5.00".
        if (!TextUtils.isEmpty(change)) {
            tenderView.findViewById(R.id.tender_change_container).setVisibility(View.VISIBLE);
            TextView changeText = tenderView.findViewById(R.id.tender_change_text);
            changeText.setText(priceFormatter.formatPrice(change.replaceAll("-", "")));
        }
        return tenderView;
    }
}
