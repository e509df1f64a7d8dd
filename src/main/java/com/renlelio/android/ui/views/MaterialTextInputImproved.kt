/*
 * A labelled text field built from an inflated layout: a label, an inner EditText, an error
 * message with a divider, a dotted line and hint used when disabled, and a description line. The
 * init block reads styled attributes into the private fields, inflates the layout, looks up the
 * child views, configures the EditText, and then applies the enabled style, hint and description
 * in that order. Most public setters forward straight to the inner EditText, while setError and
 * clearError swap its background and show or hide the error views. Instance state is saved only by
 * this container, through ViewState, which holds the text, focus, error and visibility.
 */
package com.renlelio.android.ui.views

import a0.StringUtils
import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.renlelio.android.R
import h4.BundleUtils
import sp.EditTextWatcher
import sp.FocusChangeHandler
import sp.HintPoster
import ws.ValueHolder

class MaterialTextInputImproved(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Holds String values through ValueHolder; nothing else in this class reads or writes it.
     */
    private val valueHolder = ValueHolder<String>()

    /**
     * Stored by setOnFocusChangedForEditTextListener; no other member of this class reads it.
     */
    private var focusListener: EditTextFocusListener? = null
    /**
     * Initial text taken from the mei_text attribute, or "" when it is absent;
     * onRestoreInstanceState overwrites it with the restored text.
     */
    private var text: String = ""

    private var hint: String? = null
    private var enabled: Boolean = false
    private var useDisabledStyle: Boolean = false
    /**
     * Read with getInt, so the attribute is taken as a raw colour int; the default is the resolved
     * mid_grey colour, not a resource id.
     */
    private var disabledTextColor: Int = 0
    private var description: String? = null
    private var singleLine: Boolean = false
    private var gravityTop: Boolean = false
    /**
     * A dimension resource id, not pixels; init converts it with getDimensionPixelSize, so the
     * default gutter_four must stay a dimen resource.
     */
    private var editTextHeightRes: Int = 0
    /**
     * -1 means no attribute was given; init then leaves the EditText foreground untouched.
     */
    private var foregroundRes: Int = 0
    private var readOnly: Boolean = false
    /**
     * -1 means no end drawable; any other id is set as the right compound drawable of the
     * EditText.
     */
    private var drawableRes: Int = 0
    private var hasError: Boolean = false
    private var error: String? = null

    /**
     * Kept in a field so onRestoreInstanceState can detach it while restoring focus and then
     * attach the same instance again.
     */
    lateinit var onFocusChangeListenerEditText: View.OnFocusChangeListener

    private lateinit var textInputLayout: TextView
    private lateinit var editText: EditText
    private lateinit var errorField: TextView
    private lateinit var errorDivider: View
    private lateinit var dottedLine: View
    private lateinit var disabledHint: TextView
    private lateinit var tvDescription: TextView

    init {
        // Passing 0 for both defStyleAttr and defStyleRes means no default style is applied, so
        // only the XML attributes and the fallbacks below are used.
        context.theme.obtainStyledAttributes(attrs, BundleUtils.declareStyleable, DEFAULT_STATE, DEFAULT_STATE)
            .run {
                try {
                    hint = getString(R.styleable.MaterialEditTextImproved_mei_hint)
                    enabled =
                        getBoolean(R.styleable.MaterialEditTextImproved_mei_enabled, true)
                    // This sets the container's own focusability; init later copies it onto the
                    // inner EditText.
                    isFocusable = getBoolean(
                        R.styleable.MaterialEditTextImproved_mei_focusable,
                        true
                    )
                    useDisabledStyle =
                        getBoolean(R.styleable.MaterialEditTextImproved_mei_useDisabledStyle, true)
                    disabledTextColor =
                        getInt(
                            R.styleable.MaterialEditTextImproved_mei_disabledTextColor,
                            ContextCompat.getColor(
                                context,
                                R.color.mid_grey
                            )
                        )
                    description = getString(R.styleable.MaterialEditTextImproved_mei_description)
                    singleLine =
                        getBoolean(R.styleable.MaterialEditTextImproved_mei_singleLine, true)
                    gravityTop = getBoolean(R.styleable.MaterialEditTextImproved_mei_gravityTop, false)
                    editTextHeightRes = getResourceId(R.styleable.MaterialEditTextImproved_mei_editTextHeight, R.dimen.gutter_four)
                    text = getString(R.styleable.MaterialEditTextImproved_mei_text) ?: ""
                    foregroundRes = getResourceId(R.styleable.MaterialEditTextImproved_mei_foreground, -1)
                    readOnly = getBoolean(R.styleable.MaterialEditTextImproved_mei_readonly, false)
                    drawableRes =
                        getResourceId(R.styleable.MaterialEditTextImproved_mei_drawable, -1)
                } finally {
                    // The TypedArray has to be recycled even if a read throws, hence the finally
                    // block.
                    recycle()
                }
            }

        ViewGroup.inflate(context, R.layout.material_edit_text_improved, this)
        // setEnabled reads hint as the label text, so it is turned into "" here, before isEnabled
        // = enabled runs.
        if (hint == null) {
            hint = ""
        }
        textInputLayout = findViewById(R.id.text_input_layout)
        editText = findViewById(R.id.edit_text)
        errorField = findViewById(R.id.error_field)
        errorDivider = findViewById(R.id.error_divider)
        dottedLine = findViewById(R.id.dotted_line)
        disabledHint = findViewById(R.id.disabled_hint)
        tvDescription = findViewById(R.id.tvDescription)
        onFocusChangeListenerEditText = FocusChangeHandler(this)
        editText.apply {
            isFocusable = this@MaterialTextInputImproved.isFocusable
            onFocusChangeListener = onFocusChangeListenerEditText
            setCursorVisible(true)
            isSingleLine = singleLine
            if(gravityTop) {
                gravity = Gravity.TOP
            }
            // The EditText gets a fixed pixel height from the resource; for example, a dimen of
            // 32dp on a 2x screen gives 64 px.
            layoutParams.height = resources.getDimensionPixelSize(editTextHeightRes)
            setText(this@MaterialTextInputImproved.text)
            if (foregroundRes != -1) {
              foreground = ContextCompat.getDrawable(context, foregroundRes)
            }
            if (readOnly) {
                // TYPE_NULL makes the field read-only by giving it no input type; a later
                // setInputType call replaces it.
                inputType = InputType.TYPE_NULL
            }
            if (drawableRes != -1) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
            }
        }

        // applies the enabled/disabled styles
        isEnabled = enabled

        // Runs after isEnabled is set, because setHint only posts HintPoster when the EditText is
        // already enabled.
        setHint(hint)
        setDescription(description)
        // Added last, so the setText calls made earlier in init happen before this watcher is
        // attached.
        editText.addTextChangedListener(EditTextWatcher(this))
    }

    /**
     * A null or empty error (as judged by StringUtils.isNullOrEmpty) clears the error state; any
     * other text shows the message, shows the divider and gives the EditText the error border.
     */
    fun setError(error: String?) {
        this.error = error
        if (StringUtils.isNullOrEmpty(error)) {
            clearError()
        } else {
            hasError = true

            errorField.apply {
                visibility = View.VISIBLE
                text = error
            }

            errorDivider.visibility = View.VISIBLE

            editText.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.edit_text_border_error
                )
        }
    }

    /**
     * Resetting the background also replaces the drawable whose alpha setEnabled changes, so after
     * clearing, the new border starts at its default alpha.
     */
    private fun clearError() {
        hasError = false

        errorField.visibility = View.GONE

        errorDivider.visibility = View.GONE

        editText.background =
            ContextCompat.getDrawable(context, R.drawable.edit_text_border)
    }

    fun setEditTextClickListener(listener: View.OnClickListener?) = editText.setOnClickListener(listener)

    /**
     * SHOW_IMPLICIT asks for the soft keyboard only as an implicit request, after focus has moved
     * to the EditText.
     */
    fun showKeyboard() {
        editText.requestFocus()
        val view: View = editText
        view.requestFocus()
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(l: View.OnTouchListener) {
        editText.setOnTouchListener(l)
    }

    /**
     * Freezing only this view keeps the child EditText from saving state under its own id. Several
     * of these widgets on one screen would share child ids and restore each other's text; this
     * container's ViewState carries the text instead.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val myState = ViewState(superState)
        myState.text = editText.text
        myState.focused = editText.isFocused
        myState.error = error
        myState.hasError = hasError
        myState.visibility = visibility
        return myState
    }

    /**
     * Any state that is not a ViewState is passed to the superclass unchanged, and nothing is
     * restored for the children.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is ViewState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        text = state.text.toString()
        editText.setText(state.text)
        error = state.error
        hasError = state.hasError

        if (hasError) {
            // setError rebuilds the error visuals from the restored message, because those views
            // are not saved themselves.
            setError(error)
        }
        visibility = state.visibility
        requestLayout()

        if (state.focused) {
            // The focus listener is detached while focus is restored, so FocusChangeHandler is not
            // called for this restore and is attached again right after.
            editText.onFocusChangeListener = null
            editText.requestFocus()
            editText.onFocusChangeListener = onFocusChangeListenerEditText
        }
    }

    /**
     * Reads the live EditText content, not the text field, which init and restore set but typing
     * does not update.
     */
    fun getText(): String = editText.text.toString()

    fun setText(text: String?) {
        // A null argument is ignored instead of clearing the field; pass "" to empty it.
        if (text != null) editText.setText(text)
    }

    fun setHint(hint: String?) {
        this.hint = hint

        if (editText.isEnabled) {
            // The hint is set through a posted HintPoster, so the change takes effect on a later
            // pass of the message queue, not during this call.
            post(HintPoster(this, hint))
        }

        disabledHint.text = hint
        // The label is hidden when the hint is null or empty and shown otherwise.
        textInputLayout.visibility = if (StringUtils.isNullOrEmpty(hint)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        editText.contentDescription = this.hint
    }

    fun setText(text: SpannableStringBuilder?) {
        if(text != null)
            editText.setText(text)
    }

    /**
     * When useDisabledStyle is true, disabling blanks the label, shows the dotted line and the
     * disabled hint, and makes the EditText background fully transparent (alpha 0); enabling
     * reverses all four steps. When it is false, only the text colour and label text are set.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
        if(!useDisabledStyle) {
            editText.setTextColor(disabledTextColor)
            textInputLayout.text = hint
        } else {
            textInputLayout.text = if(enabled) hint else ""
            dottedLine.visibility = if(enabled) View.GONE else View.VISIBLE
            disabledHint.visibility = if(!enabled) View.VISIBLE else View.GONE
            editText.background.alpha = if(enabled) 255 else 0
        }
    }

    fun setCursorVisible(visible: Boolean) {
        editText.isCursorVisible = visible
    }

    fun setInputType(type: Int) {
        editText.inputType = type
    }

    fun setImeOptions(options: Int) {
        // The flags are ORed into the existing ones, so this can add IME options but never remove
        // them; for example, IME_FLAG_NO_EXTRACT_UI on top of IME_ACTION_DONE keeps both.
        editText.imeOptions = editText.imeOptions or options
    }

    fun setFilters(filters: Array<InputFilter>?) {
        editText.filters = filters
    }

    fun setKeyListener(listener: KeyListener?) {
        editText.keyListener = listener
    }

    fun setTextChangedListener(watcher: TextWatcher?) {
        // Adds the watcher next to the ones already attached, including the EditTextWatcher from
        // init; it does not replace them.
        editText.addTextChangedListener(watcher)
    }

    fun setDescription(description: String?) {
        // An empty or null description leaves the view as it is, so a description already shown
        // stays visible.
        if(!StringUtils.isNullOrEmpty(description)) {
            tvDescription.visibility = View.VISIBLE
            tvDescription.text = description
        }
    }

    /**
     * Sets the EditText's own placeholder hint, separate from the label text that setHint manages.
     */
    fun setEditTextHint(hint: String?) {
        editText.hint = hint
    }

    fun setOnFocusChangedForEditTextListener(listener: EditTextFocusListener?) {
        focusListener = listener
    }

    /**
     * writeToParcel and the Parcel constructor must use the same field order (text, error,
     * hasError, focused, visibility), or the restored values get mixed up.
     */
    internal class ViewState : BaseSavedState {
        var text: CharSequence? = null
        var focused: Boolean = false
        var error: String? = null
        var hasError: Boolean = false
        var visibility: Int = 0

        constructor(parcelable: Parcelable?) : super(parcelable)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            TextUtils.writeToParcel(text, out, flags)
            out.writeString(error)
            // A Boolean is written as one byte: 1 for true, 0 for false; the reader treats any
            // nonzero byte as true.
            out.writeByte((if (hasError) 1 else 0).toByte())
            out.writeByte((if (focused) 1 else 0).toByte())
            out.writeInt(visibility)
        }

        constructor(parcel: Parcel) : super(parcel) {
            text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            error = parcel.readString()
            hasError = parcel.readByte().toInt() != 0
            focused = parcel.readByte().toInt() != 0
            visibility = parcel.readInt()
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ViewState> {
                override fun createFromParcel(input: Parcel): ViewState {
                    return ViewState(input)
                }

                override fun newArray(size: Int): Array<ViewState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    interface EditTextFocusListener {
        fun onFocusChanged(hasFocus: Boolean)
    }

    companion object {
        /**
         * Used as both the default style attribute and the default style resource in init; 0 means
         * no default style.
         */
        const val DEFAULT_STATE = 0
    }
}
