/*
 * Shows account details as a RecyclerView list in the fragment_list layout and acts as the view
 * for a DetailsViewModel. createPresenter builds the view model from the app component and data
 * provider, and attachViewModel binds this fragment to it. The view model then sends rows through
 * showItems and link requests through openUrl and openDeepLink. Rows only reach the screen once
 * onViewCreated has attached the lazily built adapter to the list.
 */
package com.renlelio.android.account.account_details

import accountdetails.AccountDetailsListItem
import accountdetails.AccountDetailsModel
import accountdetails.AccountDetailsState
import accountdetails.AccountDetailsView
import adapter.AccountDetailsAdapter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import base.DataProvider
import com.renlelio.android.R
import component.DetailsViewModel
import decoration.DrawableDividerDecoration
import deeplink.DeepLinkHost
import di.AppComponentContract
import toolbar.ToolbarColorProvider
import utils.ToastUtils
import javax.inject.Inject

class AccountDetailsFragment : BaseFragment<AccountDetailsModel, AccountDetailsView, AccountDetailsState, DetailsViewModel, s1.a_2>(), AccountDetailsView {

    override val layoutId: Int
        get() = R.layout.fragment_list

    override val title: String
        get() = getString(R.string.account_details_title)

    /**
     * Built on first access without synchronization, so every access is expected on one thread;
     * dataSource is read at that moment to build the item factory.
     */
    private val adapter: AccountDetailsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AccountDetailsAdapter(AccountDetailsItemFactory(dataSource))
    }

    override fun attachViewModel(viewModel: DetailsViewModel?) {
        viewModel?.bindView(this)
    }

    override fun createPresenter(dataProvider: DataProvider, appComponentContract: AppComponentContract): DetailsViewModel {
        return DetailsViewModel.createViewModel(appComponentContract, dataProvider)
    }

    override fun postRunnable(runnable: Runnable) {
        // Posted work runs on the UI thread rather than on the caller's thread.
        this.runOnUiThread(runnable)
    }

    override fun getToolbarColor(): Int {
        return toolbarColorProvider.color
    }

    @Inject
    lateinit var toolbarColorProvider: ToolbarColorProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findNavController throws if this fragment is not hosted under a NavHostFragment.
        navController = NavHostFragment.findNavController(this)

        val list = view.findViewById<RecyclerView>(R.id.rvList)

        list.adapter = adapter

        // getDrawable can return null, and then the list is shown without dividers.
        ContextCompat.getDrawable(requireContext(), R.drawable.list_divider)?.let {
            list.addItemDecoration(
                DrawableDividerDecoration(it, false)
            )
        }
    }

    override fun showItems(list: List<AccountDetailsListItem>) {
        adapter.submitItems(list)
    }

    override fun openUrl(url: String) {
        ToastUtils.showUrl(
            activity = requireActivity(),
            url = url
        )
    }

    override fun openDeepLink(deepLink: String) {
        // requireActivity throws if the fragment is detached when the link arrives.
        val activity = requireActivity()
        // If the host activity cannot open deep links, the request is dropped silently.
        if (activity is DeepLinkHost) {
            activity.openDeepLink(deepLink)
        }
    }
}
