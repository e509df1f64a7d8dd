/*
 * A quantity stepper with plus and minus buttons around a counter, inflated from a layout in init.
 * Each click is debounced and checked against strategy, maxValue and notifyLimit before quantity
 * changes, and the new value is then reported through onChangeValue. When a limit is hit under
 * either notify strategy, onHitLimit is called. setQuantity and setEnabled update the counter and
 * buttons directly without calling onChangeValue. SavedState carries quantity across saving and
 * restoring instance state.
 */
package com.renlelio.android.ui.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renlelio.android.ui.R
import app.ui.compose2.getColorInt

class BasketStepperView(context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    /**
     * NONE allows unlimited increments. DISABLE_ON_MAX caps at maxValue and disables plus there.
     * NOTIFY_ON_MAX caps at notifyLimit and calls onHitLimit. NOTIFY_AND_DISABLE does both.
     */
    enum class Strategy {
        NONE,
        DISABLE_ON_MAX,
        NOTIFY_ON_MAX,
        NOTIFY_AND_DISABLE
    }

    lateinit var incrementalStepper: View
    lateinit var decrementalStepper: View
    lateinit var counterStepper: TextView
    /**
     * Both click handlers share this, so a minus click within 250 ms of a plus click is dropped
     * too.
     */
    private var lastClickTime: Long = 0
    /**
     * Both limits start at -1. Because canIncrement requires a positive limit, a limit left at -1
     * or 0 makes its strategy refuse every increment.
     */
    var notifyLimit = -1
    var maxValue = -1
    private val minValue = 1
    private var quantity = 1
    var strategy = Strategy.NONE
    var onChangeValue: (Int) -> Unit = {}
    var onHitLimit: () -> Unit = {}

    private val elapsedRealtime: Long
        get() = SystemClock.elapsedRealtime()

    /**
     * Setting value only stores the number. It does not refresh the counter text or the buttons
     * the way setQuantity does.
     */
    var value: Int
        get() = quantity
        set(value) {
            quantity = value
        }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Restoring goes through setQuantity, so the counter and both buttons match the saved
        // quantity.
        setQuantity(state.quantity)
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState(), quantity)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            counterStepper.isEnabled = true
            // Re-enabling reapplies setQuantity, so each button's state follows the current
            // quantity and strategy rather than simply being switched on.
            setQuantity(quantity)
            counterStepper.setTextColor(context.getColorInt(R.color.grey_0))
        } else {
            incrementalStepper.isEnabled = false
            decrementalStepper.isEnabled = false
            counterStepper.isEnabled = false
            counterStepper.setTextColor(context.getColorInt(R.color.grey_1))
        }
    }

    /**
     * Minus is disabled only at exactly minValue. Under the disabling strategies, plus stays
     * enabled only while maxValue exceeds quantity: with maxValue 5, quantity 5 disables it, and
     * an unset maxValue of -1 disables it for any positive quantity.
     */
    fun setQuantity(quantity: Int) {
        this.quantity = quantity
        counterStepper.text = this.quantity.toString()
        decrementalStepper.isEnabled = this.quantity != minValue
        if (strategy == Strategy.DISABLE_ON_MAX
            || strategy == Strategy.NOTIFY_AND_DISABLE
        ) {
            incrementalStepper.isEnabled = maxValue > this.quantity
        } else {
            incrementalStepper.isEnabled = true
        }
    }

    // Clicks within 250 ms of the previous one are ignored
    private fun onIncrementClick() {
        if (elapsedRealtime - lastClickTime >= 250L) {
            lastClickTime = elapsedRealtime
            val canIncrement = when (strategy) {
                Strategy.NONE -> true
                // For example, with notifyLimit 3 and quantity 3, canIncrement is false, so
                // onHitLimit fires and quantity stays at 3.
                Strategy.NOTIFY_ON_MAX, Strategy.NOTIFY_AND_DISABLE -> notifyLimit > 0 && quantity < notifyLimit
                Strategy.DISABLE_ON_MAX -> maxValue > 0 && quantity < maxValue
            }
            if (!canIncrement) {
                if (strategy == Strategy.NOTIFY_ON_MAX || strategy == Strategy.NOTIFY_AND_DISABLE) {
                    onHitLimit()
                }
                return
            }
            if (quantity == minValue) {
                decrementalStepper.isEnabled = true
            }
            // This fires when the increment starts at maxValue, before quantity moves past it. For
            // example, under NOTIFY_ON_MAX with maxValue 3, notifyLimit 5 and quantity 3,
            // onHitLimit is called and quantity still becomes 4.
            if ((strategy == Strategy.NOTIFY_ON_MAX || strategy == Strategy.NOTIFY_AND_DISABLE) && quantity == maxValue) {
                onHitLimit()
            }
            quantity++
            counterStepper.text = quantity.toString()
            onChangeValue(quantity)
            // For example, with maxValue 5, stepping from 4 to 5 disables plus here.
            if ((strategy == Strategy.DISABLE_ON_MAX || strategy == Strategy.NOTIFY_AND_DISABLE)
                && maxValue != -1 && quantity == maxValue
            ) {
                incrementalStepper.isEnabled = false
            }
        }
    }

    private fun onDecrementClick() {
        if (elapsedRealtime - lastClickTime >= 250L) {
            lastClickTime = elapsedRealtime
            if (quantity > minValue) {
                // Leaving the maximum re-enables plus, since the disabling strategies turned it
                // off there.
                if ((strategy == Strategy.DISABLE_ON_MAX || strategy == Strategy.NOTIFY_AND_DISABLE)
                    && maxValue != -1 && quantity == maxValue
                ) {
                    incrementalStepper.isEnabled = true
                }
                // A quantity above maxValue, which setQuantity or NOTIFY_ON_MAX can produce, drops
                // straight to maxValue in one click. For example, maxValue 3 and quantity 6
                // becomes 3.
                quantity = if (maxValue != -1 && quantity > maxValue) maxValue else quantity - 1
                counterStepper.text = quantity.toString()
                onChangeValue(quantity)
                if (quantity == minValue) {
                    decrementalStepper.isEnabled = false
                }
            }
        }
    }

    /**
     * writeToParcel writes the super state and then the quantity, and SavedStateCreator reads them
     * back in that same order. The two must stay in step.
     */
    class SavedState : BaseSavedState {
        private val savedSuperState: Parcelable?
        val quantity: Int

        constructor(superState: Parcelable?, quantity: Int) : super(superState) {
            this.savedSuperState = superState
            this.quantity = quantity
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(savedSuperState, flags)
            dest.writeInt(quantity)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }
    }

    init {
        View.inflate(context, R.layout.common_value_stepper, this)
        incrementalStepper = findViewById(R.id.increment_stepper)
        decrementalStepper = findViewById(R.id.decrement_stepper)
        counterStepper = findViewById(R.id.stepper_counter)
        incrementalStepper.setOnClickListener { onIncrementClick() }
        decrementalStepper.setOnClickListener { onDecrementClick() }
    }

    private class SavedStateCreator : Parcelable.Creator<SavedState> {
        override fun createFromParcel(parcel: Parcel): SavedState {
            // Reading the nested parcelable uses SavedState's class loader, and the int is read
            // after it, matching the write order.
            return SavedState(parcel.readParcelable<Parcelable>(SavedState::class.java.classLoader), parcel.readInt())
        }

        override fun newArray(size: Int): Array<SavedState?> {
            return arrayOfNulls(size)
        }
    }

    private companion object {
        private const val DEFAULT_INDEX = 0
    }
}
