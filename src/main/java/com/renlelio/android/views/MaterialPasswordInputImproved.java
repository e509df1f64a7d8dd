/*
 * Holds a TextInputLayout and a JLTextView toggle, both filled in by
 * MaterialPasswordInputImproved_ViewBinding, plus a passwordVisible flag and one TextWatcher slot.
 * Restoring a non-Bundle state passes it to super and flips passwordVisible. It then selects
 * HideReturnsTransformationMethod when the flag is now true and PasswordTransformationMethod
 * otherwise. A Bundle state is read under the "extra_text" key instead.
 */
package com.renlelio.android.views;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.renlelio.android.ui.views.JLTextView;

public class MaterialPasswordInputImproved extends LinearLayout {

    @BindView
    public TextInputLayout textInputLayout;
    @BindView
    public JLTextView textInputPasswordToggle;

    /**
     * Shared with the binding's toggle click, which flips it the same way.
     */
    public boolean passwordVisible;
    public TextWatcher textWatcher;

    protected MaterialPasswordInputImproved() {
        super(null);
    }

    public String getText() {
        throw null;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            bundle.getString("extra_text");
            throw null;
        }
        super.onRestoreInstanceState(state);
        // The flag is inverted on every non-Bundle restore, so its value after restore depends on
        // what it was beforehand.
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            HideReturnsTransformationMethod.getInstance();
        } else {
            PasswordTransformationMethod.getInstance();
        }
        throw null;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        new Bundle();
        throw null;
    }

    public void setTextChangedListener(TextWatcher textWatcher) {
        if (this.textWatcher != null) {
            throw null;
        }
        this.textWatcher = textWatcher;
        throw null;
    }
}
