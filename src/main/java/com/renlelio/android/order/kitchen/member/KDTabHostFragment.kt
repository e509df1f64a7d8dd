/*
 * Hosts a tab pager of order lists and a bottom sliding layer that holds help links. onViewCreated
 * wires the views in a fixed order: adapter, restored tab, then the tab strip and page listener.
 * The presenter keeps selectedTab, which is updated on each page selection and then followed by
 * updateView. Help clicks call back into the presenter's view with render models or links taken
 * from the config strings. runWhenAttached drains deferred work kept in pendingRunnables.
 */
package com.renlelio.android.order.kitchen.member

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.renlelio.android.R
import com.renlelio.android.ui.views.PagerSlidingTabStrip
import com.renlelio.android.ui.views.SlidingLayer
import li.KDTabHostPresenter
import li.KDTabHostView
import li.KDTabHostModel
import oi.DaggerKDTabHostFactory
import oi.KDTabHostFactory
import ki.KDTabPagerAdapter
import pi.DisplayMeasurements
import pe.MeasurementsHost
import de.ToolbarColorProvider
import q6.ToastUtils
import rd.NovaTypefaceStyle
import fonts.TypefaceManager
import zd.BaseFragment
import zd.DataProvider
import je.AppComponentContract
import ki.KDTabHostSlidingListener
import java.util.LinkedHashMap
import javax.inject.Inject
import kotlin.math.abs

