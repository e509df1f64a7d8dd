/*
 * View binding for view_product_service. bind requires seven children: three text views, a
 * checkbox, an icon, a fourth text view and a plain view. It keeps only the root. Unlike the other
 * bindings, inflate adds the layout's children straight into the given parent. It then binds that
 * parent, so the parent itself becomes the root.
 */
package com.renlelio.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ViewProductServiceBinding implements ViewBinding {
    private final View rootView;

    private ViewProductServiceBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProductServiceBinding bind(@NonNull View view) {
        // i is updated before every lookup so the exception names the first absent child; for
        // example, if jl_checkbox is missing, i is jl_checkbox's id when the lookup fails.
        int i = R.id.j_l_text_view;
        JLTextView jLTextView = (JLTextView) ViewBindings.findChildViewById(view, R.id.j_l_text_view);
        if (jLTextView != null) {
            i = R.id.jl_checkbox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.jl_checkbox);
            if (checkBox != null) {
                i = R.id.jl_checkbox_error_view;
                JLTextView jLTextView2 = (JLTextView) ViewBindings.findChildViewById(view, R.id.jl_checkbox_error_view);
                if (jLTextView2 != null) {
                    i = R.id.jl_checkbox_text_view;
                    JLTextView jLTextView3 = (JLTextView) ViewBindings.findChildViewById(view, R.id.jl_checkbox_text_view);
                    if (jLTextView3 != null) {
                        i = R.id.menu_icon;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.menu_icon);
                        if (imageView != null) {
                            i = R.id.j_l_text_view4;
                            JLTextView jLTextView4 = (JLTextView) ViewBindings.findChildViewById(view, R.id.j_l_text_view4);
                            if (jLTextView4 != null) {
                                i = R.id.view_product_service_find_view;
                                View findView = ViewBindings.findChildViewById(view, R.id.view_product_service_find_view);
                                // All seven children were found; the binding keeps only the root
                                // view.
                                if (findView != null) {
                                    return new ViewProductServiceBinding(view);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The parent is required because the layout is inflated into it and becomes the binding root;
     * there is no overload without a parent.
     */
    @NonNull
    public static ViewProductServiceBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // This overload attaches the inflated content to viewGroup and returns viewGroup, so
            // bind then searches the parent for the children.
            layoutInflater.inflate(R.layout.view_product_service, viewGroup);
            return bind(viewGroup);
        }
        // A null parent fails with a NullPointerException carrying the message parent before any
        // inflation.
        throw new NullPointerException("parent");
    }
}
