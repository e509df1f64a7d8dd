/*
 * Switches the lipstick screen between tip mode and normal mode: when showClose is true the tip
 * overlay is shown, the tertiary button gets the CLOSE style, and the bottom buttons and color
 * picker are hidden; when false each of these is reversed and the button gets BACK.
 */
package app.lipstick

import app.ui.compose2.setHiddenIf
import app.ui.compose2.setVisibleIf
import com.renlelio.android.ar.lipstick.LipstickFragment
import com.renlelio.android.ui.model.ar.RoundedButtonStyle

internal class LipstickTipUpdater(
    private val fragment: LipstickFragment,
    private val showClose: Boolean
) :
    Runnable {

    override fun run() {
        val binding = fragment.binding
        binding.tipOverlay.setVisibleIf { showClose }

        binding.tertiaryButton.applyStyle(
            if (showClose) RoundedButtonStyle.CLOSE else RoundedButtonStyle.BACK,
            false
        )

        binding.bottomButtons.setHiddenIf { showClose }
        binding.colorPicker.setHiddenIf { showClose }

    }

}
