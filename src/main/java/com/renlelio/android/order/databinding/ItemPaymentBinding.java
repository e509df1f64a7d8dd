/*
 * Binds the payment row. bind requires a Barrier, an ImageView and two text views under the root,
 * checked in that order, each with its own missing-view exception. It keeps the image and both
 * text views; the Barrier must be present but is not stored. inflate creates the layout and hands
 * it to bind.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemPaymentBinding implements ViewBinding {

    /**
     * ImageView found under item_payment_image_view.
     */
    @NonNull
    public final ImageView ivPaymentMethod;

    /**
     * From item_payment_text_view1; textView2 comes from item_payment_text_view2.
     */
    @NonNull
    public final JLTextView tvCardName;

    @NonNull
    public final JLTextView textView2;

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public ItemPaymentBinding(@NonNull View rootView, @NonNull ImageView ivPaymentMethod, @NonNull JLTextView tvCardName, @NonNull JLTextView textView2) {
      this.rootView = rootView;
        this.ivPaymentMethod = ivPaymentMethod;
        this.tvCardName = tvCardName;
        this.textView2 = textView2;
    }

    /**
     * The first check uses R.id.fragment_report_details_barrier, so the payment layout must
     * contain a view with that ID or every bind fails at once.
     */
    @NonNull
    public static ItemPaymentBinding bind(@NonNull View rootView) {
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.fragment_report_details_barrier);
        if (barrier != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.item_payment_image_view);
            if (imageView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                JLTextView tvCardName = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_payment_text_view1);
                if (tvCardName != null) {
                    JLTextView textView2 = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_payment_text_view2);
                    if (textView2 != null) {
                        // The root is stored as a plain View; no ConstraintLayout field is kept.
                        return new ItemPaymentBinding(rootView, imageView, tvCardName, textView2);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_payment_text_view2)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_payment_text_view1)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_payment_image_view)));
        }
        // Reached when the barrier is absent, before any other child is looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fragment_report_details_barrier)));
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned View as the layout root; attachToParent true
        // requires a non-null parent.
        View inflate = inflater.inflate(R.layout.item_payment, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
