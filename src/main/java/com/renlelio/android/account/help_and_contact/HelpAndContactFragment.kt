/*
 * Shows help and contact entries as a RecyclerView list in the fragment_list layout and serves as
 * the view bound to a DetailsViewModel. createPresenter builds the view model from the app
 * component and data provider, and attachViewModel binds this fragment to it. The view model's
 * rows arrive through showItems, which forwards them to the adapter that onViewCreated attaches to
 * the list.
 */
package com.renlelio.android.account.help_and_contact

import adapter.HelpAndContactAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import base.DataProvider
import com.renlelio.android.R
import component.DetailsViewModel
import di.AppComponentContract
import helpandcontact.HelpAndContactModel
import helpandcontact.HelpAndContactState
import helpandcontact.HelpAndContactView
import app.ui.stub.ViewTypes as Product2
import toolbar.ToolbarColorProvider
import javax.inject.Inject

class HelpAndContactFragment : BaseFragment<HelpAndContactModel, HelpAndContactView, HelpAndContactState, DetailsViewModel, s1.a_2>(), HelpAndContactView {

    override val layoutId: Int
        get() = R.layout.fragment_list

    override val title: String
        get() = getString(R.string.help_and_contact)

    /**
     * Created on first use, either by onViewCreated or by an earlier showItems call. There is no
     * locking, so every access is expected on one thread.
     */
    private val adapter: HelpAndContactAdapter by lazy(LazyThreadSafetyMode.NONE) {
        HelpAndContactAdapter(HelpAndContactItemFactory(dataSource))
    }

    override fun attachViewModel(viewModel: DetailsViewModel?) {
        viewModel?.bindView(this)
    }

    override fun createPresenter(dataProvider: DataProvider, appComponentContract: AppComponentContract): DetailsViewModel {
        return DetailsViewModel.createViewModel(appComponentContract, dataProvider)
    }

    override fun postRunnable(runnable: Runnable) {
        // This screen does not run posted runnables.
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
    }

    /**
     * The rows arrive as ViewTypes values, imported under the alias Product2.
     */
    override fun showItems(items: List<Product2>) {
        adapter.submitItems(items)
    }
}
