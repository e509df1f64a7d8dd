/*
 * Compound view that shows a voucher's state as a colour-tinted indicator image beside a text. The
 * constructor reads a mode attribute, inflates the layout, finds both children and builds a
 * VoucherStateFormatter around this view and its resources. setStatusIndicators chooses the text
 * and colour from the voucher's status and type, either directly or through formatter helpers that
 * call back into setIndicator through the formatter's view field. setIndicator tints the image,
 * reformats the text according to mode and shows it.
 */
package com.renlelio.android.myJL.voucher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renlelio.android.R;
import com.renlelio.android.core.db.entities.Voucher;
import com.renlelio.android.core.db.entities.VoucherStatus;
import com.renlelio.android.core.db.entities.VoucherType;

import h.k.a.d.d.o.g;

import app.shared.main.StyleableAttrs;
import internal.app.common.core.util.ReceiptDateFormatter;
import internal.app.common.feature.voucher.widget.state.VoucherStateFormatter;

import java.util.Calendar;
import java.util.Date;

public class VoucherStateView extends RelativeLayout {

  public ImageView indicatorImage;
  public TextView indicatorText;
  /**
   * Values other than 0 and 1 leave the indicator text unchanged.
   */
  public int mode;
  public VoucherStateFormatter stateFormatter;

