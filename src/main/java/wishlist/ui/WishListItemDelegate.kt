/*
 * Binds each wish-list card: thumbnail, state title, a name-and-count line, a colour bar, and a
 * hidden actions row with edit and delete buttons. Whether the row is expanded lives in the
 * model's isSelected flag. A full bind collapses the row, while a partial bind whose payloads hold
 * the holder's position flips it. The delegate's callbacks go into each holder at creation, and
 * the listeners made on each bind reach them through the holder.
 */
package wishlist.ui

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.button2.ButtonIcon
import app.button2.ButtonModel
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import app.imageloading.PicassoImageLoader
import app.ui.compose2.getColorInt
import app.ui.compose2.getDrawableCompat
import com.renlelio.android.ui.views.joyfully_bold.ButtonPrimaryStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonSecondaryStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonTertiaryStyle
import com.renlelio.android.ui.views.joyfully_bold.JLButton
import java.util.Locale
import wishlist.WishListUiModel

/**
 * The four callbacks are passed only into new holders, and binding reads them from there; the
 * image loader is used directly in each bind.
 */
class WishListItemDelegate(
    private val picassoImageLoader: PicassoImageLoader,
    private val onItemSelectListener: (id: String) -> Unit,
    private val onItemDeleteListener: (id: String) -> Unit,
    private val editListener: (index: Int) -> Unit,
    private val renameListener: (id: String, name: String) -> Unit
) :
    AdapterDelegate<List<ViewTypes>>("WISH_LIST") {
    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val wishListItem = items[position]
        val wishList = wishListItem as WishListUiModel
        val viewHolder = holder as WishListItemViewHolder
        // A payload carrying this item's position toggles the actions row; a full bind collapses it
        if (payloads.contains(viewHolder.bindingAdapterPosition)) {
            // Example: a collapsed card at position 3, notified with payload 3, turns isSelected
            // true and shows its actions; a second such payload collapses it.
            wishList.isSelected = !wishList.isSelected
            viewHolder.setSelectedState(wishList.isSelected)
        } else {
            // A full bind resets the model flag as well, so a later toggle always starts from
            // collapsed.
            wishList.isSelected = false
            viewHolder.setSelectedState(wishList.isSelected)
        }
        val id = wishList.id

        // Listeners are set again on every bind, so a recycled holder reports the id of the item
        // it now shows.
        viewHolder.selectedOverlay.setOnClickListener {
            viewHolder.onItemSelectListener.invoke(id)
        }

        viewHolder.favoriteToggle.setOnClickListener {
            // The position is read at tap time; while a layout update is pending it can be
            // RecyclerView.NO_POSITION (-1), which is passed on unchanged.
            viewHolder.editListener.invoke(viewHolder.bindingAdapterPosition)
        }

        // New listener objects capture this bind's model, so edit and delete both report the id
        // and clear that model's isSelected.
        viewHolder.primaryButton.setOnClickListener(RenameClickListener(viewHolder, id, wishList))

        viewHolder.secondaryButton.setOnClickListener(DeleteClickListener(viewHolder, id, wishList))

        // Loading needs both products and a URL; for example, productsCount 0 with a valid URL
        // still shows the placeholder drawable.
        if (wishList.productsCount != 0 && wishList.imageUrl.isNotEmpty()) {
            picassoImageLoader.loadImage(
                src = wishList.imageUrl,
                imageView = viewHolder.thumbnail,
                placeHolderImage = R.color.product_badge_sale_background
            )
        } else {
            // Cancelling the previous item's pending load and setting the placeholder clears any
            // image left by the holder's previous item.
            picassoImageLoader.getPicasso().cancelRequest(viewHolder.thumbnail)
            viewHolder.thumbnail.setImageResource(R.drawable.ic_wishlist_image_placeholder)
        }

        // A missing wishListColor resource falls back to the sale-badge colour, and the chosen
        // colour tints both the colour bar and the actions row.
        val color = try {
            viewHolder.itemView.context.getColorInt(wishList.wishListColor)
        } catch (e: Resources.NotFoundException) {
            viewHolder.itemView.context.getColorInt(
                id = R.color.product_badge_sale_background
            )

        }
        viewHolder.colorBar.setBackgroundColor(color)

        // Only a GradientDrawable background is recoloured; any other background keeps its own
        // colour.
        when (viewHolder.actionsContainer.background) {
            is GradientDrawable -> {
                val gradientDrawable = viewHolder.actionsContainer.background as GradientDrawable
                gradientDrawable.setColor(color)
            }
        }

        // Resource ids for left, top, right and bottom; 0 means no drawable, so only the state
        // icon shows, on the left.
        viewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(
            wishList.stateIcon,
            0,
            0,
            0
        )
        // Upper-casing follows the device's default locale, so that locale's case rules apply.
        viewHolder.titleText.text = wishList.stateText.uppercase(Locale.getDefault())

        // A non-blank newName is shown in place of name; for example, name "Gifts" with newName "
        // " shows "Gifts".
        viewHolder.countText.text = viewHolder.itemView.resources.getString(
            R.string.wish_list_item_content_description,
            if (wishList.newName.isBlank()) wishList.name else wishList.newName,
            wishList.productsCount
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WishListItemViewHolder(
            AdapterDelegate.inflate(parent, R.layout.wish_list_item),
            onItemSelectListener,
            onItemDeleteListener,
            editListener,
            renameListener
        )
    }

    class WishListItemViewHolder(
        itemView: View,
        val onItemSelectListener: (id: String) -> Unit,
        val onItemDeleteListener: (id: String) -> Unit,
        val editListener: (index: Int) -> Unit,
        val onRenameListener: (id: String, name: String) -> Unit,
    ) : RecyclerView.ViewHolder(
        itemView
    ) {
        val selectedOverlay: View
        val thumbnail: ImageView
        val countText: TextView
        val titleText: TextView
        val colorBar: View
        val favoriteToggle: View
        val actionsContainer: ViewGroup
        val primaryButton: JLButton
        val secondaryButton: JLButton

        companion object {
            const val defaultPosition = 0
        }

        /**
         * Views are found once at creation. The two action buttons are looked up inside
         * actionsContainer and given fixed small tertiary styles with edit and delete labels.
         */
        init {
            selectedOverlay = itemView.findViewById(R.id.select_overlay)
            thumbnail = itemView.findViewById(R.id.thumbnail)
            countText = itemView.findViewById(R.id.count_text)
            titleText = itemView.findViewById(R.id.title)
            colorBar = itemView.findViewById(R.id.color_bar)
            favoriteToggle = itemView.findViewById(R.id.favorite)
            actionsContainer = itemView.findViewById(R.id.actions_container)
            primaryButton = actionsContainer.findViewById(R.id.primary_action)
            secondaryButton = actionsContainer.findViewById(R.id.secondary_action)
            primaryButton.bindButtonModel(
                ButtonModel(
                    buttonSize = ButtonSize.SMALL,
                    style = ButtonStyle.TERTIARY,
                    primaryStyle = ButtonPrimaryStyle.BLACK,
                    secondaryStyle = ButtonSecondaryStyle.LIGHT_BACKGROUND,
                    tertiaryStyle = ButtonTertiaryStyle.CLEAR_LIGHT,
                    icon = ButtonIcon(
                        icon = R.drawable.bds_ic_writing_writing_25
                    ),
                    text = itemView.context.getString(R.string.common_edit)
                )
            )
            secondaryButton.bindButtonModel(
                ButtonModel(
                    buttonSize = ButtonSize.SMALL,
                    style = ButtonStyle.TERTIARY,
                    primaryStyle = ButtonPrimaryStyle.BLACK,
                    secondaryStyle = ButtonSecondaryStyle.LIGHT_BACKGROUND,
                    tertiaryStyle = ButtonTertiaryStyle.CLEAR_LIGHT,
                    icon = ButtonIcon(
                        icon = R.drawable.bds_ic_delete_25
                    ),
                    text = itemView.context.getString(R.string.common_delete)
                )

            )
        }

        /**
         * Updates only the views. Every caller sets isSelected first, and the toggle's description
         * names the action a tap offers: collapse when expanded, expand when collapsed.
         */
        fun setSelectedState(selected: Boolean) {
            actionsContainer.visibility = if (selected) View.VISIBLE else View.GONE
            favoriteToggle.background = itemView.context.getDrawableCompat(if (selected) R.drawable.wishlist_arrow_toggle_reverse_background_selected else R.drawable.wishlist_arrow_toggle_reverse_background)
            favoriteToggle.contentDescription = itemView.resources.getString(
                if (selected) R.string.collapse_cd else R.string.expand_cd
            )
        }
    }
}
