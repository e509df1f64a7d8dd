/*
 * Binds a category heading row: the item at the position is cast to ChanelCategoryTitleModel, and
 * its categoryTitle is written into tv_category_title with no click handling.
 */
package app.chanel.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.chanel2.ChanelCategoryTitleModel
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLTextView

class CategoryTitleDelegate : AdapterDelegate<List<Any>>("CHANEL_CATEGORY_TITLE") {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CategoryTitleViewHolder(parent.inflate(R.layout.item_category_title))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as CategoryTitleViewHolder
        val categoryTitleModel = items[position] as ChanelCategoryTitleModel

        lateinit var tvCategoryTitle: JLTextView
        // The view is looked up again on every bind rather than kept on CategoryTitleViewHolder,
        // which holds no fields.
        tvCategoryTitle = viewHolder.itemView.findViewById(R.id.tv_category_title)
        tvCategoryTitle.text = categoryTitleModel.categoryTitle
    }

    class CategoryTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