  public VoucherStateView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.VoucherStateView,
        0, 0);
    try {
      // Reads the first attribute of the styleable; it defaults to 1 (sentence capitalisation)
      // when the layout does not set it.
      mode = a.getInt(0, 1);
    } finally {
      // Recycling in finally returns the TypedArray to the framework even if reading throws.
      a.recycle();
    }
    inflate(context, R.layout.voucher_state_view_layout, this);
    indicatorImage = (ImageView) findViewById(R.id.voucher_state_indicator_imageview);
    indicatorText = (TextView) findViewById(R.id.voucher_state_indicator_textview);
    // Created last because the formatter holds this view and calls back into it.
    stateFormatter = new VoucherStateFormatter(this, getResources());
  }

  public void setIndicator(int colorResource, String indicatorDescription) {
    // colorResource is a colour resource id, resolved to a colour int against this view's context.
    indicatorImage.setColorFilter(ContextCompat.getColor(getContext(), colorResource));
    // Mode 0 upper-cases the text, mode 1 capitalises the start of each sentence
    switch (mode) {
      case 0:
        if (!g.o0(indicatorDescription)) {
          indicatorDescription = indicatorDescription.toUpperCase();
        }
        break;
      case 1:
        if (!g.o0(indicatorDescription)) {
          boolean endsWithFullStop =
              indicatorDescription.lastIndexOf(".") == indicatorDescription.length() - 1;
          // The dot is escaped because split takes a regex, and String.split drops trailing empty
          // parts. Example: "offer ends. use now." gives ["offer ends", " use now"], and since it
          // ends with a full stop the loop outputs "Offer ends. Use now."
          String[] splitDescription = indicatorDescription.split("\\.");
          StringBuilder formattedDescriptionBuilder = new StringBuilder();
          for (int i = 0; i < splitDescription.length; i++) {
            String description = splitDescription[i];
            // Finds the first non-blank character; for " use now" the index is 1, so the leading
            // space is kept and 'u' is upper-cased.
            int indexOfFirstChar = description.indexOf(description.trim());
            StringBuilder stringBuilder = new StringBuilder(description);
            // Empty parts, for example from a leading dot or "..", are appended unchanged but
            // still get their full stop.
            if (!description.isEmpty()) {
              stringBuilder.setCharAt(indexOfFirstChar,
                  Character.toUpperCase(description.charAt(indexOfFirstChar)));
            }
            formattedDescriptionBuilder.append(stringBuilder);
            // Each part gets a full stop again except the last one when the original text had no
            // trailing stop; in that case the loop also ends.
            if (!(i == splitDescription.length - 1 && !endsWithFullStop)) {
              formattedDescriptionBuilder.append(".");
            } else {
              break;
            }
          }
          indicatorDescription = formattedDescriptionBuilder.toString();
        }
        break;
    }
    indicatorText.setText(indicatorDescription);
  }

  /**
   * Used by the countdown branch to show mixed-case time text regardless of mode.
   */
  public void setTextAllCaps(boolean allCaps) {
    indicatorText.setAllCaps(allCaps);
  }

  public void setStatusIndicators(Voucher voucher) {
    VoucherStatus status = voucher.getStatus();
    VoucherType type = voucher.getType();
    Date endDate = voucher.getEndDate();
    voucher.getEnteredDate();
    if (voucher.getCountdown() != 0) {
      voucher.getCountdown();
    }
    // Branches on the status position: active, expired, redeemed, then counting down
    switch (status.ordinal()) {
      // The case numbers follow the declaration order of VoucherStatus, so reordering that enum
      // changes which branch runs. Active types not listed below leave the indicator as it was.
      case 0:
        if (VoucherType.CATERING == type) {
          // The day count picks both the text (ends today, ends tomorrow or valid until) in
          // formatEndDate and the colour in colorForDaysLeft.
          int daysLeft = ReceiptDateFormatter.daysUntil(endDate);
          String description = stateFormatter.formatEndDate(daysLeft, endDate,
              R.string.voucher_state_active_ends_today, R.string.voucher_state_active_ends_tomorrow,
              R.string.voucher_state_active_valid_until);
          stateFormatter.view.setIndicator(stateFormatter.colorForDaysLeft(daysLeft), description);
        } else if (VoucherType.COMPETITION == type) {
          int daysLeft = ReceiptDateFormatter.daysUntil(endDate);
          String description = stateFormatter.formatEndDate(daysLeft, endDate,
              R.string.voucher_state_competition_ends_today,
              R.string.voucher_state_competition_ends_tomorrow,
              R.string.voucher_state_competition_active_entered_by);
          stateFormatter.view.setIndicator(stateFormatter.colorForDaysLeft(daysLeft), description);
        } else if (VoucherType.SPEND_REWARD == type) {
          int daysLeft = ReceiptDateFormatter.daysUntil(endDate);
          String description = stateFormatter.formatEndDate(daysLeft, endDate,
              R.string.voucher_state_active_ends_today, R.string.voucher_state_active_ends_tomorrow,
              R.string.voucher_state_active_valid_until);
          stateFormatter.view.setIndicator(stateFormatter.colorForDaysLeft(daysLeft), description);
        } else if (VoucherType.BOOK_AND_SHOW == type || VoucherType.SHOW == type) {
          int daysLeft = ReceiptDateFormatter.daysUntil(endDate);
          String description = stateFormatter.formatEndDate(daysLeft, endDate,
              R.string.voucher_state_active_ends_today, R.string.voucher_state_active_ends_tomorrow,
              R.string.voucher_state_active_valid_until);
          stateFormatter.view.setIndicator(stateFormatter.colorForDaysLeft(daysLeft), description);
        } else if (VoucherType.COPY_AND_GO == type || VoucherType.GO == type) {
          int daysLeft = ReceiptDateFormatter.daysUntil(endDate);
          String description = stateFormatter.formatEndDate(daysLeft, endDate,
              R.string.voucher_state_active_ends_today, R.string.voucher_state_active_ends_tomorrow,
              R.string.voucher_state_active_valid_until);
          stateFormatter.view.setIndicator(stateFormatter.colorForDaysLeft(daysLeft), description);
        }
        break;
      case 1:
        // Expired vouchers get the same grey "expired" text whatever their type.
        stateFormatter.view.setIndicator(R.color.mid_grey,
            stateFormatter.resources.getString(R.string.voucher_state_expired));
        break;
      case 2:
        if (VoucherType.COMPETITION == type) {
          // A redeemed competition or spend reward whose end date is still ahead shows the
          // formatter's own state and returns early. Otherwise it falls through to the grey
          // "redeemed" text; a null end date throws here.
          if (endDate.after(Calendar.getInstance().getTime())) {
            stateFormatter.bindCompetitionState(endDate);
            return;
          }
        } else if (VoucherType.SPEND_REWARD == type
            && endDate.after(Calendar.getInstance().getTime())) {
          stateFormatter.bindSpendRewardState(endDate);
          return;
        }
        stateFormatter.view.setIndicator(R.color.mid_grey,
            stateFormatter.resources.getString(R.string.voucher_state_redeemed));
        break;
      case 3:
        // Types outside these branches leave the indicator unchanged while counting down.
        if (VoucherType.COMPETITION == type) {
          stateFormatter.bindCompetitionState(endDate);
        } else if (VoucherType.SPEND_REWARD == type) {
          stateFormatter.bindSpendRewardState(endDate);
        } else if (VoucherType.BOOK_AND_SHOW == type || VoucherType.SHOW == type) {
          Date expiryDate = ReceiptDateFormatter.getExpiryDate(voucher);
          // Turns off all-caps so the countdown text keeps its case.
          stateFormatter.view.setTextAllCaps(false);
          VoucherStateView view = stateFormatter.view;
          // Example: 5,430,000 ms left gives 1 hour, 30 minutes and 30 seconds, so the hour form
          // is shown with 1 and 30. Hours wrap at 24, so 25 hours left also shows 1 hour.
          long remaining = expiryDate.getTime() - Calendar.getInstance().getTimeInMillis();
          long seconds = remaining / 1000L % 60L;
          long minutes = remaining / 60000L % 60L;
          long hours = remaining / 3600000L % 24L;
          // Less than an hour left (hours of 0) switches to the minutes-and-seconds string; both
          // forms use the red indicator.
          view.setIndicator(R.color.voucher_state_indicator_red,
              hours > 0L
                  ? stateFormatter.resources.getString(R.string.voucher_expires_in_hour, hours,
                  minutes)
                  : stateFormatter.resources.getString(R.string.voucher_expires_in_minute, minutes,
                  seconds));
        }
        break;
    }
  }
}
