/*
 * Binds a child-category row: it casts the item at the position to ChanelDefaultCategoryModel,
 * shows its name in tv_child_category_name and passes the same model to the constructor's listener
 * when the row is clicked.
 */
package app.chanel.ui

import app.adapter.delegate.AdapterDelegate
import app.chanel2.ChanelDefaultCategoryModel
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLTextView

class CategoryChildDelegate(private val categoryClickListener: (ChanelDefaultCategoryModel) -> Unit) :
    AdapterDelegate<List<Any>>("CHANEL_CATEGORY_CHILD") {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CategoryChildViewHolder(parent.inflate(R.layout.item_category_child))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as CategoryChildViewHolder
        // There is no wrapping here: the position indexes the list directly, and an item of
        // another type throws ClassCastException.
        val childCategory = items[position] as ChanelDefaultCategoryModel
        lateinit var tvChildCategoryName: JLTextView
        tvChildCategoryName = viewHolder.itemView.findViewById(R.id.tv_child_category_name)
        tvChildCategoryName.text = childCategory.name
        // The listener is set again on every bind, so a recycled row reports the model it was last
        // bound to.
        viewHolder.itemView.setOnClickListener { categoryClickListener(childCategory) }
    }

    class CategoryChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val viewType = 0
        }
    }
}
