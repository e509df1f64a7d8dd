/*
 * Hosts the account "More" menu as a list, and carries out the presenter's view and routing calls.
 * At creation the fragment builds its component, which injects the fields below. In onCreate it
 * builds a MoreAdapter whose click callbacks lead back into the presenter. The presenter then
 * pushes rows back through updateItems or setItemsAndScrollTo. Most navigation goes through
 * deepLinkProcessor with the navController set in onViewCreated, so those calls do nothing until a
 * view exists; orders screens go through the host activity instead.
 */
package com.renlelio.android.account.more

import adapter.MoreAdapter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import base.BaseFragment
import base.DataProvider
import base.FragmentHost
import bundles.FragmentBundleBuilder
import com.renlelio.android.account.databinding.FragmentMenuProductBinding
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.models.destination.Destination
import app.ui.stub.ViewTypes as RowType
import com.renlelio.android.product_common.di.RefinementsDataCacheContract
import com.renlelio.android.ui.model.ClickOrigin
import component.AppComponentContract
import deeplink.DeepLinkProcessor
import di.MoreComponent
import main.MainActivityContract
import moremenu.MorePresenter
import moremenu.MoreRouter
import moremenu.MoreView
import moremenu.ToolbarColorProvider
import prefs.TimestampStore
import recommendations.RecommendationProductMapper
import signout.SignOutDialog
import textutils.TextViewLinkUtils
import utils.AppUtils
import javax.inject.Inject

