/*
 * Shows the LearnMoreItem row as a LearnMoreItemView built in code. Each bind fills it with a
 * fixed message and styling and routes its secondary button to onLearnMoreClick.
 */
package account.menu.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import com.renlelio.android.account.R
import com.renlelio.android.account.custom_views.LearnMoreItemView
import com.renlelio.android.account.menu.ui.LearnMoreItem

internal class LearnMoreDelegate(
    private val onLearnMoreClick: () -> Unit
) : AdapterDelegate<List<Any>>("MENU_LEARN_MORE") {

    override fun isForViewType(position: Int, items: List<Any>) =
        items[position] is LearnMoreItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // No parent or attributes are passed, so the holder's init must give the view its size.
        val learnMoreView = LearnMoreItemView(parent.context, null)
        return LearnMoreViewHolder(learnMoreView)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as LearnMoreViewHolder
        viewHolder.learnMoreView.run {
            // Always bound with premier styling: no join button, only the learn more link.
            bindItem(
                memberMessage = resources.getString(R.string.account_menu_learn_more),
                backgroundRes = R.color.premier_background,
                itemLabel = null,
                joinValue = false,
                learnMoreFlag = true
            )
            // setOnClickListener replaces any earlier listener, so a recycled view only ever calls
            // this delegate's callback.
            binding.secondaryButton.setOnClickListener { onLearnMoreClick() }
        }
    }

    class LearnMoreViewHolder(val learnMoreView: LearnMoreItemView) : RecyclerView.ViewHolder(learnMoreView){

        init {
            // Set once per holder because the view is never inflated into the parent: it fills the
            // row's width and wraps its content's height.
            learnMoreView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
