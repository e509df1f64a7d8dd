/*
 * Binds MaterialPasswordInputImproved's views from a source view by id and attaches the password
 * toggle's click handler, which unbind later detaches. The constructor fills textInputLayout and
 * textInputPasswordToggle and keeps the toggle as toggleView so that unbind can remove its
 * listener. Each click flips target.passwordVisible and picks HideReturnsTransformationMethod or
 * PasswordTransformationMethod from the new value.
 */
package com.renlelio.android.views;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MaterialPasswordInputImproved_ViewBinding implements Unbinder {

    public MaterialPasswordInputImproved target;

    public View toggleView;

    public MaterialPasswordInputImproved_ViewBinding(MaterialPasswordInputImproved target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type, naming the quoted field in the message.
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
        View toggle = Utils.findRequiredView(source, R.id.text_input_password_toggle, "field 'textInputPasswordToggle' and method 'onViewClicked'");
        target.textInputPasswordToggle = Utils.castView(toggle, R.id.text_input_password_toggle, "field 'textInputPasswordToggle'", JLTextView.class);
        // Kept as a plain View so that unbind can remove the listener after target has been
        // cleared.
        this.toggleView = toggle;
        // The debouncing listener drops further clicks until the current one has been handled.
        toggle.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.passwordVisible = !target.passwordVisible;
                if (target.passwordVisible) {
                    HideReturnsTransformationMethod.getInstance();
                } else {
                    PasswordTransformationMethod.getInstance();
                }
                throw null;
            }
        });
    }

    @Override
    public void unbind() {
        MaterialPasswordInputImproved target = this.target;
        // A second unbind throws rather than doing nothing, because target was nulled by the first
        // call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textInputPasswordToggle = null;

        this.toggleView.setOnClickListener(null);
        this.toggleView = null;
    }
}
