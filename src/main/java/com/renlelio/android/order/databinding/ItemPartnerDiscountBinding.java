/*
 * Binds the partner discount row. bind finds two text views under the root, checking the amount
 * view first, and throws with the name of whichever is absent first. The root is stored twice: as
 * a View for getRoot and as a LinearLayout in rootLayout.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;

public final class ItemPartnerDiscountBinding implements ViewBinding {

    /**
     * Same object as rootView, cast to LinearLayout in bind; a root of another type makes bind
     * throw ClassCastException.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Found under item_partner_discount_text_view.
     */
    @NonNull
    public final TextView tvPartnerDiscountAmount;

    /**
     * Found under item_partner_discount_text_view2.
     */
    @NonNull
    public final TextView tvPartnerDiscountDesc;

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public ItemPartnerDiscountBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout, @NonNull TextView tvPartnerDiscountAmount, @NonNull TextView tvPartnerDiscountDesc) {
      this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.tvPartnerDiscountAmount = tvPartnerDiscountAmount;
        this.tvPartnerDiscountDesc = tvPartnerDiscountDesc;
    }

    /**
     * Each missing view has its own throw instead of a shared ID variable; if both are absent,
     * only item_partner_discount_text_view is reported because it is checked first.
     */
    @NonNull
    public static ItemPartnerDiscountBinding bind(@NonNull View rootView) {
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_partner_discount_text_view);
        if (textView != null) {
            TextView tvPartnerDiscountDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_partner_discount_text_view2);
            if (tvPartnerDiscountDesc != null) {
                // The cast happens only after both lookups succeed, so a missing view is reported
                // before a wrong root type.
                return new ItemPartnerDiscountBinding(rootView, (LinearLayout) rootView, textView, tvPartnerDiscountDesc);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_partner_discount_text_view2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_partner_discount_text_view)));
    }

    @NonNull
    public static ItemPartnerDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPartnerDiscountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view to parent only when asked, which then requires a
        // non-null parent.
        View inflate = inflater.inflate(R.layout.item_partner_discount, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
