/*
 * Binds the view_partner_discount_card layout, whose root is a ScrollView, to a text view, the
 * card widget and a button. bind looks up four IDs in order and throws, naming the first missing
 * one. The inflate overloads inflate unattached, optionally add the result to a parent, and pass
 * it to bind.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.account_mvvm.presentation.MyJLCardWidget;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class ViewPartnerDiscountCardBinding implements ViewBinding {
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final MyJLCardWidget cardWidget;
    @NonNull
    public final JLButton infoLink;

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public ViewPartnerDiscountCardBinding(@NonNull View rootView, @NonNull ScrollView scrollView, @NonNull TextView textView, @NonNull MyJLCardWidget myJLCardWidget, @NonNull JLButton jLButton) {
      this.rootView = rootView;
        this.scrollView = scrollView;
        this.dateText = textView;
        this.cardWidget = myJLCardWidget;
        this.infoLink = jLButton;
    }

    @NonNull
    public static ViewPartnerDiscountCardBinding bind(@NonNull View view) {
        int missingId;
        // The view with ID messageText is the one stored as dateText.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.messageText);
        if (textView != null) {
            missingId = R.id.placeHolder;
            // placeHolder must be present as a TextClock but is not kept.
            if (((TextClock) ViewBindings.findChildViewById(view, R.id.placeHolder)) != null) {
                missingId = R.id.widgetView;
                // widgetView fills cardWidget and widget_view_button fills infoLink; field names
                // differ from the IDs, so search by ID when changing the layout.
                MyJLCardWidget myJLCardWidget = (MyJLCardWidget) ViewBindings.findChildViewById(view, R.id.widgetView);
                if (myJLCardWidget != null) {
                    missingId = R.id.widget_view_button;
                    JLButton jLButton = (JLButton) ViewBindings.findChildViewById(view, R.id.widget_view_button);
                    if (jLButton != null) {
                        // The root itself is cast to ScrollView for the scrollView field, so
                        // changing the layout's root type breaks binding at run time.
                        return new ViewPartnerDiscountCardBinding(view, (ScrollView) view, textView, myJLCardWidget, jLButton);
                    }
                }
            }
        } else {
            missingId = R.id.messageText;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewPartnerDiscountCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attach, so the caller must add the returned root
        // where it is wanted.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPartnerDiscountCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_partner_discount_card, viewGroup, false);
        // A null parent with attachToParent true throws at addView.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
