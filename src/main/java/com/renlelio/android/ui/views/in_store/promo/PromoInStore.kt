/*
 * Shows one in-store promotion card and reports taps on it. render keeps the given InStoreState
 * and fills the title, description, promo icon and a background image loaded by URL. Only the
 * SUMMER_PROMO type has content set up. Because onInterceptTouchEvent returns true, touches stay
 * with the card, and the click listener passes the most recently rendered state to onPromoClick.
 * The injected image cache and loader must be set before render is called.
 */
package com.renlelio.android.ui.views.in_store.promo

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.ui.R
import com.renlelio.android.ui.databinding.ViewPromotionInStoreBinding
import com.renlelio.android.ui.model.instore.card.InStoreState
import com.renlelio.android.ui.model.instore.promo.PromoInStoreType
import app.imageloading.PicassoImageLoader
import app.util2.deviceImageUrl
import instorepromo.BaseInStoreView
import javax.inject.Inject
import app.preferences.ImagesCache
import app.ui.compose2.getColorInt
import app.ui.compose2.getDrawableCompat

class PromoInStore(context: Context, attrs: AttributeSet?) : BaseInStoreView(context, attrs) {

    @Inject
    lateinit var imagesPreferencesManager: ImagesCache

    @Inject
    lateinit var picassoImageLoader: PicassoImageLoader

    private val binding: ViewPromotionInStoreBinding by viewBinding(ViewPromotionInStoreBinding::class.java, true)

    /**
     * Starts as a default InStoreState, so a tap before the first render reports that default
     * rather than failing.
     */
    private var storeState: InStoreState = InStoreState()

    lateinit var onPromoClick: (InStoreState) -> Unit

    init {
        setBackgroundColor(context.getColorInt(R.color.background))
        foreground = context.getDrawableCompat(R.drawable.background_in_store)
        setOnClickListener {
            // Taps that arrive before a caller assigns onPromoClick are ignored. Reading the
            // lateinit property in that case would throw UninitializedPropertyAccessException.
            if (::onPromoClick.isInitialized) {
                onPromoClick.invoke(storeState)
            }
        }
    }

    fun render(storeState: InStoreState) {
        // The state is saved before the type check, so later taps report this state even for types
        // that have no branch below.
        this.storeState = storeState
        // SUMMER_PROMO is the only branch, so any other type leaves the text and images as they
        // were from the previous render.
        when (storeState.promoInStoreType) {
            PromoInStoreType.SUMMER_PROMO -> {
                // Reads a background URL from the injected images cache using the current context;
                // if either injected field is unset here, the lateinit access throws.
                val url = imagesPreferencesManager.images.bgMemberWeekTablet.deviceImageUrl(context)
                picassoImageLoader.loadImage(url, imageView = binding.imageViewBackground)
                val titleText = context.resources.getString(R.string.promo_title)
                val descriptionText = context.resources.getString(R.string.promo_description)
                val drawableIdRes = R.drawable.promo_member_week
                val contentDescRes = R.string.promo_instorehub_title_content_desc
                val drawable = context.getDrawableCompat(drawableIdRes)
                val desc = context.resources.getString(contentDescRes)
                val binding = binding
                binding.textViewTitle.text = titleText
                binding.textViewDescription.text = descriptionText
                binding.imageViewPromo.apply {
                    setImageDrawable(drawable)
                    contentDescription = desc
                }
            }
        }
    }

    // Consume all touches so the whole card handles the click.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}
