package app.ar.scene

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import io.github.sceneview.ar.node.CursorNode
import io.github.sceneview.ar.node.PlacementMode

class EmissiveCursorNode(
    placementMode: PlacementMode,
    maxImageWidthMeters: Int
) : CursorNode(placementMode, maxImageWidthMeters) {

    constructor(context: Context) : this(PlacementMode.BEST_AVAILABLE, 0)

    override fun updateState() {
        // Returns without setting anything when there is no model or it has no material.
        val model = modelInstance ?: return
        val material = model.materialInstances.getOrNull(0) ?: return

        // The tracking colour while tracking, otherwise the other; all four components are written to emissiveFactor.
        val factor = if (isTracking) colorTracking else colorNotTracking
        material.setParameter("emissiveFactor", factor.x, factor.y, factor.z, factor.w)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        anchor?.detach()
        anchor = null
        modelInstance = null
    }
}
