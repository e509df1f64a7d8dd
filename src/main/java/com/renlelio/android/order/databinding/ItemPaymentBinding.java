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
import com.renlelio.android.ui.views.JLTextView;

public final class ItemPaymentBinding implements ViewBinding {

    @NonNull
    public final ImageView ivPaymentMethod;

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

    @NonNull
    public static ItemPaymentBinding bind(@NonNull View rootView) {
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, 2131362058);
        if (barrier != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362751);
            if (imageView != null) {
                // The cast runs after the barrier and logo were found. A root that is not a
                // ConstraintLayout throws ClassCastException before the text views are checked.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                JLTextView tvCardName = (JLTextView) ViewBindings.findChildViewById(rootView, 2131363743);
                if (tvCardName != null) {
                    JLTextView textView2 = (JLTextView) ViewBindings.findChildViewById(rootView, 2131363849);
                    if (textView2 != null) {
                        // Only the logo and the two text views are stored. The root is not part of
                        // this binding.
                        return new ItemPaymentBinding(rootView, imageView, tvCardName, textView2);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363849)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363743)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362751)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362058)));
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind() receives the layout root. Passing true later needs a
        // non-null parent.
        View inflate = inflater.inflate(2131558650, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
