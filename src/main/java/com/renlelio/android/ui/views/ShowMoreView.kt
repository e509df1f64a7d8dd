/*
 * A layout holding one button that switches between an open and a closed state, changing its label
 * and chevron icon to match. A click runs the shared toggle routine, which inverts isOpen and then
 * redraws the label and icon. setState reuses that routine and is the only path that calls
 * onStateChanged, so clicks on the button do not fire it. On save the open flag is written into a
 * SavedState parcel. On restore the label and icon are redrawn directly, without firing the
 * callback.
 */
package com.renlelio.android.ui.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renlelio.android.R
import com.renlelio.android.ui.views.joyfully_bold.JLButton
import app.ui.compose2.getDrawableCompat

class ShowMoreView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    var onStateChanged: (isOpen: Boolean) -> Unit = DEFAULT_STATE

    /**
     * Writing this property directly does not redraw the button; setState keeps the label and icon
     * in step.
     */
    var isOpen: Boolean = false

    private val openLabel = R.string.api_show_less
    private val closedLabel = R.string.api_show_more
    private val closedIcon = R.drawable.ic_chevron_down_round_dark
    private val openIcon = R.drawable.ic_chevron_up_round_dark
    private val toggleButton: JLButton

    companion object {
        private val DEFAULT_STATE: (Boolean) -> Unit = { }

        private fun toggle(view: ShowMoreView) {
            // The flag is inverted first, so the label and icon chosen below match the new state.
            view.isOpen = view.isOpen.not()

            val stringResId = if (view.isOpen) view.openLabel else view.closedLabel
            view.toggleButton.setText(stringResId)
            view.updateIcon()
        }
    }

    init {
        inflate(context, R.layout.view_show_more, this)
        toggleButton = requireViewById(R.id.toggleButton)

        toggleButton.setOnClickListener { toggle(this) }
    }

    private fun updateIcon() {
        val drawableResId = if (isOpen) openIcon else closedIcon
        val icon = context.getDrawableCompat(drawableResId)
        toggleButton.setIcon(icon)
    }

    fun setState(isOpen: Boolean) {
        // nothing to do when the state is already set
        if (isOpen == this.isOpen) return
        // Stores the opposite value so that toggle flips it back to the requested one and redraws.
        // For example, requesting true stores false, and toggle then sets true with the show-less
        // label.
        this.isOpen = isOpen.not()
        toggle(this)
        onStateChanged(this.isOpen)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, isOpen)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)

        // Sets the flag and redraws without toggle, so onStateChanged is not called during
        // restore.
        isOpen = state.isOpen
        toggleButton.setText(if (isOpen) openLabel else closedLabel)
        updateIcon()
    }

    private class SavedState : View.BaseSavedState {
        val savedSuperState: Parcelable?
        val isOpen: Boolean

        constructor(superState: Parcelable?, isOpen: Boolean) : super(superState) {
            this.savedSuperState = superState
            this.isOpen = isOpen
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write order must match createFromParcel: the parcelable first, then the flag as
            // 1 or 0.
            out.writeParcelable(savedSuperState, flags)
            out.writeInt(if (isOpen) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    val superState: Parcelable? = source.readParcelable(SavedState::class.java.classLoader)
                    // Any nonzero int reads as open, which matches the 1 or 0 written in
                    // writeToParcel.
                    val isOpen: Boolean = source.readInt() != 0
                    return SavedState(superState, isOpen)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
