/*
 * Selects an action by kind and applies it to the single target, casting target to the type each
 * branch needs. The presenter and carousel branches read nullable properties and throw
 * UninitializedPropertyAccessException when they are unset, the same error an unset lateinit read
 * reports. Kind 5 and every kind above 7 reach the carousel branch.
 */
package app.runnables

import androidx.viewpager2.widget.ViewPager2
import com.appsflyer.internal.AFd1dSDK
import com.solraren.android.sdk.m1_2
import com.renlelio.android.product_common.models.RefinementsData
import com.renlelio.android.plp.ProductListPresenter
import com.renlelio.android.save_for_later.SaveForLaterPresenter
import com.renlelio.android.ui.views.CarouselView

class SwitchTaskE(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val session = target as androidx.camera.camera2.internal.p_2
                session.q(session);
            }

            1 -> {
                val strategy = target as androidx.room.p_2
                throw NullPointerException()
            }

            2 -> {
                // The cast allows null, and a null target is passed to the static call unchanged;
                // the same holds for the next branch.
                val processor = target as androidx.work.impl.background.systemalarm.c_2?
                androidx.work.impl.background.systemalarm.c_2.c(processor)
            }

            3 -> {
                val transport = target as AFd1dSDK?
                AFd1dSDK.d(transport);
            }

            4 -> {
                val dialog = target as m1_2
                dialog.dismiss();
            }

            6 -> {
                val presenter = target as ProductListPresenter
                // If refinementsData is null the branch throws before applyFacetSearch, so no
                // search is started without a facet id.
                val data: RefinementsData = presenter.refinementsData
                    ?: throw UninitializedPropertyAccessException("lateinit property data has not been initialized")
                presenter.applyFacetSearch(data.facetId)
            }

            7 -> {
                val presenter = target as SaveForLaterPresenter
                presenter.onRestart()
            }

            else -> {
                val carousel = target as CarouselView
                // The index passed on is computed from currentItem, so with currentItem 2 the call
                // receives 3 and true.
                val pager: ViewPager2 = carousel.pager
                    ?: throw UninitializedPropertyAccessException("lateinit property pager has not been initialized")
                pager.c(pager.currentItem + 1, true);
            }
        }
    }
}
