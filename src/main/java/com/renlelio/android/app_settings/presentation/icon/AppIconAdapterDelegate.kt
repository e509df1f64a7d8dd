/*
 * Supplies the adapter delegate that draws each app-icon row in a RecyclerView list of ViewTypes.
 * It inflates the row layout, then binds an AppIconModel to it. Binding shows the icon's drawable
 * and title and shows the selection image only for the selected model. Taps go to the callback
 * passed to the constructor, with the tapped model.
 */
package com.renlelio.android.app_settings.presentation.icon

import app.ui.stub.ViewTypes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import appicon.model.AppIconModel
import com.renlelio.android.ui.views.JLTextView
import app.adapter.delegate.AdapterDelegate
import app.ui.compose2.getDrawableCompat

class AppIconAdapterDelegate(private val onIconClicked: (AppIconModel) -> Unit) :
    AdapterDelegate<List<ViewTypes>>(viewType = "APP_ICON_ITEM") {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AppIconViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_app_settings_app_icon_list,
                parent,
                false
            )
        )

    /**
     * Both casts need the item at this position to be an AppIconModel and the holder to come from
     * onCreateViewHolder; otherwise a ClassCastException is thrown.
     */
    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as AppIconViewHolder).bind(items[position] as AppIconModel, onIconClicked)

    class AppIconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var ivAppIcon: ImageView
        lateinit var tvAppIconTitle: JLTextView
        lateinit var ivIconSelected: ImageView

        // Looks up the views on every bind and replaces the click listener, so a recycled row
        // reports only the item it was last bound to.
        fun bind(item: AppIconModel, itemClickListener: (AppIconModel) -> Unit) {
            ivAppIcon = itemView.requireViewById<ImageView>(R.id.iv_app_icon)
            tvAppIconTitle = itemView.requireViewById<JLTextView>(R.id.tv_app_icon_title)
            ivIconSelected = itemView.requireViewById<ImageView>(R.id.iv_icon_selected)

            ivAppIcon.setImageDrawable(
                itemView.context.getDrawableCompat(item.appIconType.drawableRes())
            )
            tvAppIconTitle.text = itemView.context.getString(item.appIconType.titleRes())
            ivIconSelected.visibility = if (item.isSelected) View.VISIBLE else View.GONE

            itemView.setOnClickListener {
                itemClickListener(item)
            }
        }
    }
}
