package com.renlelio.android.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The message strip at the top of the home screen: shows a message for a few seconds, then hides.
 */
class TopMessageView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private val hideRunnable = Runnable { visibility = GONE }

    fun showMessage(message: String) {
        text = message
        visibility = VISIBLE
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, MESSAGE_DURATION_MS)
    }

    companion object {
        private const val MESSAGE_DURATION_MS = 3000L
    }
}
