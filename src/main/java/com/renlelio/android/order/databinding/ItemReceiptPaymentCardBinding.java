package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

/**
 * A receipt card made of eight required text views inside a LinearLayout root.
 */
public final class ItemReceiptPaymentCardBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    /**
     * Parameters map one to one onto textView1 through textView8. All are TextView, so swapped
     * arguments still compile but show data in the wrong view.
     */
    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public ItemReceiptPaymentCardBinding(@NonNull View rootView, @NonNull LinearLayout rootView, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8) {
      this.rootView = rootView;
        this.rootLayout = rootView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }

    @NonNull
    public static ItemReceiptPaymentCardBinding bind(@NonNull View rootView) {
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362040);
        if (textView != null) {
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131362170);
            if (textView2 != null) {
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, 2131362896);
                if (textView3 != null) {
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, 2131363618);
                    if (textView4 != null) {
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, 2131363623);
                        if (textView5 != null) {
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, 2131363627);
                            if (textView6 != null) {
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, 2131363689);
                                if (textView7 != null) {
                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, 2131363690);
                                    if (textView8 != null) {
                                        // The root cast runs only after all eight text views were
                                        // found. A non-LinearLayout root then throws
                                        // ClassCastException.
                                        return new ItemReceiptPaymentCardBinding(rootView, (LinearLayout) rootView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363690)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363689)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363627)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363623)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363618)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362896)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362170)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362040)));
    }

    @NonNull
    public static ItemReceiptPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiptPaymentCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root. Attaching is done by hand
        // only when asked, which needs a non-null parent.
        View inflate = inflater.inflate(2131558659, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
