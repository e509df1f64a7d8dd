/*
 * Displays saved-for-later images in a list, or a message when there are none. Construction
 * inflates the layout, gets an image loader from the application's component, finds the child
 * views, and sets up the list with its adapter, spacing and snapping. The adapter's callback and
 * the button both forward to the settable viewAllClickListener. setModel switches visibility
 * between the list and the message, then hands the images to the adapter.
 */
package com.renlelio.android.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.R
import com.renlelio.android.ui.model.ui.SaveForLaterImageAndCountUiModel
import com.renlelio.android.ui.recycler.layout_manager.CustomLinearLayoutManager
import mp.SpaceItemDecoration
import q9.SaveForLaterAdapter
import qe.ImageLoader
import rp.RecyclerSnapAttacher
import zd.AppComponentProvider

class SaveForLaterView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    companion object {
        const val INITIAL = 0
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: SaveForLaterAdapter
    private lateinit var messageTextView: TextView
    private lateinit var itemsGroup: View
    private lateinit var viewAllButton: Button

    /**
     * This is read at click time, so a listener assigned after construction still works; while it
     * is null, clicks do nothing.
     */
    var viewAllClickListener: (() -> Unit)? = null

    init {
        inflate(context, layout, this)
        // The application context must implement AppComponentProvider, or this cast throws during
        // construction.
        val imageLoader = (context.applicationContext as AppComponentProvider).appComponent().imageLoader()
        // This must run before setup, which reads the lateinit recyclerView and adapter assigned
        // here.
        bindItem(imageLoader)
        recyclerView.setup(adapter)
    }

    private fun bindItem(imageLoader: ImageLoader) {
        recyclerView = findViewById(R.id.saveForLaterList)
        adapter = SaveForLaterAdapter(imageLoader) { viewAllClickListener?.invoke() }
        messageTextView = findViewById(R.id.messageSaveForLaterTextView)
        viewAllButton = findViewById(R.id.saveForLaterViewAllButton)
        itemsGroup = findViewById(R.id.saveForLaterItemsGroup)
        viewAllButton.setOnClickListener {
            viewAllClickListener?.invoke()
        }
    }

    @SuppressLint("WrongConstant")
    private fun RecyclerView.setup(
        adapter: SaveForLaterAdapter
    ) {
        val span = this@SaveForLaterView.resources.getInteger(R.integer.columns_count)

        layoutManager = CustomLinearLayoutManager(this@SaveForLaterView.context, INITIAL, span, false)
        this.adapter = adapter
        addItemDecoration(SpaceItemDecoration(resources.getDimension(R.dimen.half_gutter).toInt(), adapter))
        clipToPadding = false
        RecyclerSnapAttacher().attach(this)
    }

    fun setModel(model: SaveForLaterImageAndCountUiModel) {
        val images = model.images

        // An empty image list hides the items group and shows the message, and a non-empty list
        // does the reverse. The message text is set either way.
        itemsGroup.visibility = if (images.isNotEmpty()) { View.VISIBLE } else { View.GONE }
        messageTextView.visibility = if (images.isNotEmpty()) { View.GONE } else { View.VISIBLE }
        messageTextView.text = model.emptyListMessage

        adapter.submitImages(images)
    }

    private val layout: Int
        get() = R.layout.view_save_for_later
}
