/*
 * Binds a section header row by putting the model's label into a JLTextView. Each bind casts the
 * holder and the item at that position.
 */
package app.category.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import category.model.CategorySectionUiModel
import com.renlelio.android.ui.views.JLTextView

class CategorySectionDelegate : AdapterDelegate<List<Any?>>("CATEGORY_SECTION") {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SectionViewHolder(parent.inflate(R.layout.row_category_section_layout))
    }

    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        val viewHolder = holder as SectionViewHolder
        val uiModel = items[position] as CategorySectionUiModel
        lateinit var tvLabel: JLTextView
        // The view is looked up again on every bind and not cached in SectionViewHolder, so each
        // bind pays for a findViewById call.
        tvLabel = viewHolder.itemView.findViewById(R.id.categorySectionHeader)
        tvLabel.text = uiModel.label
    }

    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
