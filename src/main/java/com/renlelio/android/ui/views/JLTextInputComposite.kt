/*
 * Builds a labelled text field from an inflated layout: styled attributes read in the constructor
 * configure an inner EditText, and most other methods forward to that EditText or toggle the
 * label, description, error and disabled-hint views around it. Error state lives in hasError and
 * errorText, which setError and clearError update together with the field background. Instance
 * state is handled only at the composite level: SavedState carries text, error, focus and
 * visibility, while the child views save nothing of their own. The constructor looks up every
 * child before calling setEnabled, setHint and setDescription, which all read those children.
 */
package com.renlelio.android.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.KeyListener
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.lipstick.DottedLineVisibilityListener
import app.lipstick.NotifyMeVisibilityListener
import app.ui.compose2.getColorInt
import app.ui.compose2.getDrawableCompat
import app.ui.compose2.hide
import app.ui.compose2.setVisibleIf
import app.ui.compose2.show
import app.ui.input.TextInputFocusListener
import app.ui.input.TextInputTextWatcher
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.subjects.PublishSubject
import app.shared.main.StyleableAttrs

/**
 * Holds the inflated children as lateinit fields, so nothing may touch them before the constructor
 * has looked them up.
 */
class JLTextInputComposite(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Text color applied by setEnabled when useFloatingHint is false; read from attribute index 1,
     * with jl_black_40 as the fallback.
     */
    var disabledTextColor = 0

    /**
     * True while an error is shown; it is saved and restored so the error view can be rebuilt
     * after recreation.
     */
    var hasError = false

    lateinit var disabledHint: TextView
    lateinit var dottedLine: View
    lateinit var editText: EditText
    lateinit var errorDivider: View
    lateinit var errorField: TextView
    lateinit var textInputLayout: TextView
    lateinit var tvDescription: TextView
    var errorText: String? = null
    /**
     * Copy of the EditText's focus listener, kept so onRestoreInstanceState can reattach it after
     * focusing without notifying it.
     */
    var focusChangeListener: View.OnFocusChangeListener? = null

    /**
     * Label text; the constructor turns a missing attribute into an empty string, and setEnabled
     * reads it to refill the label.
     */
    var hintText: String? = null

    /**
     * Set from attribute 11 (empty when absent), then overwritten with the restored text in
     * onRestoreInstanceState.
     */
    var initialText = ""

    /**
     * Source for subscribeToTextChanges; as a PublishSubject, a subscriber sees only values
     * emitted after it subscribes.
     */
    val textChanges = PublishSubject.create<String>()

    /**
     * Chooses which branch of setEnabled runs; it is true when the attribute is absent.
     */
    var useFloatingHint = false

    init {
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.TextInputComposite, 0, 0)
        val enabled: Boolean
        val description: String?
        val singleLine: Boolean
        val scrollable: Boolean
        val height: Int
        val foreground: Int
        val disabled: Boolean
        val drawableRight: Int
        val tag: String
        // Indices into StyleableAttrs.TextInputComposite
        try {
            hintText = styledAttributes.getString(9)
            enabled = styledAttributes.getBoolean(7, true)
            isFocusable = styledAttributes.getBoolean(8, true)
            useFloatingHint = styledAttributes.getBoolean(0, true)
            disabledTextColor = styledAttributes.getInt(1,
                    context.getColorInt(R.color.jl_black_40))
            description = styledAttributes.getString(5)
            singleLine = styledAttributes.getBoolean(12, true)
            scrollable = styledAttributes.getBoolean(10, false)
            // The default is a dimension resource id, not a pixel size; it is converted when the
            // layout height is set below.
            height = styledAttributes.getResourceId(6,
                    R.dimen.text_input_height)
            initialText = styledAttributes.getString(11) ?: ""
            // -1 marks an absent resource and is checked before setting the foreground and the
            // chevron below.
            foreground = styledAttributes.getResourceId(3, -1)
            disabled = styledAttributes.getBoolean(4, false)
            drawableRight = styledAttributes.getResourceId(2, -1)
            tag = styledAttributes.getString(13) ?: ""
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws; every value
            // has already been copied into a local.
            styledAttributes.recycle()
        }

        // Inflates with this view as parent, so the lookups below search the newly added children.
        inflate(context, R.layout.text_input_layout, this)
        hintText = hintText ?: ""
        textInputLayout = requireViewById(R.id.text_input_layout)
        // in its layout's root: a composite that itself has the id edit_text (the input dialog's) would find itself
        editText = getChildAt(0).requireViewById(R.id.edit_text)
        errorField = requireViewById(R.id.error_field)
        errorDivider = requireViewById(R.id.error_divider)
        dottedLine = requireViewById(R.id.dotted_line)
        disabledHint = requireViewById(R.id.disabled_hint)
        tvDescription = requireViewById(R.id.tv_description)

        editText.tag = tag
        // Sets the listener on the EditText and also stores it in focusChangeListener, so the
        // assignment two lines down reapplies the same instance.
        setOnFocusChangeListenerEditText(TextInputFocusListener(this))
        editText.isFocusable = isFocusable
        editText.onFocusChangeListener = focusChangeListener
        editText.isCursorVisible = true
        editText.isSingleLine = singleLine
        if (scrollable) {
            editText.gravity = Gravity.TOP
        }
        // Relies on the inflated EditText already having layout params; the resource chosen above
        // is converted to pixels here.
        editText.layoutParams.height = resources.getDimensionPixelSize(height)
        editText.setText(initialText)
        if (foreground != -1) {
            editText.foreground = context.getDrawableCompat(foreground)
        }
        if (disabled) {
            editText.inputType = InputType.TYPE_NULL
        }
        // Works as a switch: any resource other than -1 adds the same fixed chevron on the right.
        if (drawableRight != -1) {
            editText.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, R.drawable.ic_chevron_right, 0)
        }
        // Goes through the overridden setEnabled, which needs the child views and hintText that
        // were set above.
        isEnabled = enabled
        setHint(hintText)
        setDescription(description)
        // Added last, so the constructor's own setText does not reach this watcher.
        editText.addTextChangedListener(TextInputTextWatcher(this))
    }

    /**
     * Each call adds another forwarder, and every one of them receives each change; the forwarder
     * is not returned, so it cannot be removed through this class.
     */
    fun addTextChangedCallback(onTextChanged: (CharSequence?, Int, Int, Int) -> Unit) {
        editText.addTextChangedListener(TextChangedForwarder(onTextChanged))
    }

    /**
     * setError also lands here for a null or empty message, so errorText can be empty while
     * hasError is false.
     */
    fun clearError() {
        hasError = false
        errorField.hide()
        errorDivider.hide()
        editText.background = context.getDrawableCompat(R.drawable.background_edit_text)
    }

    /**
     * Focuses the edit text and shows the soft keyboard for it.
     */
    fun showKeyboard() {
        editText.requestFocus()
        val view = editText
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Restores only this view's own entry, matching the freeze below.
     */
    final override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Freezes only this view, so children whose ids repeat in every composite don't collide in the
     * shared container; their state travels in SavedState instead.
     */
    final override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Casts the Disposable returned by subscribe to LambdaObserver; disposing it stops delivery to
     * the consumer.
     */
    @Suppress("UNCHECKED_CAST")
    fun subscribeToTextChanges(observer: Consumer<String>): LambdaObserver<String> {
        return textChanges.subscribe(observer) as LambdaObserver<String>
    }

    fun getOnFocusChangeListenerEditText(): View.OnFocusChangeListener? = focusChangeListener

    /**
     * Returns the contents as a plain String, dropping any spans.
     */
    fun getText(): String {
        return editText.text.toString()
    }

    final override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
        } else {
            // Hands the parent its own wrapped state first, before restoring this view's fields.
            super.onRestoreInstanceState(state.superState)
            val text = state.text
            errorText = state.errorText
            hasError = state.hasError
            // Rebuilds the error text, divider and background before the text is put back.
            if (hasError) {
                setError(errorText)
            }
            initialText = text.toString()
            editText.setText(text)
            visibility = state.visibility
            requestLayout()

            // The listener is detached while focusing so the restored focus does not fire it;
            // afterwards the stored focusChangeListener goes back on.
            if (state.refocus) {
                editText.setOnFocusChangeListener(null)
                editText.requestFocus()
                editText.onFocusChangeListener = focusChangeListener
            }
        }
    }

    /**
     * Captures the text with its spans and whether the EditText holds focus, so restoring can
     * refocus it.
     */
    final override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val text = editText.text
        val refocus = editText.isFocused
        val errorText = this.errorText
        val hasError = this.hasError
        val visibility = visibility
        return SavedState(superState, text, hasError, errorText, refocus, visibility)
    }

    fun setCursorVisible(isCursorVisible: Boolean) {
        editText.isCursorVisible = isCursorVisible
    }

    /**
     * A null or empty value leaves the description view as it was, because this method only ever
     * shows it and never hides it.
     */
    fun setDescription(text: String?) {
        if (!text.isNullOrEmpty()) {
            tvDescription.show()
            tvDescription.text = text
        }
    }

    fun setEditTextClickListener(l: View.OnClickListener?) {
        editText.setOnClickListener(l)
    }

    fun setEditTextHint(hint: String?) {
        editText.hint = hint
    }

    /**
     * With the floating hint, disabling clears the label, passes the dotted line and disabled hint
     * to the visibility helpers, and sets background alpha to 0 so the drawable is not drawn;
     * enabling restores 255. Without it, only the text color and label are set.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
        if (!useFloatingHint) {
            editText.setTextColor(disabledTextColor)
            textInputLayout.text = hintText
        } else {
            textInputLayout.text = if (enabled) hintText else ""

            dottedLine.setVisibleIf(DottedLineVisibilityListener(1, enabled))
            disabledHint.setVisibleIf(NotifyMeVisibilityListener(2, enabled))

            editText.background.alpha = if (enabled) 255 else 0
        }
    }

    /**
     * Stores the message even when it is empty. For example, setError("Required") shows the text
     * and divider and swaps in the error background, while setError(null) goes through clearError.
     */
    fun setError(value: String?) {
        errorText = value
        if (value.isNullOrEmpty()) {
            clearError()
        } else {
            hasError = true
            errorField.show()
            errorField.text = value
            errorDivider.show()
            editText.background = context.getDrawableCompat(R.drawable.background_edit_text_error)
        }
    }

    fun setFilters(filters: Array<InputFilter>?) {
        editText.filters = filters
    }

    /**
     * While the EditText is enabled, the label update is posted to run later on the UI thread; the
     * disabled hint, label visibility and content description change at once, and a null or empty
     * hint hides the label with GONE.
     */
    fun setHint(hint: String?) {
        hintText = hint
        if (editText.isEnabled) {
            post { textInputLayout.text = hint }
        }
        disabledHint.text = hint
        textInputLayout.visibility = if (hint.isNullOrEmpty()) View.GONE else View.VISIBLE
        editText.contentDescription = hintText
    }

    /**
     * ORs the new flags into the current ones, so any bit already set stays set and this call can
     * never clear an option.
     */
    fun setImeOptions(imeOptions: Int) {
        editText.imeOptions = imeOptions or editText.imeOptions
    }

    fun setInputType(type: Int) {
        editText.inputType = type
    }

    fun setKeyListener(keyListener: KeyListener?) {
        editText.keyListener = keyListener
    }

    /**
     * Keeps the field in step with the listener so onRestoreInstanceState can reattach it.
     */
    fun setOnFocusChangeListenerEditText(value: View.OnFocusChangeListener?) {
        editText.onFocusChangeListener = value
        focusChangeListener = value
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(l: View.OnTouchListener) {
        editText.setOnTouchListener(l)
    }

    /**
     * A null text leaves the current contents unchanged.
     */
    fun setText(text: String?) {
        if (text != null) {
            editText.setText(text)
        }
    }

    fun setTextStyle(style: Int) {
        editText.setTextAppearance(style)
    }

    /**
     * Overload that keeps the builder's spans; null is ignored here as well.
     */
    fun setText(text: SpannableStringBuilder?) {
        if (text != null) {
            editText.setText(text)
        }
    }

    companion object {
        /**
         * Read-side comparison for stored flags: 0 reads back as false and any other int as true.
         */
        private const val DEFAULT_FLAGS = 0
    }

    /**
     * writeToParcel and createFromParcel must keep the same field order (parent state, text,
     * hasError, errorText, refocus, visibility), or values land in the wrong slots.
     */
    class SavedState(val parentState: Parcelable?, val text: CharSequence?, val hasError: Boolean, val errorText: String?, val refocus: Boolean, val visibility: Int) : BaseSavedState(parentState), Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(parentState, flags)
            // Writes the CharSequence with its spans; it is read back with CHAR_SEQUENCE_CREATOR.
            TextUtils.writeToParcel(text, out, flags)
            out.writeInt(if (hasError) 1 else 0)
            out.writeString(errorText)
            out.writeInt(if (refocus) 1 else 0)
            out.writeInt(visibility)
        }

        private class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)

            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(
                        parcel.readParcelable(SavedState::class.java.classLoader),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                        parcel.readInt() != DEFAULT_FLAGS, parcel.readString()
                        , parcel.readInt() != DEFAULT_FLAGS, parcel.readInt()
                )
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }
    }
}
