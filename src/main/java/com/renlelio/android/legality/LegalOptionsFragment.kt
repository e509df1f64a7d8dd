/*
 * Shows a list of legal and help links and routes taps on them. onCreate creates the adapter with
 * a click callback and builds the fixed menu entries from the app config. The entries pass through
 * the presenter's itemsMapper, and the result is delivered to the presenter view's updateItems,
 * which replaces the adapter's contents. onViewCreated attaches a layout manager, a divider and
 * the adapter to the list, which it finds through a per-fragment view cache, and it creates the
 * AppNavigator used by the diagnostic entry. onDestroyView clears the cache, so a recreated view
 * is looked up afresh.
 */
package com.renlelio.android.legality

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shared.feature.core.di.AppComponentContract
import app.shared.feature.core.list.model.ListItemModel
import app.shared.feature.core.mvp.CheckoutPresenterContract
import app.shared.feature.injection.app.legality.LegalOptionsComponent
import app.shared.feature.legality.LegalOptionItem
import app.shared.feature.legality.LegalOptionsAdapter
import app.shared.feature.legality.LegalOptionsFooterItem
import app.shared.feature.legality.LegalOptionsPresenter
import app.shared.feature.legality.LegalOptionsView
import app.shared.feature.navigation.router.AppNavigator
import app.shared.feature.ui.DividerDecoration
import com.renlelio.android.JLApplication
import com.renlelio.android.R
import com.renlelio.android.core.base.StateFragment
import com.renlelio.android.dialog.OpenInBrowserAlert
import t.b.a0.b.a
import t.b.r_2

class LegalOptionsFragment : StateFragment<LegalOptionsComponent>(), LegalOptionsView {
    /**
     * Created in onCreate and attached to the list in onViewCreated, so items delivered to
     * updateItems before the view exists are kept in the adapter.
     */
    lateinit var adapter: LegalOptionsAdapter

    /**
     * Created lazily on first lookup; it maps view ids to views found in the current view
     * hierarchy.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Returns null while the fragment has no view. For example, the first lookup of
     * legal_options_list in onViewCreated calls findViewById and stores the result, and the next
     * two lookups return the stored RecyclerView.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache?.get(viewId)
        // A stored null counts as a miss, so an id that was not found is searched for again on the
        // next call.
        if (cached == null) {
            val root = this.view ?: return null
            cached = root.findViewById<View>(viewId)
            viewCache?.set(viewId, cached)
        }
        return cached
    }

    public override fun getLayoutId() : Int {
        return R.layout.fragment_legal_options
    }

    public override fun getTitle() : String {
        return this.getString(R.string.legality_menu_title)
    }

    public override fun injectComponent(component : LegalOptionsComponent) {
        component.inject(this)
    }

    /**
     * The component is built from JLApplication's app component with the given presenter; the
     * appComponentContract argument plays no part in it.
     */
    public override fun createComponent(presenter : CheckoutPresenterContract?, appComponentContract : AppComponentContract) : LegalOptionsComponent {
        return JLApplication.getAppComponent()
            .legalOptionsComponentBuilder()
            .presenterContract(presenter)
            .build()
    }

    public override fun updateItems(list : List<ListItemModel>) {
        // The whole list is replaced and every row is redrawn; there is no diffing between the old
        // and new items.
        this.adapter.setItems(list)
        this.adapter.notifyDataSetChanged()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to views of the destroyed hierarchy; without this, findCachedView would
        // return views from the old layout after the view is recreated.
        this.viewCache?.clear()
    }

    override fun runWhenReady(r: Runnable) {
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    companion object {
        /**
         * DIAGNOSTIC opens an in-app destination through navigator, which is set in onViewCreated.
         * Every other type opens its URL through OpenInBrowserAlert and throws
         * NullPointerException if the fragment has no activity.
         */
        fun handleMenuItemClick(legalOptionsFragment: LegalOptionsFragment, item: LegalOptionItem) {
            when (item.type) {

                LegalOptionItem.Type.DIAGNOSTIC -> {
                    legalOptionsFragment.navigator.navigate(38, null)
                }

                else -> {
                    OpenInBrowserAlert.show(
                        legalOptionsFragment.activity ?: throw NullPointerException(),
                        item.url
                    )
                }
            }
        }
    }

    public override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView: RecyclerView = findCachedView(R.id.legal_options_list) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        (findCachedView(R.id.legal_options_list) as RecyclerView).addItemDecoration(
            DividerDecoration(context ?: throw NullPointerException()))
        this.navController = NavHostFragment.findNavController(this)
        // Must follow the navController assignment, because AppNavigator is built from it.
        this.navigator = AppNavigator(this.navController)
        (findCachedView(R.id.legal_options_list) as RecyclerView).adapter = this.adapter
    }

    public override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // The click lambda captures this fragment, so taps always go to handleMenuItemClick with
        // this instance.
        this.adapter = LegalOptionsAdapter { handleMenuItemClick(this, it) }

        // Builds the menu entries from the configured links and hands them to the view off the main thread
        val legalPresenter = this.getPresenter() as LegalOptionsPresenter
        // Entries appear in the order they are added. The first four carry icons, and the rest
        // pass 0 as the icon.
        val model = legalPresenter.model
        val items = ArrayList<ListItemModel>()
        val config = model.configRepository.getConfig()
        items.add(LegalOptionItem(LegalOptionItem.Type.CONTACT_US, model.context.getString(R.string.contact_us),
            config.contactUsUrl, R.drawable.contact))
        items.add(LegalOptionItem(LegalOptionItem.Type.DELIVERY_INFO, model.context.getString(R.string.delivery_info),
            config.deliveryInfoUrl, R.drawable.delivery_menu))
        items.add(LegalOptionItem(LegalOptionItem.Type.RETURNS_POLICY, model.context.getString(R.string.return_policy),
            config.returnsPolicyUrl, R.drawable.returns))
        items.add(LegalOptionItem(LegalOptionItem.Type.TRACK_ORDER, model.context.getString(R.string.track_an_order),
            config.trackOrderUrl, R.drawable.track))
        items.add(LegalOptionItem(LegalOptionItem.Type.TERM_AND_CONDITIONS,
            model.context.getString(R.string.terms_conditions), config.termsUrl, 0))
        items.add(LegalOptionItem(LegalOptionItem.Type.SECURITY_AND_PRIVACY,
            model.context.getString(R.string.security_and_privacy), config.securityUrl, 0))
        items.add(LegalOptionItem(LegalOptionItem.Type.PRODUCT_RECALL, model.context.getString(R.string.safety_notices),
            config.productRecallUrl, 0))
        items.add(LegalOptionItem(LegalOptionItem.Type.COOKIES, model.context.getString(R.string.cookies),
            config.cookiesUrl, 0))
        // This URL is never opened, because handleMenuItemClick routes DIAGNOSTIC to the navigator
        // instead.
        items.add(LegalOptionItem(LegalOptionItem.Type.DIAGNOSTIC,
            model.context.getString(R.string.diagnostic_and_usage_data), "", 0))
        // The footer always comes last, after the nine option rows.
        items.add(LegalOptionsFooterItem())
        r_2.l(items)
            .e(legalPresenter.itemsMapper::map)
            .v(t.b.b0.a.c)
            .o(t.b.x.a.a.a())
            .t(legalPresenter.view::updateItems, a.d_4)
    }
}
