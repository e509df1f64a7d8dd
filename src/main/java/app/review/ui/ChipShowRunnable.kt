/*
 * A Runnable that makes the given chip visible when it runs.
 */
package app.review.ui

import android.view.View
import com.google.android.material.chip.Chip

class ChipShowRunnable(private val chip: Chip) : Runnable {
    override fun run() {
        chip.visibility = View.VISIBLE
    }
}
