package app.productsize

import android.animation.ObjectAnimator
import android.util.Property
import android.view.View

/**
 * Toggles the colour-and-size panel, tells the listener the new open state, and rotates the expand
 * arrow to match.
 */
class SizeToggleClickListener(
  val holder: ColorSizeDelegate.ColorSizeViewHolder,
  val openCloseListener: ((Boolean) -> Unit)
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val view = holder.colorAndSizeDataLayout
        // Visibility is read before it changes, so GONE here means the panel is about to open.
        val isOpened = view.visibility == View.GONE
        openCloseListener.invoke(isOpened)
        // Opening rotates the arrow from 0 to 45 degrees and closing rotates it back, each over
        // 500 ms.
        val fromDegrees = if (view.visibility == View.GONE) 0f else 45f
        val toDegrees = if (view.visibility == View.GONE) 45f else 0f

        val property: Property<View, Float> = View.ROTATION
        ObjectAnimator.ofFloat(holder.expandArrow, property, *floatArrayOf(fromDegrees, toDegrees)).setDuration(500).start()
        S1.q_2.a(holder.sizeRow, S1.b_2())
        // Only VISIBLE becomes GONE; GONE or INVISIBLE becomes VISIBLE.
        view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
  }
}
