/*
 * Binds the footer row and wires its create and learn-more buttons to the callbacks given at
 * construction. The delegate passes those callbacks into each holder it creates, and each bind
 * reads them back from the holder. Two mutable flags, footerShown and createDisabled, are read on
 * every bind, so a change to either shows only after the footer row is bound again.
 */
package wishlist.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes

class WishListFooterDelegate(
    private val onCreateClickListener: () -> Unit,
    private val learnMoreAboutWishListListener: () -> Unit
) :
    AdapterDelegate<List<ViewTypes>>("WISH_LIST_FOOTER") {
    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as WishListFooterViewHolder
        // GONE rather than INVISIBLE means the hidden footer takes up no space in the list.
        viewHolder.itemView.visibility = if (footerShown) View.VISIBLE else View.GONE

        viewHolder.createButton.setOnClickListener { viewHolder.onCreateClickListener() }
        viewHolder.createButton.isEnabled = !createDisabled

        // The learn-more button is looked up on each bind, not in the holder, so
        // learnAboutWishListButton stays uninitialised until the first bind, and reading it before
        // then throws.
        viewHolder.learnAboutWishListButton = viewHolder.itemView.findViewById(R.id.learn_about_wish_list_button)
        viewHolder.learnAboutWishListButton.apply {
            visibility = View.VISIBLE
            setOnClickListener { viewHolder.learnMoreAboutWishListListener() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WishListFooterViewHolder(
            AdapterDelegate.inflate(parent, R.layout.wishlist_footer),
            onCreateClickListener,
            learnMoreAboutWishListListener
        )
    }

    /**
     * When true, the create button is disabled on the footer's next bind and stays so until false
     * is set and the row is bound again.
     */
    var createDisabled = false

    /** The footer shows only while the screen is in edit mode. */
    var footerShown = true

    class WishListFooterViewHolder(
        itemView: View,
        val onCreateClickListener: () -> Unit,
        val learnMoreAboutWishListListener: () -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        val createButton: View = itemView.findViewById(R.id.create_button)
        lateinit var learnAboutWishListButton: View

        companion object {
            const val defaultPosition = 0
        }


    }

}
