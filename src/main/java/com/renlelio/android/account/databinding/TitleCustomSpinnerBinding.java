/*
 * Binds the title_custom_spinner layout, whose root must be a RelativeLayout, to a Spinner
 * reference. bind looks up an icon and then the spinner, and fails with the missing view's
 * resource name; the inflate overloads build the layout and hand the result to bind.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;

public final class TitleCustomSpinnerBinding implements ViewBinding {
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final RelativeLayout titleLayout;

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public TitleCustomSpinnerBinding(@NonNull View rootView, @NonNull Spinner spinner, @NonNull RelativeLayout relativeLayout) {
      this.rootView = rootView;
        this.spinner = spinner;
        this.titleLayout = relativeLayout;
    }

    @NonNull
    public static TitleCustomSpinnerBinding bind(@NonNull View view) {
        int missingId;
        // imgIcon must exist but is not stored; if it is absent, the spinner is never looked up.
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.imgIcon)) != null) {
            missingId = R.id.spinner;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.spinner);
            if (spinner != null) {
                // The root view itself is cast to become titleLayout, so a root of any other type
                // fails with a ClassCastException.
                return new TitleCustomSpinnerBinding(view, spinner, (RelativeLayout) view);
            }
        } else {
            missingId = R.id.imgIcon;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static TitleCustomSpinnerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TitleCustomSpinnerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so a parent only
        // supplies layout parameters; attachToParent true with a null parent throws at addView.
        View inflate = layoutInflater.inflate(R.layout.title_custom_spinner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
