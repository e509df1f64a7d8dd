/*
 * Shows the contact-address list: onViewCreated builds a delegate-based adapter whose item
 * callbacks go to the view model, then requests the addresses. State and event flows are collected
 * while started and routed to AddressStateCollector and EventCollector, which read the adapter and
 * navigation members back from this fragment.
 */
package com.renlelio.android.account.contact_addresses

import app.adapter.DiffListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.FragmentContactAddressesBinding
import app.compose.setLambdaContent
import account.menu.delegate.AddressButtonDelegate
import account.menu.delegate.AddressItemDelegate
import account.menu.delegate.AddressTextDelegate
import kotlinx.coroutines.launch
import app.listeners.PrivacyLinkFormatter
import app.ui.compose2.JLAppBar

class ContactAddressesFragment : HiltContactAddressesFragment<ContactAddressesViewModel>(R.layout.fragment_contact_addresses) {

    private val viewModel: ContactAddressesViewModel by viewModels()

    private val binding: FragmentContactAddressesBinding by viewBinding(CreateMethod.BIND)

    /**
     * Assigned in onViewCreated and read by both collectors, so touching it before then throws.
     */
    lateinit var contactAddressesAdapter: DiffListAdapter

    /**
     * Must hold a value before onViewCreated runs, because the item delegate receives it there.
     */
    lateinit var addressUtil: PrivacyLinkFormatter

    fun usesComposeAppBar() = true

    /**
     * Runs at construction in the fragment's lifecycle scope, and repeatOnLifecycle cancels
     * collection below STARTED and restarts it with a fresh collector on each start.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.state.collect(AddressStateCollector(this@ContactAddressesFragment)) }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.eventFlow.collect(EventCollector(this@ContactAddressesFragment)) }
        }
    }

    override fun shouldHandleBack() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBarContainer.setLambdaContent {
            this@ContactAddressesFragment.JLAppBar()
        }

        contactAddressesAdapter = DiffListAdapter(0).apply {
            delegatesManager.addDelegate(AddressButtonDelegate())
            delegatesManager.addDelegate(AddressItemDelegate(
                    onIdentifierClick = viewModel::addOrEditAddress,
                    onRadioSelect = viewModel::changeSelectedItem,
                    addressUtil = addressUtil))
            delegatesManager.addDelegate(AddressTextDelegate())
        }

        binding.recyclerView.adapter = contactAddressesAdapter

        // Called only after the adapter is assigned, so the resulting Content states have an
        // adapter to update.
        viewModel.fetchAddresses()
    }
}
