/*
 * Shows a voucher state as a tinted indicator icon plus a text label, inflated from
 * voucher_state_view_layout into this RelativeLayout. The constructor reads the display mode from
 * the styled attributes once and then finds the icon and the label. Later, bindState tints or
 * hides the icon and formats the text according to that mode. The mode does not change after
 * construction, so callers only need to call bindState whenever the state changes.
 */
package com.renlelio.android.account.rewards.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.renlelio.android.R
import extensions.isEmptyOrNull

class VoucherStateView(
    context: Context,
    attributeSet: AttributeSet?
) : RelativeLayout(context, attributeSet) {
    companion object {
        const val MODE_HEADER = 0
        const val MODE_DETAIL = 1
    }

    var indicatorImage: ImageView? = null
    var indicatorText: TextView? = null
    /**
     * Starts at -1, but the init block overwrites it with the attribute value and uses MODE_DETAIL
     * when the attribute is unset.
     */
    var indicatorMode = -1

    init {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.VoucherStateView,
            0,
            0
        )

        try {
            indicatorMode = typedArray.getInt(
                0,
                MODE_DETAIL
            )
        } finally {
            typedArray.recycle()
        }

        inflate(
            context,
            R.layout.voucher_state_view_layout,
            this
        )

        indicatorImage = findViewById(R.id.voucher_state_indicator_imageview)
        indicatorText = findViewById(R.id.voucher_state_indicator_textview)
    }

    fun bindState(
        @ColorRes stateColorRes: Int,
        state: String?
    ) {
        // A value of -1 in place of a colour resource hides the icon; any other value is resolved
        // to a colour and applied as a tint filter.
        if (stateColorRes == -1) {
            indicatorImage?.isVisible = false
        } else {
            indicatorImage?.isVisible = true
            indicatorImage?.setColorFilter(
                ContextCompat.getColor(
                    context,
                    stateColorRes
                )
            )
        }

        // Header mode upper-cases with the default locale, detail mode capitalises each
        // period-separated part, and any other mode shows the text unchanged; a null state becomes
        // an empty label in every mode.
        val stateStr = when (indicatorMode) {
            MODE_HEADER -> state?.toUpperCase() ?: ""
            MODE_DETAIL -> transformStateText(state)
            else -> state ?: ""
        }

        indicatorText?.text = stateStr
    }

    private fun transformStateText(stateStr: String?): String {
        return when {
            stateStr.isEmptyOrNull() -> ""
            stateStr == null -> ""
            else -> {
                // Example: 'pending. approved' splits into 'pending' and ' approved'; the second
                // part's first non-blank character is at index 1, so the result is 'Pending.
                // Approved'. For 'done.', the trailing empty part is dropped after the split, and
                // because the input ended with a period one is appended again, giving 'Done.'.
                val isWithLastPeriod = stateStr.lastIndexOf(".") == stateStr.length - 1
                val splitStates = stateStr.split(".").dropLastWhile { it.isEmpty() }.toTypedArray()
                val sb = StringBuilder()
                splitStates.forEachIndexed { index, splitState ->
                    // Upper-cases the first non-blank character of each part
                    val helperSubstringIndex = splitState.indexOf(splitState.trim { it <= ' ' })
                    val modifiedSplitState = StringBuilder(splitState)
                    if (splitState.isNotEmpty()) {
                        modifiedSplitState[helperSubstringIndex] =
                            splitState[helperSubstringIndex].uppercaseChar()
                    }
                    sb.append(modifiedSplitState)
                    if (index != splitStates.size - 1 || isWithLastPeriod) {
                        sb.append(".")
                    }
                }
                sb.toString()
            }
        }
    }
}
