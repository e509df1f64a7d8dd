/*
 * RecyclerView adapter delegate for items typed "SPECIAL_BANNER". It inflates the banner layout
 * and binds a SpecialBannerModel's settings to it. Binding sets the background colour and loads
 * the settings image into the background and the optional logo. It then writes five text lines
 * with their own colours and wires a click that hands the settings to the injected callback.
 */
package app.banner4

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imageloading.PicassoImageLoader
import app.plp.model.SpecialBannerModel
import app.ui.stub.ViewTypes
import com.renlelio.android.core.appconfig.data.model.SpecialBannerSettings
import product.gallery.TypedItem

class SpecialBannerDelegate constructor(private val picassoImageLoader:PicassoImageLoader,private val specialBannerClickListener:(SpecialBannerSettings)->Unit):TypedItem<ViewTypes>(type = "SPECIAL_BANNER") {


 /**
  * Inflates without attaching to the parent, because RecyclerView attaches the view itself.
  */
 override fun onCreateViewHolder(parent: ViewGroup):RecyclerView.ViewHolder{

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_special_banner, parent, false)
        return SpecialBannerViewHolder(view)
    }

 override fun onBindViewHolder(
     items: ViewTypes,
     position: Int,
     holder: RecyclerView.ViewHolder,
     payloads: MutableList<Any>
 ){
        // Assumes the holder came from this delegate's onCreateViewHolder.
        val specialBannerViewHolder =  holder as SpecialBannerViewHolder



     // isForViewType only compares the type string, so an item typed "SPECIAL_BANNER" that is not
     // a SpecialBannerModel throws ClassCastException here.
     bindRenderer(items as SpecialBannerModel, specialBannerViewHolder)
    }

    override fun isForViewType(position: Int, item: ViewTypes): Boolean {
        return item.type==this.type
    }




    /**
     * Looks up every view once when the holder is built. Every field except logoImage is non-null,
     * so a layout missing any of those ids fails at construction.
     */
    internal class SpecialBannerViewHolder(itemView:View):RecyclerView.ViewHolder(itemView) {


         val container: View = itemView.findViewById(R.id.special_banner_container)
       val backgroundImage: ImageView = itemView.findViewById(R.id.special_banner_background_image)
       val logoImage: ImageView? = itemView.findViewById(R.id.special_banner_logo)
       val titleText: TextView = itemView.findViewById(R.id.special_banner_title)
       val subtitleText: TextView = itemView.findViewById(R.id.special_banner_subtitle)
       val descriptionText: TextView = itemView.findViewById(R.id.special_banner_description)
       val linkText: TextView = itemView.findViewById(R.id.special_banner_link)
       val ctaText: TextView = itemView.findViewById(R.id.special_banner_cta)

        companion object {
            val DEFAULT_COUNT: Int = 0
        }
    }

    private fun bindRenderer(

        model:SpecialBannerModel,
        viewHolder:SpecialBannerViewHolder

    ) {
        bind(viewHolder, model = model, picassoImageLoader = picassoImageLoader, specialBannerClickListener = specialBannerClickListener)
    }


    private fun bind(
        viewHolder: SpecialBannerViewHolder,
        model: SpecialBannerModel,
        picassoImageLoader: PicassoImageLoader,
        specialBannerClickListener: (SpecialBannerSettings) -> Unit,
    ) {
        // Set on every bind, so a recycled holder always shows its container.
        viewHolder.container.visibility = View.VISIBLE

        val setting = model.specialBannerSettings
        // Color.parseColor throws IllegalArgumentException for a value it cannot parse, such as
        // "red-ish". "#FF0000" parses.
        viewHolder.container.setBackgroundColor(Color.parseColor(setting.backgroundColor))
        picassoImageLoader.loadImage(setting.imageUrl, imageView = viewHolder.backgroundImage)
        // The logo gets the same imageUrl as the background, and only when the layout has a logo
        // view.
        viewHolder.logoImage
            ?.let { view ->
                picassoImageLoader.loadImage(setting.imageUrl, imageView = view)
            }

        // line1 to line5 map in order to the title, subtitle, description, link and CTA views.
        viewHolder.containerSet(
            setting.line1,
            setting.line1Color,
            viewHolder.titleText
        )
        viewHolder.containerSet(
            setting.line2,
            setting.line2Color,
            viewHolder.subtitleText
        )
        viewHolder.containerSet(
            setting.line3,
            setting.line3Color,
            viewHolder.descriptionText
        )
        viewHolder.containerSet(
            setting.line4,
            setting.line4Color,
            viewHolder.linkText
        )
        viewHolder.containerSet(
            setting.line5,
            setting.line5Color,
            viewHolder.ctaText
        )

        // Replaced on every bind, so a click reports the settings of the item bound most recently.
        viewHolder.container.setOnClickListener {
            specialBannerClickListener(setting)
        }
    }

    /**
     * A null text simply clears the view and a null or empty colour is skipped, but any other
     * colour must parse or this throws.
     */
    fun RecyclerView.ViewHolder.containerSet(text: String?, color: String?, view: TextView) {

        view.text = text
        if (!color.isNullOrEmpty()) view.setTextColor(Color.parseColor(color))

    }

}
