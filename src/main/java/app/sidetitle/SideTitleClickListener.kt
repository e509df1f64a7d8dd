package app.sidetitle

import app.navigation.ClickDestination
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.ui.model.SideTitleUiModel

/**
 * Forwards a destination click from the product list, tagged with the model's click origin.
 */
class SideTitleClickListener(
    private val onClick: (ClickDestination) -> Unit,
    private val model: SideTitleUiModel,
) : (Destination, Int) -> Unit {
    /**
     * Passes index through unchanged and tags the click with model.clickOrigin, so the receiver
     * knows which section it came from.
     */
    override fun invoke(destination: Destination, index: Int) {
        val clickDestination = ClickDestination(destination, model.clickOrigin, index)
        onClick(clickDestination)
    }
}
