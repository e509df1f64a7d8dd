package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The product grid's item decoration: the given spacing between neighbouring cards, half of it on
 * each side of every card the adapter holds.
 */
class ItemDecorationFactory(context: Context) {

    fun createProductDecoration(adapter: RecyclerView.Adapter<*>, spacing: Int): RecyclerView.ItemDecoration =
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                if (position != RecyclerView.NO_POSITION && position < adapter.itemCount) {
                    val half = spacing / 2
                    outRect.set(half, half, half, half)
                }
            }
        }
}
