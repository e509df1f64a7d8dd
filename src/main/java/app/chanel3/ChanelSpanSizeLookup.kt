/*
 * Gives grid span sizes for the Chanel list: an item flagged full-screen spans
 * fragment.columnCount columns, and anything else spans one.
 */
package app.chanel3

import androidx.recyclerview.widget.GridLayoutManager
import app.ui.stub.ViewTypes
import com.renlelio.android.brands.chanel.presentation.ChanelFragment

class ChanelSpanSizeLookup(private val fragment: ChanelFragment) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Position -1, a null list or a null item also get a single span.
        if (position == -1) {
            return 1
        }
        if ((fragment.chanelAdapter.items as List<ViewTypes?>?)?.get(position)?.isFullScreenSize ==
            true
        ) {
            return fragment.columnCount
        }
        return 1
    }
}
