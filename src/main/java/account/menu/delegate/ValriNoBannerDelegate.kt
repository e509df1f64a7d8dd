/*
 * Shows the ValriNoItem row as a ComposeView inflated from item_family_life. Its content is the
 * birth-date card from ValriNoBannerContent. Edit clicks go straight to onEditButtonClicked, and
 * dismiss clicks report the row's position to onDismissButtonClicked.
 */
package account.menu.delegate

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.compose.setLambdaContent
import com.renlelio.android.account.R
import com.renlelio.android.account.menu.ui.ValriNoItem

class ValriNoBannerDelegate(
    private val onEditButtonClicked: () -> Unit,
    onDismissButtonClicked: (Int) -> Unit,
) : AdapterDelegate<List<Any>>("MENU_FAMILY_LIFE_BANNER_ITEM") {

    /**
     * Kept as a property so each bind can hand it to ValriNoBannerContent.
     */
    private val onDismissButtonClicked: (Int) -> Unit = onDismissButtonClicked

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val valriNoComposeView = parent.inflate(R.layout.item_family_life)
        return ValriNoBannerViewHolder(valriNoComposeView)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as ValriNoBannerViewHolder
        // The row at position must hold a ValriNoItem, otherwise this cast throws.
        val valriNoItem = items[position] as ValriNoItem

        // When the banner is hidden or dismissed, this bind hides the ComposeView.
        if (valriNoItem.isValriNoBannerVisible && !valriNoItem.isBannerDismiss) {
            viewHolder.composeView.visibility = View.VISIBLE
            // Content is set again on every visible bind with that bind's position. A row that
            // moves keeps reporting its old index on dismiss until it is rebound.
            viewHolder.composeView.setLambdaContent(
                ValriNoBannerContent(
                    position = position,
                    onDismissButtonClicked = onDismissButtonClicked,
                    onEditButtonClicked = onEditButtonClicked
                )
            )
        } else {
            viewHolder.composeView.visibility = View.GONE
        }
    }

    class ValriNoBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so item_family_life must contain a ComposeView with the id
         * composeView.
         */
        val composeView: ComposeView = itemView.findViewById<ComposeView>(R.id.composeView)
    }
}
