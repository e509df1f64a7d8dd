/*
 * Shows saved-for-later images in a horizontal list with an empty-state message, and forwards taps
 * on a clickable area to viewAllClickListener. The list uses SaveForLaterLayoutManager, whose item
 * width splits the screen by the save_for_later_count resource.
 */
package com.renlelio.android.views.save_for_later

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlelio.android.R
import com.renlelio.android.model.save_for_later.SaveForLaterImageAndCountUiModel
import app.module.main.views.saveforlater.adapter.SaveForLaterAdapter
import kotlinx.android.synthetic.main.view_save_for_later.view.*

class SaveForLaterView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    private val adapter: SaveForLaterAdapter
    var viewAllClickListener: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.view_save_for_later, this)
        adapter = SaveForLaterAdapter()

        saveForLaterList.apply {
            // Inside apply, adapter means the RecyclerView's property, so the view's own field
            // needs the qualified this.
            adapter = this@SaveForLaterView.adapter
            layoutManager = SaveForLaterLayoutManager(
                context = context,
                orientation = LinearLayoutManager.HORIZONTAL,
                spanCount = resources.getInteger(R.integer.save_for_later_count),
                reverseLayout = false
            )
        }

        // The listener is read on each tap, so it can be set or replaced after init; while it is
        // null, taps do nothing.
        clickableArea.setOnClickListener { viewAllClickListener?.invoke() }
    }

    fun setModel(model: SaveForLaterImageAndCountUiModel) {
        // An empty images list hides the list group and shows the message, and any image reverses
        // both. The message text is set either way.
        saveForLaterItemsGroup.visibility = if (model.images.isEmpty()) View.GONE else View.VISIBLE
        messageSaveForLaterTextView.visibility =
            if (model.images.isEmpty()) View.VISIBLE else View.GONE

        adapter.setItems(model.images)
        messageSaveForLaterTextView.text = model.emptyListMessage
    }
}
