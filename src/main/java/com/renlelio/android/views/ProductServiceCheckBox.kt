/*
 * A composite row that pairs a checkbox with a title, a price, a collapsible description and a
 * check-state note. Tapping the chevron flips descriptionOpen, whose setter calls
 * updateDescription to show or hide the description and the shared gutter and then tell the
 * open-state listener. Both description texts go through textViewLinkUtils with whatever link
 * callback is stored at that moment, so setLinkClickCallback must come before setDescription or
 * setCheckStateDescription. The open and checked flags survive recreation through SavedState, and
 * the stored check listener is held back while the checked state is restored.
 */
package com.renlelio.android.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.ButterKnife

import ch.NetworkPreferencesManager

import com.renlelio.android.JLApplication
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLTextView

import java.util.Locale

import tf.CallbackQueue
import tf.LinkClick
import tf.ServicePrice
import tf.TextViewLinkUtils

import z5.ViewAnimations

import aq.ViewUtils

open class ProductServiceCheckBox(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private var descriptionOpenListener: DescriptionOpenStateListener? = null
    lateinit var checkbox: CheckBox
    lateinit var checkbox_title: JLTextView
    lateinit var chevron: ImageView
    lateinit var checkbox_description: JLTextView
    lateinit var warranty_gutter: View
    lateinit var check_state_description: JLTextView
    lateinit var textViewLinkUtils: TextViewLinkUtils
    private var linkClickCallback: LinkClick.Callback? = null
    private var checkListener: CompoundButton.OnCheckedChangeListener? = null
    /**
     * Cleared when the view leaves the window.
     */
    private val disposables = CallbackQueue()
    /**
     * Every assignment runs updateDescription, even one that repeats the current value, so the
     * listener is told again each time.
     */
    var descriptionOpen: Boolean = false
        @JvmName("setDescriptionOpen")
        set(value) {
            field = value
            updateDescription()
        }

    init {
        ViewGroup.inflate(context, R.layout.view_product_service, this)
        checkbox = findViewById(R.id.checkbox)
        checkbox_title = findViewById(R.id.checkbox_title)
        chevron = findViewById(R.id.chevron)
        val priceView: JLTextView = findViewById(R.id.price)
        checkbox_description = findViewById(R.id.checkbox_description)
        warranty_gutter = findViewById(R.id.warranty_gutter)
        check_state_description = findViewById(R.id.check_state_description)
        ButterKnife.bind(this, this)
        // The application component is cast to NetworkPreferencesManager, and a ClassCastException
        // follows if it is another type; the link helper comes from its provider.
        val networkManager = JLApplication.Companion.component() as NetworkPreferencesManager
        textViewLinkUtils = networkManager.textViewLinkUtilsProvider.get()
        // Each tap toggles the flag, and the setter then refreshes the views.
        chevron.setOnClickListener { descriptionOpen = !descriptionOpen }
    }

    /**
     * Free prices are matched numerically, while every other price keeps the caller's exact text:
     * "0.00" parses to 0.0 and shows the upper-cased free string, "4.99" is passed unchanged into
     * price_format, and "abc" throws NumberFormatException, which is logged before falling back to
     * price_format.
     */
    fun setPrice(price: String) {
        val context = context
        val priceTextView: TextView = findViewById(R.id.price)
        try {
            val value = price.toDouble()
            if (value == 0.0) {
                priceTextView.text = context.getString(R.string.free).uppercase(Locale.getDefault())
            } else {
                priceTextView.text = context.getString(R.string.price_format, price)
            }
        } catch (e: NumberFormatException) {
            Log.d(ServicePrice::class.java.simpleName, "not parsable service price", e)
            priceTextView.text = context.getString(R.string.price_format, price)
        } catch (e: NullPointerException) {
            Log.d(ServicePrice::class.java.simpleName, "not parsable service price", e)
            priceTextView.text = context.getString(R.string.price_format, price)
        }
    }

    /**
     * When open, the chevron turns to 0 degrees and the description and gutter appear. When
     * closed, the chevron turns to 180 degrees and the description hides, but the gutter stays
     * while the check-state note is visible because both texts share it.
     */
    fun updateDescription() {
        if (descriptionOpen) {
            ViewAnimations.rotate(chevron, 0f)
            checkbox_description.visibility = View.VISIBLE
            warranty_gutter.visibility = View.VISIBLE
        } else {
            ViewAnimations.rotate(chevron, 180f)
            checkbox_description.visibility = View.GONE

            if (check_state_description.visibility != View.VISIBLE) {
                warranty_gutter.visibility = View.GONE
            }
        }

        // This is called on every refresh, including the one made during state restore.
        descriptionOpenListener?.onDescriptionOpenStateChanged(descriptionOpen)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    public override fun onRestoreInstanceState(state: Parcelable) {
        // Any other state type goes straight to the superclass, and the local flags are left
        // unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // The setter also refreshes the description views.
        descriptionOpen = state.descriptionOpen

        // Detaching the listener stops the restored checked value from reaching the client as a
        // user change; the stored listener, possibly null, is attached again afterwards.
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = state.checked
        checkbox.setOnCheckedChangeListener(checkListener)
    }

    public override fun onSaveInstanceState(): Parcelable {
        val parcelable: Parcelable? = super.onSaveInstanceState()
        val savedState = SavedState(parcelable)
        savedState.descriptionOpen = descriptionOpen
        savedState.checked = checkbox.isChecked
        return savedState
    }

    /**
     * An empty string hides both the note and the gutter, even while the description is open.
     */
    fun setCheckStateDescription(description: String) {
        if (TextUtils.isEmpty(description)) {
            check_state_description.visibility = View.GONE
            warranty_gutter.visibility = View.GONE
        } else {
            check_state_description.visibility = View.VISIBLE
            warranty_gutter.visibility = View.VISIBLE
            // This uses the link callback stored at the time of the call, so a callback set later
            // does not apply here.
            textViewLinkUtils.setLinkText(check_state_description, description, linkClickCallback)
            ViewUtils.setUpLinks(check_state_description)
        }
    }

    fun setChecked(on: Boolean) {
        checkbox.isChecked = on
    }

    fun setDescription(description: String) {
        textViewLinkUtils.setLinkText(checkbox_description, description, linkClickCallback)
        ViewUtils.setUpLinks(checkbox_description)
    }

    fun setLinkClickCallback(linkClickCallback: LinkClick.Callback?) {
        this.linkClickCallback = linkClickCallback
    }

    fun setOnCheckListener(onCheckListener: CompoundButton.OnCheckedChangeListener) {
        // Kept in a field so onRestoreInstanceState can attach it again after the silent restore.
        checkListener = onCheckListener
        checkbox.setOnCheckedChangeListener(onCheckListener)
    }

    @JvmName("setOnDescriptionOpenStateChangedListener")
    fun setOnDescriptionOpenStateChangedListener(onDescriptionOpenStateListener: DescriptionOpenStateListener) {
        descriptionOpenListener = onDescriptionOpenStateListener
    }

    @JvmName("setTitle")
    fun setTitle(title: String?) {
        checkbox_title.text = title
    }

    /**
     * The two flags are written to the parcel as single bytes, open first and then checked, and
     * the Parcel constructor must read them back in that same order.
     */
    class SavedState : BaseSavedState {
        var descriptionOpen = false
        var checked = false

        constructor(superState: Parcelable?) : super(superState)
        private constructor(`in`: Parcel) : super(`in`) {
            // Any nonzero byte counts as true.
            descriptionOpen = `in`.readByte().toInt() != 0
            checked = `in`.readByte().toInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte(if (descriptionOpen) 1.toByte() else 0.toByte())
            out.writeByte(if (checked) 1.toByte() else 0.toByte())
        }

        companion object {
            @JvmField
            val CREATOR: Creator<SavedState?> = object : Creator<SavedState?> {
                override fun createFromParcel(`in`: Parcel): SavedState? {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    interface DescriptionOpenStateListener {
        fun onDescriptionOpenStateChanged(open: Boolean)
    }

}
