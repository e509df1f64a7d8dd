package ui.storeselection

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.compose2.getDrawableCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import com.renlelio.android.ui.R
import com.renlelio.android.ui.databinding.ViewEvreVexItemBinding

/**
 * Store selection list item, laid out from [ViewEvreVexItemBinding] with a
 * foreground drawable and equal padding on all sides.
 */
internal class ViewEvreVexItemView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding by viewBinding(ViewEvreVexItemBinding::class.java, true)

    init {
        // A foreground is drawn over the children, so it leaves any background in place.
        foreground = context.getDrawableCompat(R.drawable.selectable_item_background)
        // Set in init, after the superclass has read attrs, so this overrides any padding given in
        // XML.
        val padding = resources.getDimensionPixelSize(R.dimen.edge_margin)
        setPadding(padding, padding, padding, padding)
    }
}
