package app.ar.scene

import androidx.lifecycle.LifecycleOwner
import io.github.sceneview.ar.node.PlacementMode
import io.github.sceneview.ar.node.a_2

/**
 * Replaces the inherited onDestroy without calling it, so these three calls are the whole
 * teardown.
 */
class PlaneAnchorNode : a_2(PlacementMode.PLANE_HORIZONTAL, 14){
    override fun onDestroy(owner: LifecycleOwner) {
        H?.detach()
        P(null)
        z(null)
    }
}
