/*
 * Binds sub-category rows for a RecyclerView delegate list registered under the "SUB_CATEGORY"
 * key. onCreateViewHolder inflates the row layout into a SubCategoryViewHolder. onBindViewHolder
 * treats the shared items object as a list of SubCategoryUiModel and fills the row at the given
 * position with its title and a click handler that passes that model to the listener.
 */
package com.renlelio.android.category.presentation.category

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.category.R
import com.renlelio.android.ui.views.JLTextView
import app.adapter.delegate.AdapterDelegate
import category.model.SubCategoryUiModel
import app.ui.compose2.hide

class CategoriesSubCategoryAdapter(
    private val categoryClickListener: (SubCategoryUiModel) -> Unit
) : AdapterDelegate<Any>(  "SUB_CATEGORY") {

    override fun onBindViewHolder(items: Any, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val itemList = items as List<SubCategoryUiModel>
        val itemHolder = viewHolder as SubCategoryViewHolder
        val item = itemList[position]
        itemHolder.title.text = item.title
        itemHolder.row.setOnClickListener { categoryClickListener(item) }
        // The divider is hidden on every row, whatever its position.
        itemHolder.divider.hide()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SubCategoryViewHolder(inflate(parent, R.layout.category_sub_category_adaptar))

    private class SubCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val viewType = 0
        }

        val title: JLTextView = itemView.findViewById(R.id.title)

        val row: View = itemView.findViewById(R.id.row)

        val divider: View = itemView.findViewById(R.id.divider)

    }
}
