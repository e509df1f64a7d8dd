/*
 * Sizes each grid position from its adapter item's ViewTypes isFullScreenSize flag.
 */
package app.ui.input

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.stub.ViewTypes
import reviewreport.ReportSectionAdapter

// Full-screen items take the whole row, every other item one span.
class FullScreenSpanSizeLookup(
    private val adapter: ReportSectionAdapter,
    private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // NO_POSITION, a null items list or an unflagged item all give 1 span. For example, with
        // spanCount 3 a full-screen item returns 3.
        if (position != RecyclerView.NO_POSITION) {
            val viewType = adapter.items?.get(position) as ViewTypes?
            if (viewType?.isFullScreenSize == true) return spanCount
            return 1
        }
        return 1
    }
}
