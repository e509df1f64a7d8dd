/*
 * Handles a touch on the AR view. When a finger goes down, it hides the color picker and the
 * free-state buttons, clears the placed anchor, hides calibration and stops loading.
 */
package app.productview

import android.view.MotionEvent
import app.ui.compose2.hide
import com.renlelio.android.ar.view_in_room.ViewInRoomFragment
import com.renlelio.android.ar.view_in_room.bottomButtonsStateFree
import com.renlelio.android.ui.model.ar.CalibrationViewType

class MotionHideHandler(val fragment: ViewInRoomFragment) : Function2<Int, MotionEvent, Unit> {

    override fun invoke(p1: Int, event: MotionEvent) {
        // Other actions, such as move or up, do nothing, and p1 is never read.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val binding = fragment.binding
            binding.colorPicker.hide()
            binding.bottomButtonsStateFree.hide()
            fragment.anchorPlaced = false
            fragment.showCalibration(CalibrationViewType.HIDDEN)
            fragment.setLoading(false)
        }
    }
}
