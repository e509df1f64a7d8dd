/*
 * Reacts to scratch-card callbacks. On progress it hides linearLayout and, past the threshold,
 * erases the whole overlay; in b it tracks a known state and clears the pending flag so the
 * composable drops the card.
 */
package com.renlelio.android.golden_ticket.presentation

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.ui.compose2.hide
import com.anupkumarpanwar.scratchview.ScratchView
import com.renlelio.android.core.models.MinoMexModel
import com.renlelio.android.golden_ticket.databinding.ItemMinoMexScratchBinding

class ScratchListener(
    private val state: MinoMexModel.MinoMexState?,
    private val model: MinoMexViewModel,
    private val binding: ItemMinoMexScratchBinding
) : ScratchView.b_2 {

    override fun a(scratchView: ScratchView, percent: Float) {
        binding.linearLayout.hide()
        // Once a fifth of the card is scratched, clear the rest of the overlay.
        if (percent >= 0.2) {
            scratchView.apply {
                // The midpoint arithmetic cancels out: bounds 10,20,110,220 give width 100, height
                // 200 and center 60,120, and realCenterX, realCenterY return to 10,20, so the
                // rectangle equals the bounds.
                val bounds: IntArray = viewBounds
                val left = bounds[0]
                val top = bounds[1]
                val right = bounds[2]
                val bottom = bounds[3]
                val width = right - left
                val height = bottom - top
                val centerX = left + width / 2
                val centerY = top + height / 2
                val realCenterX = centerX - width / 2
                val realCenterY = centerY - height / 2
                val paint = Paint()
                // CLEAR makes the drawn rectangle erase pixels instead of painting them.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                h.drawRect(realCenterX.toFloat(), realCenterY.toFloat(),
                        (realCenterX + width).toFloat(),
                    (realCenterY + height).toFloat(),
                    paint)
                a()
                invalidate()
            }
        }
    }

    override fun b(scratchView: ScratchView) {
        state?.let {
            model.trackRevealByScratching(state = it)
        }
        // The flag is cleared even when state is null.
        model.seeYouRewardPending.value = false
    }
}
