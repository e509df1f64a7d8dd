/*
 * Wraps a parent view that has the my_jl_card_widget layout's children added straight into it:
 * inflate attaches them, and bind then checks that both image views can be found under that parent
 * while keeping no reference to either.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;

public final class MyJlCardWidgetBinding implements ViewBinding {
    private final View rootView;

    private MyJlCardWidgetBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MyJlCardWidgetBinding bind(@NonNull View view) {
        // missingId holds the ID being tested, so the exception names the first view not found;
        // imgBackground is tested before imgFront.
        int missingId;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.imgBackground)) != null) {
            missingId = R.id.imgFront;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.imgFront)) != null) {
                return new MyJlCardWidgetBinding(view);
            }
        } else {
            missingId = R.id.imgBackground;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static MyJlCardWidgetBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent throws, because the children are added into it and it then serves as the
        // binding's root.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.my_jl_card_widget, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
