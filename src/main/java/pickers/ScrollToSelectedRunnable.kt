package pickers

import androidx.recyclerview.widget.LinearLayoutManager
import com.renlelio.android.ui.model.ar.ColorPickerUiModel
import com.renlelio.android.ui.views.ar.colorPicker.ColorPicker

/**
 * Scrolls the picker's list so the selected colour starts [offset] pixels from the list's start
 * (the screens pass the screen width, which is halved to bring the swatch to the middle).
 */
class ScrollToSelectedRunnable(
    private val layoutManager: LinearLayoutManager,
    private val picker: ColorPicker,
    private val selectedColor: ColorPickerUiModel,
    private val offset: Int
) : Runnable {

    override fun run() {
        val position = picker.colorList?.indexOf(selectedColor) ?: -1
        if (position >= 0) {
            layoutManager.scrollToPositionWithOffset(position, offset / 2)
        }
    }
}
