package app.ralreno

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a scrolled list to its nearest item.
 */
class RecyclerAttacher : LinearSnapHelper() {

    fun attachTo(recyclerView: RecyclerView) = attachToRecyclerView(recyclerView)
}
