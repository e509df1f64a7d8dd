/*
 * View binding for the did_you_mean layout: inflate builds the view tree, and bind checks that the
 * ConstraintLayout root holds both required JLTextViews. It returns a holder of all three, or
 * throws when one is missing.
 */
package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.plp.R;
import com.renlelio.android.ui.views.JLTextView;

public final class DidYouMeanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final JLTextView alternativeText;

    @NonNull
    public final JLTextView suggestionText;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public DidYouMeanBinding(@NonNull ConstraintLayout rootView, @NonNull JLTextView alternativeText,
                              @NonNull JLTextView suggestionText) {
      this.rootView = rootView;
        this.alternativeText = alternativeText;
        this.suggestionText = suggestionText;
    }

    @NonNull
    public static DidYouMeanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DidYouMeanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // Inflates with attach false so that bind runs on the new root; parent still supplies
        // layout params, and attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.did_you_mean, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DidYouMeanBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out leaves id naming the first
        // missing view; e.g. with alternative_text found but suggestion_text absent, id holds
        // R.id.suggestion_text.
        missingId: {
            // Throws ClassCastException if the root is not a ConstraintLayout, before any child
            // lookup; ViewBindings.findChildViewById then searches the root's children, not the
            // root itself.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.alternative_text;
            JLTextView alternativeText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (alternativeText == null) {
                break missingId;
            }

            id = R.id.suggestion_text;
            JLTextView suggestionText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (suggestionText == null) {
                break missingId;
            }

            return new DidYouMeanBinding(root, alternativeText, suggestionText);
        }
        // Only reached by a break; the resource name turns the numeric id into a readable name for
        // the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