class KDTabHostFragment : BaseFragment<KDTabHostPresenter, KDTabHostView, KDTabHostModel, KDTabHostFactory, s1.a_2>(),
        KDTabHostSlidingListener, ViewPager.OnPageChangeListener, View.OnClickListener, SlidingLayer.OnInteractListener,
        KDTabHostView {

    override val layoutId get() = R.layout.fragment_kd_tabs
    override fun getTitle() = resources.getString(R.string.orders_receipts)

    lateinit var viewPager: ViewPager
    lateinit var helpView: View
    lateinit var slidingLayer: SlidingLayer
    lateinit var pagerSlidingTabStrip: PagerSlidingTabStrip
    lateinit var pagerAdapter: KDTabPagerAdapter
    lateinit var slideContainer: LinearLayout

    val tabFragments = LinkedHashMap<String, KDTabOrdersFragment.KDTabOrdersData>()
    /**
     * Insertion-ordered, so deferred runnables run in the order they were added; keys are Ints.
     */
    val pendingRunnables = LinkedHashMap<Int, Runnable>()

    @Inject
    lateinit var displayMeasurements: DisplayMeasurements
    @Inject
    lateinit var toolbarColorProvider: ToolbarColorProvider

    override fun getToolbarColor(): Int = toolbarColorProvider.getColor()

    /**
     * When attached, the given runnable runs first. Then each pending one that is not equal to it
     * runs, so a runnable that was also queued runs once, and the map is cleared. filterNot copies
     * the values first, so the clear cannot disturb the loop. When not attached, nothing runs and
     * the map is kept.
     */
    override fun runWhenAttached(runnable: Runnable?) {
        if (isAttachedState()) {
            runnable?.run()
            pendingRunnables.values
                    .filterNot { it == runnable }
                    .forEach { it.run() }
            pendingRunnables.clear()
        }
    }

    override fun createPresenter(dataProvider: DataProvider, appComponentContract: AppComponentContract): Any
            = DaggerKDTabHostFactory(appComponentContract, dataProvider, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pagerAdapter = KDTabPagerAdapter(childFragmentManager, requireContext())

        pagerSlidingTabStrip = view.findViewById<PagerSlidingTabStrip>(R.id.ordersTabs).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white_drawer))
            setShouldExpand(true)
            typeface = TypefaceManager.getInstance(context).getTypeface(NovaTypefaceStyle.NOVA_SEMIBOLD)
            textStyle = R.style.Body
            updateTabStyles()
        }

        viewPager = view.findViewById<ViewPager>(R.id.ordersPager).apply {
            // Keeps every tab page alive; for three titles the limit is 3, so switching tabs never
            // destroys a page.
            offscreenPageLimit = pagerAdapter.tabTitles.size
        }

        helpView = view.findViewById<View>(R.id.ordersHelp).apply {
            setOnClickListener(this@KDTabHostFragment)
        }

        view.findViewById<View>(R.id.close).setOnClickListener(this)
        view.findViewById<View>(R.id.helpTextChange).setOnClickListener(this)
        view.findViewById<View>(R.id.helpTextNotReceive).setOnClickListener(this)
        view.findViewById<View>(R.id.helpTextDamaged).setOnClickListener(this)
        view.findViewById<View>(R.id.helpTextContact).setOnClickListener(this)
        view.findViewById<View>(R.id.helpTextReturns).setOnClickListener(this)

        slidingLayer = view.findViewById<SlidingLayer>(R.id.slidingLayer).apply {
            setCloseOnTapEnabled(true)
            setStickTo(SlidingLayer.STICK_TO_BOTTOM)
        }

        slideContainer = view.findViewById(R.id.slideContainer)

        view.findViewById<View>(R.id.helpSeparator)
        view.findViewById<View>(R.id.separatorHelpHint)

        slidingLayer.setOnInteractListener(this)

        // The adapter must be set before setCurrentItem, or the pager has no pages to select.
        viewPager.setAdapter(pagerAdapter)

        // A null selectedTab leaves the pager on its default first page. Restoring without smooth
        // scroll before setViewPager means the strip reads the restored position when it attaches.
        presenter.selectedTab?.let {
            viewPager.setCurrentItem(it, false)
        }
        pagerSlidingTabStrip.apply {
            setViewPager(viewPager)
            // Registered last, so the restore above is not reported back through onPageSelected
            // here.
            setOnPageChangeListener(this@KDTabHostFragment)
        }
    }

    override fun applyDisplayMeasurements() {
        val measurementsHost = (activity as? MeasurementsHost)

        val display = displayMeasurements.height
        val container = slideContainer.height

        // Pads only when the container is taller than the display. For example, a display of 1800
        // and a container of 2000 give a top padding of 200. The paddingTop == 0 check stops
        // repeated calls from changing it. The other three sides are reset to 0.
        if (display - container < 0) {
            if (slideContainer.paddingTop == 0) {
                slideContainer.setPadding(0, abs(display - container), 0, 0)
            }
        }

        // Calls the activity's MeasurementsHost.apply only if the activity implements that
        // interface; otherwise it is skipped.
        measurementsHost?.apply()

        setSlidingLayerBackground(true)
    }

    override fun resetDisplayMeasurements() {
        setSlidingLayerBackground(false)

        (activity as? MeasurementsHost)?.clear()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    /**
     * Stores the new position before updateView, so the presenter renders with the current tab and
     * later restores use it.
     */
    override fun onPageSelected(position: Int) {
        with (presenter) {
            selectedTab = position
            updateView()
        }
    }

    override fun A4() = Unit

    override fun M2() = Unit

    override fun C2(view: RecyclerView?, state: Int) = Unit

    override fun animateHelpView(visibility: Int) {
        // 0 equals View.VISIBLE, which slides the view back to its place. Any other value slides
        // it down by its own height. Alpha ends at 1 in both cases, so it is never faded out.
        if (visibility == 0) {
            helpView.animate().translationY(0f).alpha(1f).start()
        } else {
            helpView.animate().translationY(helpView.height.toFloat()).alpha(1f).start()
        }
    }

    fun setSlidingLayerBackground(visible: Boolean) {
        // applyDisplayMeasurements passes true for the dialog background, and
        // resetDisplayMeasurements passes false for transparent.
        val color = if (visible) R.color.dialog_background else R.color.transparent
        slidingLayer.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    /**
     * position is ignored; the help view is hidden whatever tab is given.
     */
    override fun hideHelp(position: Int) {
        helpView.visibility = View.GONE
    }

    override fun handleBackPress(fromActivity: Boolean): Boolean {
        // Returns whether the layer was open before closing it, so back is consumed only when the
        // layer was showing.
        return slidingLayer.isOpened.also { showing ->
            if (showing) {
                slidingLayer.closeLayer(true, false)
            }
        }
    }

    override fun openSlidingLayer() {
        slidingLayer.openLayer(true)
    }

    override fun closeSlidingLayer() {
        slidingLayer.closeLayer(true, false)
    }

    override fun onDestroy() {
        // Clears the presenter's disposables before the base class tears down.
        with (presenter.disposables) {
            clear()
        }

        super.onDestroy()
    }

    override fun onClick(v: View) {
        val hostPresenter = presenter
        val id = v.id
        val showing = slidingLayer.isOpened
        // The strings are fetched on every click, including the ids that do not use them.
        val strings = hostPresenter.configProvider.getStrings()
        when (id) {
            R.id.ordersHelp -> {
                hostPresenter.view.render(KDTabHostModel.ShowHelp)
                // Besides showing help, the help button records an analytics state; the link items
                // only open their configured link.
                hostPresenter.analytics.tracker.trackState("shop:account:my account:kitchen drawer:needhelp", "account", "my account")
            }
            R.id.helpTextChange -> hostPresenter.view.openLink(strings.changeOrderLink)
            R.id.helpTextNotReceive -> hostPresenter.view.openLink(strings.notReceivedLink)
            R.id.helpTextReturns -> hostPresenter.view.openLink(strings.returnsLink)
            R.id.helpTextContact -> hostPresenter.view.openLink(strings.contactLink)
            R.id.helpTextDamaged -> hostPresenter.view.openLink(strings.damagedLink)
            // Close acts only while the layer is open: it renders HideHelp, then updateView
            // refreshes the presenter's state. A click while closed does nothing.
            R.id.close -> if (showing) {
                hostPresenter.view.render(KDTabHostModel.HideHelp)
                hostPresenter.updateView()
            }
        }
    }

    override fun attachPresenter(component: Any?) {
        (component as KDTabHostFactory?)?.attach(this)
    }

    override fun openLink(link: String) {
        ToastUtils.openLink(requireActivity(), link)
    }
}
