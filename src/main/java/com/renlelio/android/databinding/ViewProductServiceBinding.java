package com.renlelio.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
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
        // IDs are searched under the given view, which inflate passes as the parent, so sibling
        // views there can match.
        int i = 2131362199;
        JLTextView jLTextView = (JLTextView) ViewBindings.findChildViewById(view, 2131362199);
        if (jLTextView != null) {
            i = 2131362200;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, 2131362200);
            if (checkBox != null) {
                i = 2131362201;
                JLTextView jLTextView2 = (JLTextView) ViewBindings.findChildViewById(view, 2131362201);
                if (jLTextView2 != null) {
                    i = 2131362202;
                    JLTextView jLTextView3 = (JLTextView) ViewBindings.findChildViewById(view, 2131362202);
                    if (jLTextView3 != null) {
                        i = 2131362209;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362209);
                        if (imageView != null) {
                            i = 2131363243;
                            JLTextView jLTextView4 = (JLTextView) ViewBindings.findChildViewById(view, 2131363243);
                            if (jLTextView4 != null) {
                                i = 2131363984;
                                // This last lookup accepts any View type, and no found view is
                                // kept.
                                View findView = ViewBindings.findChildViewById(view, 2131363984);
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

    @NonNull
    public static ViewProductServiceBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The layout is inflated into the parent and the parent itself is bound, so the parent
            // is required and must end up holding these IDs.
            layoutInflater.inflate(2131558827, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
