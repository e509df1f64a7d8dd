package ui.graphics.layerdraw

import androidx.collection.MutableScatterSet
import androidx.compose.ui.graphics.layer.a_2

/**
 * Tracks the layers that are drawn into a parent layer.
 */
internal class LayerDependencies {
    /**
     * The only dependency while there is just one; moved into [dependencies] once a
     * second layer is added.
     */
    var firstLayer: a_2? = null

    /**
     * A single previously tracked layer, used while [dependents] is null.
     */
    var lastLayer: a_2? = null

    /**
     * Set of dependencies once more than one layer has been added.
     */
    var dependencies: MutableScatterSet<a_2>? = null

    /**
     * Previously tracked layers; a layer found here is not counted again.
     */
    var dependents: MutableScatterSet<a_2>? = null

    /**
     * Whether dependencies may currently be added.
     */
    var isTracking: Boolean = false
}
