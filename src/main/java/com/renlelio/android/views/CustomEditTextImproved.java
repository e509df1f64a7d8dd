/*
 * Wraps a CustomEditText and an error JLTextView in a vertical LinearLayout that draws the edit
 * line black while focused, grey when idle and in the error color while an error shows. The
 * constructor reads the hint and enabled flag from XML, inflates the children, then wires a focus
 * listener and a TextChangeWatcher, and most setters just forward to editText. Error text and
 * state live in errorMessage and errorShown, which setError and hideError update. SavedState
 * carries them, together with the text, across recreation, since the children are kept from saving
 * their own state.
 */
package com.renlelio.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.CustomEditText;
import com.renlelio.android.ui.views.JLTextView;

import app.shared.main.StyleableAttrs;
import app.common.core.widgets.TextChangeWatcher;

import w.b.c0.b;

public class CustomEditTextImproved extends LinearLayout {

    public b<String> textSubject = new b<>();
    public boolean enabled;
    public String hint;
    public String errorMessage;
    public boolean errorShown;

    public CustomEditText editText;
    public JLTextView errorView;

    public CustomEditTextImproved(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 4 of the JLMaterialEditText styleable is read as the hint and index 3 as enabled,
        // which defaults to true when the attribute is absent; recycle runs in finally so the
        // TypedArray is returned even if a read throws.
        TypedArray obtain = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.JLMaterialEditText, 0, 0);
        try {
            hint = obtain.getString(4);
            enabled = obtain.getBoolean(3, true);
        } finally {
            obtain.recycle();
        }
        setOrientation(VERTICAL);
        // Inflating with this as root adds the layout's children straight to this view, and the
        // findViewById calls below depend on it having run first.
        inflate(context, R.layout.street_edit_text_improved, this);
        editText = findViewById(R.id.edit_text);
        errorView = findViewById(R.id.error_field);

        // Normalised so that setHint below never passes null to the edit text.
        if (hint == null) {
            hint = "";
        }

        // Gaining focus always hides the error, so on blur errorView is visible only if setError
        // was called while the field had focus; for example, focus, type and blur with no setError
        // call ends with the grey line.
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                editText.setLineColor(getResources().getColor(R.color.black_text));
                hideError();
            } else {
                if (errorView.getVisibility() != VISIBLE) {
                    editText.setLineColor(getResources().getColor(R.color.mid_grey));
                } else {
                    editText.setLineColor(getResources().getColor(R.color.base_error_color));
                }
            }
        });
        editText.setCursorVisible(true);
        // Goes through the override below, which needs editText to be found already.
        this.setEnabled(enabled);
        setHint(hint);
        editText.addTextChangedListener(new TextChangeWatcher(this));
    }

    public void hideError() {
        errorShown = false;
        errorView.setVisibility(GONE);
    }

    public boolean isEditTextFocused() {
        return editText.isFocused();
    }

    // Child views do not keep their own state; this view saves it for them.
    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // With only this view frozen, two instances in one layout whose children share the
        // edit_text id don't overwrite each other's child state.
        dispatchFreezeSelfOnly(container);
    }

    public CustomEditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Anything other than a SavedState is handed to super unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        String text = savedState.text;

        errorMessage = savedState.error;
        errorShown = savedState.errorShown;

        // The error is reapplied before the text; setText then notifies the registered text
        // watchers, including the TextChangeWatcher added in the constructor.
        if (errorShown) {
            setError(errorMessage);
        }

        setText(text);
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);

        // The text, message and flag are all captured, so a message hidden by hideError is kept
        // while errorShown is false and is not shown again on restore.
        savedState.text = editText.getText().toString();
        savedState.error = errorMessage;
        savedState.errorShown = errorShown;
        return savedState;
    }

    /**
     * Only the field changes; the listeners added in the constructor stay on the previously found
     * view, which remains in the layout.
     */
    public void setEditText(CustomEditText editText) {
        this.editText = editText;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the inner edit text is enabled or disabled; super is not called, so this layout's
        // own enabled state is left as it was.
        editText.setEnabled(enabled);
    }

    public void setError(String error) {
        this.errorMessage = error;

        // Both null and "" count as empty and hide the view, though errorMessage still stores the
        // value; clearing does not reset the line color, which the focus listener sets on the next
        // focus change.
        if (TextUtils.isEmpty(error)) {
            errorShown = false;
            errorView.setVisibility(GONE);
        } else {
            errorShown = true;
            errorView.setVisibility(VISIBLE);
            errorView.setText(error);
            editText.setLineColor(getResources().getColor(R.color.base_error_color));
        }
    }

    public void setFilters(InputFilter[] filters) {
        editText.setFilters(filters);
    }

    public void setHint(String hint) {
        this.hint = hint;
        editText.setHint(hint);
    }

    public void setImeOptions(int imeActionGo) {
        editText.setImeOptions(imeActionGo);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    @Override
    public void setOnTouchListener(OnTouchListener touchListener) {
        editText.setOnTouchListener(touchListener);
    }

    public void setSelection(int position) {
        editText.setSelection(position);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setTextChangedListener(TextWatcher textWatcher) {
        // Adds rather than replaces, so every watcher passed here stays registered alongside the
        // TextChangeWatcher.
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * Carries the text, the error message and errorShown on top of the base view state.
     */
    public static class SavedState extends View.BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator() {

            @Override
            public Object createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public Object[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public String error;
        public boolean errorShown;
        public String text;

        /**
         * Reads in the same order that writeToParcel writes: text, error, then errorShown as one
         * byte, where any non-zero value means true.
         */
        private SavedState(Parcel parcel) {
            super(parcel);
            text = parcel.readString();
            error = parcel.readString();
            errorShown = parcel.readByte() != 0;
        }

        public SavedState(Parcelable state) {
            super(state);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(text);
            dest.writeString(error);
            dest.writeByte((byte) (errorShown ? 1 : 0));
        }
    }
}
