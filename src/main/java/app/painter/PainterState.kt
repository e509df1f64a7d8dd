/*
 * Empty holds nothing, and Loaded exposes its ArrayList as a read-only List.
 */
package app.painter

import androidx.compose.ui.graphics.painter.Painter

sealed interface PainterState {
    class Empty : PainterState
    class Loaded(data: ArrayList<Painter>) : PainterState {
        val painters: List<Painter> = data
    }
}
