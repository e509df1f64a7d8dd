/*
 * Inflates and binds category rows for a delegating adapter. Each row shows the item's title,
 * hides its divider and passes taps to the callback given at construction.
 */
package com.renlelio.android.category.presentation.brands

import app.adapter.delegate.AdapterDelegate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import category.model.CategoryUiModel
import com.renlelio.android.ui.views.JLTextView
import app.ui.stub.ViewTypes
import app.ui.compose2.hide

class CategoryAdapterDelegate(private val categoryClickListener: (CategoryUiModel) -> Unit) : AdapterDelegate<List<ViewTypes>>("CATEGORY") {

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: JLTextView = itemView.findViewById(R.id.text_category_name)
        val rowView: View = itemView.findViewById(R.id.row_category)
        val dividerView: View = itemView.findViewById(R.id.divider)
    }

    override fun onCreateViewHolder(parent: ViewGroup) = CategoryViewHolder(parent.inflate(R.layout.list_item_category))

    /**
     * Both casts assume the host adapter only routes CategoryUiModel items and CategoryViewHolder
     * holders here; any other type throws ClassCastException. Payloads are ignored, so every
     * update rebinds the whole row.
     */
    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        holder as CategoryViewHolder
        val item = items[position] as CategoryUiModel
        holder.bind(item)
    }

    private fun CategoryViewHolder.bind(item: CategoryUiModel) {
        titleView.text = item.title
        // The listener is replaced on each bind, so a recycled row reports the item it currently
        // shows.
        rowView.setOnClickListener { categoryClickListener.invoke(item) }
        dividerView.hide()
    }
}
