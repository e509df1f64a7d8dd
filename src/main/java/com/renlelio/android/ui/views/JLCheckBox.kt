/*
 * A ConstraintLayout that inflates the jl_checkbox layout, fills in the title, description and
 * error text from attributes, and wraps the inner CheckBox. Every check change goes through
 * internalCheckListener, which calls CheckedChangeListener(this) first and then the optional
 * caller listener. setChecked(true) hands a visible error message to a CallbackQueue for display,
 * and detaching clears that queue and the caller listener. The checked state is saved and restored
 * through SavedState, with the listener removed during restore.
 */
package com.renlelio.android.ui.views

import android.content.Context
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.renlelio.android.R
import feedback.CallbackQueue
import support.CheckedChangeListener

class JLCheckBox : ConstraintLayout {

    companion object {
        const val DEFAULT_VALUE = 0;
    }

    private lateinit var checkBox: CheckBox
    private lateinit var checkboxTitle: TextView
    private lateinit var checkboxDescription: TextView
    private lateinit var tvErrorMessage: TextView

    private var title: String? = null
    private var description: String? = null
    private var errorMessage: String? = null

    private var errorPresenter: CallbackQueue? = null
    private var onCheckListener: CompoundButton.OnCheckedChangeListener? = null
    private val supportCheckListener: CompoundButton.OnCheckedChangeListener = CheckedChangeListener(this)
    /**
     * Internal handling always runs before the caller's listener, and only one caller listener is
     * kept.
     */
    private var internalCheckListener: CompoundButton.OnCheckedChangeListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                supportCheckListener.onCheckedChanged(buttonView, isChecked)
                onCheckListener?.onCheckedChanged(buttonView, isChecked)
            }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        val theme = context.theme.obtainStyledAttributes(
                attrs, R.styleable.JLCheckbox, 0, 0)

        try {
            // The attributes are read by index in R.styleable.JLCheckbox.
            title = theme.getString(2)
            description = theme.getString(0)
            errorMessage = theme.getString(1)
        } finally {
            theme.recycle()
        }

        // Inflation must come before the findViewById calls below, or they return null.
        inflate(context, R.layout.jl_checkbox, this)

        errorPresenter = CallbackQueue()

        val checkBox: CheckBox = findViewById(R.id.checkbox)
        this.checkBox = checkBox
        this.checkboxTitle = findViewById<TextView>(R.id.checkbox_title)
        val checkboxDescription: TextView = findViewById(R.id.checkbox_description)
        this.checkboxDescription = checkboxDescription
        val tvErrorMessage: TextView = findViewById(R.id.tvErrorMessage)
        this.tvErrorMessage = tvErrorMessage

        // A missing title or error attribute shows empty text.
        this.checkboxTitle.text = title ?: ""

        checkboxTitle.paintFlags = checkboxTitle.paintFlags or (Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG or Paint.DEV_KERN_TEXT_FLAG)

        setDescription(description)

        // The description's flags are built from the title's flags, not from its own.
        checkboxDescription.paintFlags = checkboxTitle.paintFlags or (Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG or Paint.DEV_KERN_TEXT_FLAG)

        this.tvErrorMessage.text = errorMessage ?: ""

        // The listener is attached last, so setting up the views fires no callbacks.
        checkBox.setOnCheckedChangeListener(internalCheckListener)
    }

    /**
     * The message is shown only when the error view is VISIBLE and the root view is a ViewGroup.
     * Otherwise nothing happens.
     */
    fun showErrorIfVisible() {
        val rootView = rootView
        if (rootView is ViewGroup) {
            if (tvErrorMessage.visibility == View.VISIBLE) {
                errorPresenter?.show(tvErrorMessage, rootView)
            }
        }

    }

    fun isChecked(): Boolean {
        return checkBox.isChecked
    }

    fun setOnCheckListener(onCheckListener: CompoundButton.OnCheckedChangeListener) {
        this.onCheckListener = onCheckListener
    }

    /**
     * The caller listener and queued error displays are dropped before the superclass detaches.
     */
    override fun onDetachedFromWindow() {
        onCheckListener = null
        errorPresenter?.clear()
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // This assumes the state came from onSaveInstanceState here. Any other Parcelable fails
        // the cast.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        // Removing the listener during restore keeps the restored value from notifying either
        // listener.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = savedState.checked
        checkBox.setOnCheckedChangeListener(internalCheckListener)

    }

    override fun onSaveInstanceState(): Parcelable? {
        val ss = SavedState(super.onSaveInstanceState())
        ss.checked = checkBox.isChecked
        return ss
    }


    /**
     * Both branches fire internalCheckListener when the value actually changes. Only checking also
     * tries to show the error.
     */
    fun setChecked(checked: Boolean) {
        if (checked) {
            checkBox.isChecked = true
            showErrorIfVisible()
        } else {
            checkBox.isChecked = false
        }
    }

    fun setClickableTitle(title: CharSequence) {
        checkboxTitle.setLinkTextColor(ContextCompat.getColor(checkboxTitle.context, R.color.blue_1))
        checkboxTitle.text = title
        checkboxTitle.setLinksClickable(true)
        // LinkMovementMethod makes link spans in the title respond to taps, in the colour blue_1.
        checkboxTitle.movementMethod = LinkMovementMethod.getInstance()
    }


    fun setDescription(description: String?) {
        // Null, empty or whitespace-only text hides the description entirely.
        if (description == null || description.isNullOrBlank()) {
            checkboxDescription.visibility = View.GONE
        } else {
            checkboxDescription.text = description
            checkboxDescription.visibility = View.VISIBLE
        }
    }

    fun setTitle(title: String) {
        checkboxTitle.text = title
    }

    /**
     * Stores the checked flag as one byte. Naming the companion CREATOR produces the static field
     * that Parcelable requires.
     */
    internal class SavedState : View.BaseSavedState {
        var checked: Boolean = false

        constructor(superState: Parcelable?) : super(superState)

        private constructor(`in`: Parcel) : super(`in`) {
            this.checked = `in`.readByte().toInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte((if (this.checked) 1 else 0).toByte())
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(`in`: Parcel): SavedState {
                return SavedState(`in`)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
