/*
 * Holds direct references to the child views of the order receipt layout, so callers read them as
 * typed fields instead of looking them up. inflate builds R.layout.fragment_order_receipt and
 * passes its root to bind, which can also take a root inflated elsewhere. bind looks up each
 * required id in turn and either returns a binding with every field set or throws, naming the
 * first id it could not find, so no partly built binding exists.
 */
package com.renlelio.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;

/** View binding for R.layout.fragment_order_receipt. */
public final class FragmentOrderReceiptBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to ConstraintLayout, so the layout's
   * top view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView, so this part of the screen is Compose content hosted inside the view layout.
   */
  @NonNull
  public final ComposeView appBarContainer;

  /**
   * Typed as plain View, so callers get only View methods such as setVisibility on it without a
   * cast.
   */
  @NonNull
  public final View noInternetLayout;

  @NonNull
  public final LinearLayout receiptLayout;

  @NonNull
  public final ImageView ivReceiptLogo;

  @NonNull
  public final TextView tvReceiptInfo;

  @NonNull
  public final TextView receiptPhoneText;

  @NonNull
  public final TextView tvTotalValueLabel;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvItemsInformation;

  @NonNull
  public final TextView tvAmountTotal;

  @NonNull
  public final LinearLayout receiptRefundDueContainer;

  @NonNull
  public final LinearLayout receiptNoItemsContainer;

  /**
   * The LinearLayout containers are only located here; the binding adds no children to any of
   * them.
   */
  @NonNull
  public final LinearLayout containerItems;

  @NonNull
  public final LinearLayout containerPartnerDiscounts;

  @NonNull
  public final LinearLayout containerVatSummaries;

  @NonNull
  public final LinearLayout receiptVatFullContainer;

  @NonNull
  public final LinearLayout containerTenders;

  @NonNull
  public final LinearLayout receiptPaymentCardContainer;

  @NonNull
  public final LinearLayout paymentDetailsContainer;

  @NonNull
  public final TextView tvCardDetailsTitle;

  @NonNull
  public final TextView tvReceiptDateTime;

  @NonNull
  public final TextView tvStoreId;

  @NonNull
  public final TextView tvTillNumber;

  @NonNull
  public final TextView tvOperatorId;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final TextView tvReceiptBarCode;

  /**
   * Like appBarContainer, a ComposeView whose content is set by whoever calls setContent on it.
   */
  @NonNull
  public final ComposeView helpOnOrderComposeView;

  private FragmentOrderReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView appBarContainer, @NonNull View noInternetLayout, @NonNull LinearLayout receiptLayout, @NonNull ImageView ivReceiptLogo, @NonNull TextView tvReceiptInfo, @NonNull TextView receiptPhoneText, @NonNull TextView tvTotalValueLabel, @NonNull TextView tvTotalValue, @NonNull TextView tvItemsInformation, @NonNull TextView tvAmountTotal, @NonNull LinearLayout receiptRefundDueContainer, @NonNull LinearLayout receiptNoItemsContainer, @NonNull LinearLayout containerItems, @NonNull LinearLayout containerPartnerDiscounts, @NonNull LinearLayout containerVatSummaries, @NonNull LinearLayout receiptVatFullContainer, @NonNull LinearLayout containerTenders, @NonNull LinearLayout receiptPaymentCardContainer, @NonNull LinearLayout paymentDetailsContainer, @NonNull TextView tvCardDetailsTitle, @NonNull TextView tvReceiptDateTime, @NonNull TextView tvStoreId, @NonNull TextView tvTillNumber, @NonNull TextView tvOperatorId, @NonNull TextView tvTransactionId, @NonNull ImageView barcodeImage, @NonNull TextView tvReceiptBarCode, @NonNull ComposeView helpOnOrderComposeView) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.noInternetLayout = noInternetLayout;
    this.receiptLayout = receiptLayout;
    this.ivReceiptLogo = ivReceiptLogo;
    this.tvReceiptInfo = tvReceiptInfo;
    this.receiptPhoneText = receiptPhoneText;
    this.tvTotalValueLabel = tvTotalValueLabel;
    this.tvTotalValue = tvTotalValue;
    this.tvItemsInformation = tvItemsInformation;
    this.tvAmountTotal = tvAmountTotal;
    this.receiptRefundDueContainer = receiptRefundDueContainer;
    this.receiptNoItemsContainer = receiptNoItemsContainer;
    this.containerItems = containerItems;
    this.containerPartnerDiscounts = containerPartnerDiscounts;
    this.containerVatSummaries = containerVatSummaries;
    this.receiptVatFullContainer = receiptVatFullContainer;
    this.containerTenders = containerTenders;
    this.receiptPaymentCardContainer = receiptPaymentCardContainer;
    this.paymentDetailsContainer = paymentDetailsContainer;
    this.tvCardDetailsTitle = tvCardDetailsTitle;
    this.tvReceiptDateTime = tvReceiptDateTime;
    this.tvStoreId = tvStoreId;
    this.tvTillNumber = tvTillNumber;
    this.tvOperatorId = tvOperatorId;
    this.tvTransactionId = tvTransactionId;
    this.barcodeImage = barcodeImage;
    this.tvReceiptBarCode = tvReceiptBarCode;
    this.helpOnOrderComposeView = helpOnOrderComposeView;
  }

  /**
   * Required by ViewBinding; returns the cast root rather than a plain View, so callers get
   * ConstraintLayout methods directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root view's layout_ attributes have nothing to resolve against
   * and are not applied as layout params.
   */
  @NonNull
  public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater builds the root's layout params from it; attachToParent true needs
   * a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the layout's own root; with true it would return the parent, and
    // bind would receive the parent as its root.
    View root = inflater.inflate(R.layout.fragment_order_receipt, parent, false);
    if (attachToParent) {
      // Attached after inflating, so the binding's root is the new view while it still joins the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the views below the root, and its generic result is cast to each
   * local's type, so an id found on a view of another class throws ClassCastException instead of
   * being reported as missing.
   */
  @NonNull
  public static FragmentOrderReceiptBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is named in the exception below.
    int id;
    // A break leaves the labelled block past the return and lands on the throw, and lookups stop
    // at the first gap. Example: if tv_store_id is absent, id is R.id.tv_store_id when the break
    // runs, and the views after it are never searched.
    missingId: {
      id = R.id.app_bar_container;
      ComposeView appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      // Fetched as View, so a view of any class with this id passes.
      id = R.id.no_internet_layout;
      View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.receipt_layout;
      LinearLayout receiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptLayout == null) {
        break missingId;
      }

      id = R.id.iv_receipt_logo;
      ImageView ivReceiptLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiptLogo == null) {
        break missingId;
      }

      id = R.id.tv_receipt_info;
      TextView tvReceiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptInfo == null) {
        break missingId;
      }

      id = R.id.receipt_phone_text;
      TextView receiptPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (receiptPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_total_value_label;
      TextView tvTotalValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValueLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_items_information;
      TextView tvItemsInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsInformation == null) {
        break missingId;
      }

      id = R.id.tv_amount_total;
      TextView tvAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTotal == null) {
        break missingId;
      }

      id = R.id.receipt_refund_due_container;
      LinearLayout receiptRefundDueContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiptRefundDueContainer == null) {
        break missingId;
      }

      id = R.id.receipt_no_items_container;
      LinearLayout receiptNoItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiptNoItemsContainer == null) {
        break missingId;
      }

      id = R.id.container_items;
      LinearLayout containerItems = ViewBindings.findChildViewById(rootView, id);
      if (containerItems == null) {
        break missingId;
      }

      id = R.id.container_partner_discounts;
      LinearLayout containerPartnerDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (containerPartnerDiscounts == null) {
        break missingId;
      }

      id = R.id.container_vat_summaries;
      LinearLayout containerVatSummaries = ViewBindings.findChildViewById(rootView, id);
      if (containerVatSummaries == null) {
        break missingId;
      }

      id = R.id.receipt_vat_full_container;
      LinearLayout receiptVatFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiptVatFullContainer == null) {
        break missingId;
      }

      id = R.id.container_tenders;
      LinearLayout containerTenders = ViewBindings.findChildViewById(rootView, id);
      if (containerTenders == null) {
        break missingId;
      }

      id = R.id.receipt_payment_card_container;
      LinearLayout receiptPaymentCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiptPaymentCardContainer == null) {
        break missingId;
      }

      id = R.id.payment_details_container;
      LinearLayout paymentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsContainer == null) {
        break missingId;
      }

      id = R.id.tv_card_details_title;
      TextView tvCardDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_receipt_date_time;
      TextView tvReceiptDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptDateTime == null) {
        break missingId;
      }

      id = R.id.tv_store_id;
      TextView tvStoreId = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreId == null) {
        break missingId;
      }

      id = R.id.tv_till_number;
      TextView tvTillNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTillNumber == null) {
        break missingId;
      }

      id = R.id.tv_operator_id;
      TextView tvOperatorId = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorId == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.barcode_image;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.tv_receipt_bar_code;
      TextView tvReceiptBarCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptBarCode == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every required view was found.
      id = R.id.help_on_order_compose_view;
      ComposeView helpOnOrderComposeView = ViewBindings.findChildViewById(rootView, id);
      if (helpOnOrderComposeView == null) {
        break missingId;
      }

      // The root's type is the one thing the lookups do not check: a root of another class throws
      // ClassCastException here.
      return new FragmentOrderReceiptBinding((ConstraintLayout) rootView, appBarContainer, noInternetLayout, receiptLayout, ivReceiptLogo, tvReceiptInfo, receiptPhoneText, tvTotalValueLabel, tvTotalValue, tvItemsInformation, tvAmountTotal, receiptRefundDueContainer, receiptNoItemsContainer, containerItems, containerPartnerDiscounts, containerVatSummaries, receiptVatFullContainer, containerTenders, receiptPaymentCardContainer, paymentDetailsContainer, tvCardDetailsTitle, tvReceiptDateTime, tvStoreId, tvTillNumber, tvOperatorId, tvTransactionId, barcodeImage, tvReceiptBarCode, helpOnOrderComposeView);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message ends with
    // something like ":id/tv_store_id".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout without a required view break at bind time rather than when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
