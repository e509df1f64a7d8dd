/*
 * Extends the text view with a boolean read from the use_stroke attribute, saves and restores its
 * visibility across recreation, and treats null text passed to setText as a request to keep the
 * current text. Both constructors read the attribute the same way; the second also passes
 * defStyleAttr so theme defaults apply.
 */
package com.renlelio.android.ui.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.compose2.setHiddenIf
import com.renlelio.android.account_mvvm.presentation.advent_calendar.AdventCalendarCallbacks
import app.shared.main.StyleableAttrs

open class JLTextView : AppCompatTextView {
    /**
     * Set only by the constructors, from use_stroke; false when the attribute is absent.
     */
    var flagFromAttributes = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.JLTextView, 0, 0)
        try {
            this.flagFromAttributes = styledAttributes.getBoolean(R.styleable.JLTextView_use_stroke, this.flagFromAttributes)
        } finally {
            styledAttributes.recycle()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.JLTextView, defStyleAttr, 0)
        try {
            this.flagFromAttributes = styledAttributes.getBoolean(R.styleable.JLTextView_use_stroke, this.flagFromAttributes)
        } finally {
            styledAttributes.recycle()
        }
    }

    final override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            this.visibility = state.visibility
        } else {
            super.onRestoreInstanceState(state)
        }

    }

    /**
     * Wraps the parent's state together with the visibility; on restore, any other state type goes
     * straight to the parent.
     */
    final override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState(), this.visibility)
    }

    /**
     * A null sequence keeps the current text, but the content description is still set to the
     * argument, null included.
     */
    final override fun setText(sequence: CharSequence?, bufferType: TextView.BufferType) {
        if (sequence != null) {
            super.setText(sequence, bufferType)
        }

        this.setContentDescription(sequence)
    }

    /**
     * The helper decides visibility from the raw text before null is turned into an empty string.
     */
    fun setTextOrHideIfEmpty(text: String?) {
        this.setHiddenIf(AdventCalendarCallbacks(text, 12))
        this.setText(text ?: "")
    }

    /**
     * Null is ignored; otherwise TextView routes the call into the override above, which also
     * updates the content description.
     */
    fun setText(text: String?) {
        text?.let {
            super.setText(it)
        }
    }

    /**
     * The parcel holds the parent state and then the visibility, and createFromParcel reads them
     * back in that order.
     */
    class SavedState(val parentState: Parcelable?, val visibility: Int) : BaseSavedState(parentState), Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(this.parentState, flags)
            out.writeInt(this.visibility)
        }

        private class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel.readParcelable<Parcelable>(SavedState::class.java.classLoader), parcel.readInt())
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }
    }
}