class MoreFragment : BaseFragment<MorePresenter, MoreView, MoreRouter, MoreComponent,
        FragmentMenuProductBinding>(),
        MoreView, FragmentHost {

    override val bindingInflater: (LayoutInflater) -> FragmentMenuProductBinding =
            FragmentMenuProductBinding::inflate

    /**
     * Returns the component rather than a presenter. The application must implement
     * RefinementsDataCacheContract, or the cast throws ClassCastException.
     */
    override fun createPresenter(dataProvider: DataProvider,
                                 appComponentContract: AppComponentContract): MoreComponent {
        val refinementsDataCache =
                (requireActivity().application as RefinementsDataCacheContract).provideRefinementsDataCache()
        return MoreComponent.create(appComponentContract, dataProvider,
                refinementsDataCache)
    }

    /**
     * With a null component nothing is injected, and any later read of the lateinit fields below
     * throws.
     */
    override fun attachPresenter(component: MoreComponent?) {
        component?.inject(this)
    }

    @Inject lateinit var deepLinkProcessor: DeepLinkProcessor
    @Inject lateinit var textViewLinkUtils: TextViewLinkUtils
    @Inject lateinit var recommendationProductMapper: RecommendationProductMapper

    @Inject lateinit var moreToolbarColorProvider: ToolbarColorProvider
    @Inject lateinit var sharedPreferencesManager: TimestampStore

    lateinit var moreAdapter: MoreAdapter

    override fun clearItems() {
        moreAdapter.updateItems(emptyList())
    }

    /**
     * Replaces the adapter's rows, then notifies the adapter so the whole list is redrawn.
     */
    override fun updateItems(items: List<RowType>) {
        moreAdapter.updateItems(items)
        moreAdapter.notifyDataSetChanged()
    }

    /**
     * The scroll target is the first row whose type equals rowType. For example, with row types
     * [header, orders, rewards] and rowType "rewards", the position is 2. indexOfFirst gives -1
     * when no row matches, and that -1 is passed on unchanged.
     */
    override fun setItemsAndScrollTo(items: List<RowType>, rowType: String) {
        moreAdapter.updateItems(items)
        val rowPosition = items.indexOfFirst { it.type == rowType }
        binding.menuList.g0(rowPosition)
    }

    override fun setToolbarVisible(visible: Boolean) {
        (requireActivity() as? BaseActivity)?.setToolbarVisible(visible)
    }

    override fun applyToolbarColor() {
        setToolbarBackgroundColor(moreToolbarColorProvider.getToolbarColor())
    }

    override fun getToolbarColor(): Int {
        return moreToolbarColorProvider.getToolbarColor()
    }

    override fun setNavigationVisible(visible: Boolean) {
        (requireActivity() as? MainActivityContract)?.setNavBarVisibility(visible)
    }

    /**
     * This is a hard cast, so it throws if the host is not a BaseActivity. The tab is chosen by
     * the fixed index 3.
     */
    override fun selectMoreTab() {
        (requireActivity() as BaseActivity).onNavigationItemSelected(3)
    }

    override fun openOrdersAndReceipts() {
        (requireActivity() as? MainActivityContract)?.goTo(
                "com.android.navjlapp://www.store.example/orders_and_in_store_receipts")
    }

    /**
     * The path reaches the content screen through the bundle key "content_url". Nothing happens
     * while navController is null.
     */
    override fun openContent(contentPath: String) {
        val bundle = Bundle().apply {
            putString("content_url", contentPath)
        }
        navController?.let {
            deepLinkProcessor.navigate(it, Uri.parse("com.android.navjlapp://www.store.example/content"), bundle)
        }
    }

    /**
     * The adapter is built here rather than with the view, so it lasts as long as the fragment and
     * keeps its rows across view recreation. The presenter must already exist by this point,
     * because its method references are bound now. The lambda only forwards the four nullable
     * product-click arguments unchanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        moreAdapter = MoreAdapter(presenter::onSignInClicked, presenter::openNextScreen,
                { destination: Destination?, clickOrigin: ClickOrigin?, position: Int?, skipFindingReference: Boolean? ->
                    presenter.onProductClicked(destination, clickOrigin, position, skipFindingReference)
                }, textViewLinkUtils, presenter::onMyRenleLioLinkClicked,
                presenter::onRewardsItemClicked, presenter::openNotificationsPage,
                presenter::callMyJlTeamClick, recommendationProductMapper, sharedPreferencesManager)
    }

    override fun hideBottomNav() {
        (requireActivity() as? MainActivityContract)?.setMainNavBarVisibility(false)
    }

    override fun resetBottomNav() {
        (requireActivity() as? MainActivityContract)?.reset()
    }

    /**
     * The adapter is detached before super so that the longer-lived adapter keeps no link to the
     * list of the destroyed view.
     */
    override fun onDestroyView() {
        binding.menuList.adapter = null
        super.onDestroyView()
    }

    /**
     * navController is set before the adapter is attached. Until this point, the navigation
     * methods that check navController return without doing anything.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavHostFragment.findNavController(this)
        binding.menuList.adapter = moreAdapter
    }

    override fun onRetry(retry: Runnable) {
        showRetryState(retry)
    }


    override fun logout() {
        SignOutDialog.show(requireActivity() as AppCompatActivity, "account-logout")
    }

    override fun openAccountDetails() {
        navController?.let {
            deepLinkProcessor.navigate(it, Uri.parse("com.android.navjlapp://www.store.example/account_details"))
        }
    }

    override fun openMembership() {
        navController?.let {
            deepLinkProcessor.navigate(it, Uri.parse("com.android.navjlapp://www.store.example/membership"))
        }
    }

    override fun noOp() {
        // no op
    }

    override fun callCustomerService() {
        AppUtils.callPhoneNumber(this, "01632 960 000")
    }

    /**
     * Orders go through the host activity's goTo with a bundle, not through navController. Nothing
     * happens if the activity does not implement MainActivityContract.
     */
    override fun openOrders(isCrmAvailable: Boolean, isMyJLMenuModel: Boolean) {
        (requireActivity() as? MainActivityContract)?.let {
            val params = Bundle()
            params.putBoolean("crm_available", isCrmAvailable)
            params.putBoolean("is_my_jl", isMyJLMenuModel)
            it.goTo("com.android.navjlapp://www.store.example/orders", params)
        }
    }

    override fun openCachedOrders() {
        navController?.let {
            deepLinkProcessor.navigate(it, Uri.parse("com.android.navjlapp://www.store.example/cached_orders"))
        }
    }

    /**
     * The voucher travels as a Parcelable under the key "voucher".
     */
    override fun openVoucherDetails(voucher: Voucher) {
        val params = Bundle()
        params.putParcelable("voucher", voucher)
        navController?.let { deepLinkProcessor.navigate(it,
                Uri.parse("com.android.navjlapp://www.store.example/voucher_details"),
                params) }
    }

    override fun openFeedback() {
        navController?.let {
            deepLinkProcessor.navigate(it, Uri.parse("com.android.navjlapp://www.store.example/browse/feedback"))
        }
    }

    override fun openExperiences() {
        AppUtils.openUrl(requireContext(), "https://experiences.store.example/")
    }

    override fun hideNoConnectionBar() {
        super.hideNoConnectionBar()
        binding.barNoConnection.noInternetText.visibility = View.GONE
    }

    /**
     * The base activity is always asked to show its offline state first. When the adapter holds
     * rows, for example 5 items, the inline bar is then shown and the full offline view is hidden
     * again, so the existing rows stay readable. With null or empty items, the size counts as 0
     * and the full offline view stays.
     */
    override fun showOfflineState(retry: Runnable) {
        baseActivity?.showOfflineState(retry)
        // When the menu already has content, show the inline bar instead of the full offline view
        if ((moreAdapter.items?.size ?: 0) > 0) {
            binding.barNoConnection.noInternetText.visibility = View.VISIBLE
            (requireActivity() as BaseActivity).setOfflineViewVisible(false)
        }
    }

    override fun openAppSettings() {
        navController?.let {
            deepLinkProcessor.navigate(it, Uri.parse("com.android.navjlapp://www.store.example/app_settings"))
        }
    }

    override val trackingName: String
        get() = ""

    override fun openHelpAndContact() {
        navController?.let {
            deepLinkProcessor.navigate(it, Uri.parse("com.android.navjlapp://www.store.example/help_and_contact"))
        }
    }

    override fun openProduct(productId: String, listPosition: Int) {
        val params = FragmentBundleBuilder().productBundle(productId = productId,
                listPosition = listPosition)
        navController?.let {
            deepLinkProcessor.navigate(it, Uri.parse("com.android.navjlapp://www.store.example/product_initial"), params)
        }
    }

    /**
     * This uses the same destination as openProduct, and only adds findingReference to the bundle
     * as findingMethod.
     */
    override fun openProductWithFinding(productId: String, listPosition: Int,
                                        findingReference: String) {
        val params = FragmentBundleBuilder().productBundle(productId = productId,
                listPosition = listPosition, findingMethod = findingReference)
        navController?.let {
            deepLinkProcessor.navigate(it, Uri.parse("com.android.navjlapp://www.store.example/product_initial"), params)
        }
    }

    /**
     * The cached id is passed as categoryId, and sortingKey is always true from this screen.
     */
    override fun openPlp(idInCache: String, listPosition: Int) {
        val params = FragmentBundleBuilder().plpBundle(categoryId = idInCache,
                listPosition = listPosition,
                sortingKey = true)
        navController?.let {
            deepLinkProcessor.navigate(it, Uri.parse("com.android.navjlapp://www.store.example/plp"), params)
        }
    }

}
