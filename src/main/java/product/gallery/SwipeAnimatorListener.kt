/*
 * Ties a tutorial animation to a fake drag on pager, with the drag starting and ending alongside
 * the animation. On end it records in preferences that the swipe tutorial should not show again.
 * It then attaches a PageSettledListener to the holder's imagePager.
 */
package product.gallery

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2
import app.prefs.ImageSwipePreferences
import java.util.WeakHashMap
import com.renlelio.android.product_common.models.ProductUiModel

class SwipeAnimatorListener(
    val pager: ViewPager2,
    val preferences: ImageSwipePreferences,
    val viewHolder: ProductCarouselViewHolder,
    val clickListener: (ProductUiModel) -> Unit,
    val product: ProductUiModel
    ) : Animator.AnimatorListener {

    companion object {
        /**
         * Keyed weakly by pager, so an entry does not keep a discarded ViewPager2 alive. The map
         * is shared by all instances.
         */
        val pageCallbacks = WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()
    }

    override fun onAnimationRepeat(animation: Animator) {
        //NO-OP.
    }

    override fun onAnimationEnd(animation: Animator) {
        pager.endFakeDrag()
        synchronized(preferences) {
            preferences.sharedPreferences.edit().putBoolean("show_image_swipe_tutorial", false).apply()
        }
        //Add listener for image swipe...
        val imagePager = viewHolder.imagePager
        // Removing the earlier callback first keeps one PageSettledListener per pager when the
        // animation ends again for the same holder.
        pageCallbacks.remove(imagePager)?.let { imagePager.unregisterOnPageChangeCallback(it) }
        val pageCallback = PageSettledListener(clickListener, product)
        imagePager.registerOnPageChangeCallback(pageCallback)
        pageCallbacks[imagePager] = pageCallback
    }

    override fun onAnimationStart(animation: Animator) {
        pager.beginFakeDrag()
    }

    override fun onAnimationCancel(animation: Animator) {
        //NO-OP.
    }
}
