package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Receipt tender row: six text views and three RelativeLayout sections under a ConstraintLayout
 * root. All are required.
 */
public final class ItemReceiptTenderBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout layout1;

    @NonNull
    public final RelativeLayout layout2;

    @NonNull
    public final RelativeLayout layout3;

    @NonNull
    public final ConstraintLayout rootView;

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

    /**
     * Parameter order interleaves text views and layouts: textView1, textView2, layout1, layout2,
     * textView3, textView4, textView5, layout3, textView6. This differs from the field order.
     */
    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public ItemReceiptTenderBinding(@NonNull View rootView, @NonNull ConstraintLayout rootView, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull RelativeLayout layout3, @NonNull TextView textView6) {
      this.rootView = rootView;
        this.rootView = rootView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.layout3 = layout3;
        this.textView6 = textView6;
    }

    @NonNull
    public static ItemReceiptTenderBinding bind(@NonNull View rootView) {
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362176);
        if (textView != null) {
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131362177);
            if (textView2 != null) {
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363619);
                if (relativeLayout != null) {
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363620);
                    if (relativeLayout2 != null) {
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, 2131363621);
                        if (textView3 != null) {
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, 2131363622);
                            if (textView4 != null) {
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, 2131363624);
                                if (textView5 != null) {
                                    // The third layout is looked up between textView5 and
                                    // textView6, matching its place in the constructor.
                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363625);
                                    if (relativeLayout3 != null) {
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, 2131363626);
                                        if (textView6 != null) {
                                            // The root must be a ConstraintLayout. The cast runs
                                            // only after all nine children were found.
                                            return new ItemReceiptTenderBinding(rootView, (ConstraintLayout) rootView, textView, textView2, relativeLayout, relativeLayout2, textView3, textView4, textView5, relativeLayout3, textView6);
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363626)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363625)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363624)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363622)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363621)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363620)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363619)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362177)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362176)));
    }

    @NonNull
    public static ItemReceiptTenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiptTenderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind() gets the layout root. attachToParent true requires a
        // non-null parent.
        View inflate = inflater.inflate(2131558660, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
