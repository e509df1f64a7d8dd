/*
 * Shows help and contact entries in a RecyclerView and opens the URL of the tapped entry through a
 * browser alert. The adapter is created once per fragment instance in onCreate. It is attached to
 * the list in onViewCreated and detached in onDestroyView, so the items outlive view recreation
 * while a destroyed view holds no adapter. Items arrive through showItems from the view contract.
 * The component built in createComponent injects dependencies through attachComponent.
 */
package com.renlelio.android.help_and_contact

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import com.renlelio.android.R
import com.renlelio.android.core.base.StateFragment
import com.renlelio.android.core.component.AppComponentContract
import com.renlelio.android.core.host.AppComponentHost
import com.renlelio.android.core.list.model.Address
import com.renlelio.android.decoration.SpacingItemDecoration
import com.renlelio.android.dialog.OpenInBrowserAlert
import com.renlelio.android.help_and_contact.di.DaggerHelpAndContactComponent
import com.renlelio.android.help_and_contact.di.HelpAndContactComponent

class HelpAndContactFragment : StateFragment(), HelpAndContactView {
    lateinit var adapter: HelpAndContactAdapter

    /**
     * Passed to the adapter as its click callback; requireActivity throws IllegalStateException if
     * the fragment is no longer attached.
     */
    private fun onItemClicked(option: HelpAndContactOptionsMenu) {
        OpenInBrowserAlert.show(requireActivity(), option.url, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating the adapter here rather than with the view keeps the items it already holds
        // when the view is rebuilt.
        adapter = HelpAndContactAdapter(this::onItemClicked)
    }

    override val contentLayoutId: Int get() = R.layout.fragment_help_and_contact

    override fun shouldShowProgress() = true

    override val title: String get() = getString(R.string.help_and_contact_menu_title)

    override fun onDestroyView() {
        // The ?. chain does nothing when the view is already gone; otherwise it drops the list's
        // reference to the longer-lived adapter.
        view?.findViewById<RecyclerView>(R.id.rvHelpAndContact)?.adapter = null
        super.onDestroyView()
    }

    override fun createComponent(appComponentHost: AppComponentHost?, appComponentContract: AppComponentContract): Any = DaggerHelpAndContactComponent.builder()
        .appComponentHost(appComponentHost)
        .appComponentContract(appComponentContract)
        .build()

    override fun attachComponent(component: Any) {
        (component as HelpAndContactComponent).inject(this)
    }

    override fun postOnReady(runnable: Runnable) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findNavController throws IllegalStateException if this fragment is not inside a
        // navigation host.
        this.store = NavHostFragment.findNavController(this)
        // Each view creation gets a new RecyclerView, so this adds exactly one spacing decoration
        // per list.
        requireView().findViewById<RecyclerView>(R.id.rvHelpAndContact).addItemDecoration(
                SpacingItemDecoration(context)
        )
        requireView().findViewById<RecyclerView>(R.id.rvHelpAndContact).adapter = adapter
    }

    /**
     * This relies on onCreate having run, since adapter is lateinit.
     */
    override fun showItems(contacts: List<Address>) {
        adapter.setItems(contacts)
    }
}
