package app.ar.scene

import androidx.lifecycle.LifecycleOwner
import io.github.sceneview.ar.node.CursorNode
import io.github.sceneview.ar.node.PlacementMode

class EmissiveCursorNode(
    placementMode: PlacementMode,
    maxImageWidthMeters: Int
) : CursorNode(placementMode, maxImageWidthMeters) {

    override fun U() {
        // Returns without setting anything when z is null or its k list is empty.
        val model = z ?: return
        val material = model.k.getOrNull(0) ?: return

        // Y when W is true, otherwise X; all four components are written to emissiveFactor.
        val factor = if (W) Y else X
        material.setParameter("emissiveFactor", factor.x, factor.y, factor.z, factor.w)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        H?.detach()
        P(null)
        z(null)
    }
}
