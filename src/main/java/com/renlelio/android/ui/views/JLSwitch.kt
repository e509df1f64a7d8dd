package com.renlelio.android.ui.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.SwitchCompat
import app.ui.compose2.getColorInt
import app.ui.compose2.hide
import app.ui.compose2.show

/**
 * View comprising an optional label and a [SwitchCompat].
 * You can set the text (on the switch) and hint (label).
 * You can also decide if there is a divider at the end of the view.
 */
class JLSwitch : FrameLayout {

    private lateinit var switchCompat: SwitchCompat
    private lateinit var textHint: TextView
    private lateinit var divider: View
    /**
     * These hold colour resource ids, not colour ints; -1 means the attribute was absent and
     * setEnabled uses its default.
     */
    private var enabledTextColor = -1
    private var disabledTextColor = -1
    private var dividerVisible = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
        applyAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
        applyAttributes(context, attrs, defStyleAttr)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.JLSwitch,
            defStyleAttr,
            0)

        var textRes = -1
        var text = ""
        var hintRes = -1
        var textColorRes = -1
        var withSingleLine = true

        try {
            with(typedArray) {
                textRes = getResourceId(R.styleable.JLSwitch_text, -1)
                text = getString(R.styleable.JLSwitch_text) ?: ""

                hintRes = getResourceId(R.styleable.JLSwitch_hint, -1)
                textColorRes = getResourceId(R.styleable.JLSwitch_textColor, -1)
                enabledTextColor = getResourceId(R.styleable.JLSwitch_textEnabledColor, -1)
                disabledTextColor = getResourceId(R.styleable.JLSwitch_textDisabledColor, -1)
                dividerVisible = getBoolean(R.styleable.JLSwitch_hasDivider, dividerVisible)
                withSingleLine = getBoolean(R.styleable.JLSwitch_singleLine, true)
            }
        } finally {
            // Recycled in finally so the array is returned even if a read throws.
            typedArray.recycle()
        }

        // A string resource wins over a literal; with neither, the switch gets an empty string.
        if (textRes != -1) setText(textRes) else setText(text)

        // Without a hint attribute the label is hidden, not left empty.
        if (hintRes == -1) textHint.hide() else {
            textHint.show()
            setHint(hintRes)
        }

        // Falls back to the default switch text colour resource
        switchCompat.setTextColor(context.getColorInt(if (textColorRes == -1) R.color.jl_switch_color else textColorRes))

        divider.visibility = if (dividerVisible) View.VISIBLE else View.GONE

        switchCompat.setSingleLine(withSingleLine)
    }

    /**
    *   Initial setup once view is inflated
    */
    private fun initViews() {
        // Inflates into this layout, so the lookups below find the children.
        View.inflate(context, R.layout.jl_view_switch, this)

        switchCompat = requireViewById(R.id.jl_switch_switch)

        textHint = requireViewById(R.id.jl_switch_textHint)
        // Ids from the shared layout would repeat across several JLSwitch instances in one screen;
        // fresh ids keep their saved view state apart.
        textHint.id = View.generateViewId()

        divider = requireViewById(R.id.jl_switch_divider)
        divider.id = View.generateViewId()

        // Repeats click onto the switch to ensure accessibility passes talkback label of view.
        setOnClickListener { switchCompat.performClick() }
    }

    /**
     * Kept so silent updates and state restore can re-attach the same listener after detaching it.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The stored reference is kept so the listener is still re-attached after the view is reattached.
    }

    /**
    *   Restores the checked state without notifying the listener.
    */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // The listener is detached while the restored value is set, so restoring state never looks
        // like a user toggle.
        switchCompat.setOnCheckedChangeListener(null)
        switchCompat.isChecked = state.checked
        switchCompat.setOnCheckedChangeListener(checkedChangeListener)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, switchCompat.isChecked)
    }

    class SavedState internal constructor(val parentState: Parcelable?, val checked: Boolean) :
            BaseSavedState(parentState) {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {

                // Reads in the same order writeToParcel writes: parent state first, then the
                // checked flag as an int (1 on, 0 off).
                override fun createFromParcel(parcel: Parcel) = SavedState(
                        parcel.readParcelable(SavedState::class.java.classLoader),
                        parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }

        /**
         * Keep this write order in step with createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(parentState, flags)
            dest.writeInt(if (checked) 1 else 0)
        }
    }

    /**
    * Ignores touches while the [SwitchCompat] is disabled.
    */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (switchCompat.isEnabled) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    fun setChecked(checked: Boolean) {
        switchCompat.isChecked = checked
    }

    /**
     * Sets enabled. Enables Switch, sets text color. Disables Switch, sets text color to inform.
     */
    override fun setEnabled(enabled: Boolean) {
        // Default hint text colour resource
        val color = R.color.color
        if (enabled) {
            textHint.setTextColor(context.getColorInt(if (enabledTextColor == -1) color else enabledTextColor))
            switchCompat.isEnabled = true
            switchCompat.alpha = 1f
        } else {
            textHint.setTextColor(context.getColorInt(if (disabledTextColor == -1) color else disabledTextColor))
            switchCompat.isEnabled = false
            switchCompat.alpha = 0.4f
        }
    }

    /**
    * Sets the hint text.
    * @param textRes resource ID.
    */
    fun setHint(@StringRes textRes: Int) {
        textHint.setText(textRes)
    }

    /**
     * Ids set through this method land on the inner switch, so lookups by that id return the
     * SwitchCompat rather than this layout.
     */
    override fun setId(id: Int) {
        switchCompat.setId(id)
    }

    /**
    * Sets if the Switch is on (but doesn't rise event).
    * @param isOn Whether the Switch should be on.
    */
    fun setIsOnSilent(isOn: Boolean) {
        switchCompat.setOnCheckedChangeListener(null)
        switchCompat.isChecked = isOn
        switchCompat.setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
    * Sets if the Switch is on (and rises event).
    * @param isOn Whether the Switch should be on.
    */
    fun setOn(isOn: Boolean) {
        // CompoundButton calls the listener only when the value actually changes.
        switchCompat.isChecked = isOn
    }

    /**
     * Stored as well as set, so setIsOnSilent and restore can put it back.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
        switchCompat.setOnCheckedChangeListener(listener)
    }

    /**
    * Sets the text shown on the switch.
    * @param text Text to show.
    */
    fun setText(text: CharSequence) {
        switchCompat.text = text
    }

    /**
     * Sets the style for the switch (ie typography).
     * @param textStyle int
     */
    fun setTextStyle(@StyleRes textStyle: Int) {
        switchCompat.setTextAppearance(textStyle)
    }


    /**
     * Sets the visibility of the divider underneath view.
     * Default is set by the view's divider attribute.
     * @param withDivider
     */
    fun setWithDivider(withDivider: Boolean) {
        divider.visibility = if (withDivider) View.VISIBLE else View.GONE
    }

    /**
    * Sets the text shown on the switch.
    * @param text Text resource ID; -1 is ignored.
    */
    fun setText(@StringRes text: Int) {
        // -1 is the "not set" value used by applyAttributes.
        if (text == -1) return
        switchCompat.setText(text)
    }
}
