/*
 * Shows the customer's saved addresses in a delegate-based list and passes taps and menu results
 * to AddressBookViewModel. Two coroutines started in init read the view model's state and event
 * flows and hand each value to UiStateCollector and EventCollector, which call back into this
 * fragment's binding, adapter and navigation. Collection only runs from STARTED, which comes after
 * onViewCreated, so the binding and addressBookAdapter are set before any collector touches them.
 */
package com.renlelio.android.account.address_book

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.adapter.DiffListAdapter
import app.compose.setLambdaContent
import app.ui.compose2.JLAppBar
import app.listeners.PrivacyLinkFormatter
import app.util2.observeBackStackResult
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.FragmentAddressBookBinding
import account.menu.delegate.AddressButtonDelegate
import account.menu.delegate.AddressItemDelegate
import account.menu.delegate.AddressTextDelegate
import javax.inject.Inject
import kotlinx.coroutines.launch

class AddressBookFragment : BaseViewModelFragment<AddressBookViewModel>(R.layout.fragment_address_book) {

    /**
     * Binds to the view already inflated from the constructor's layout. It is public because
     * EventCollector reads addressBookListView through it.
     */
    val binding: FragmentAddressBookBinding by viewBinding(CreateMethod.BIND)

    val viewModel: AddressBookViewModel by viewModels()

    override val title: String
        get() = getString(R.string.account_address_book_title)

    @Inject
    lateinit var addressUtil: PrivacyLinkFormatter

    /**
     * Assigned in onViewCreated and written to by UiStateCollector on UpdateUi, which can only
     * arrive once the fragment is started.
     */
    lateinit var addressBookAdapter: DiffListAdapter

    init {
        // Observe UI state and one-off events only while the fragment is at least started
        lifecycleScope.launch {
            // repeatOnLifecycle cancels this collection when the fragment stops and starts it
            // again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(UiStateCollector(this@AddressBookFragment))
            }
        }

        // A second coroutine is needed because collect suspends until its flow completes, so
        // events could not be read alongside state from one coroutine.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(EventCollector(this@AddressBookFragment))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBarContainer.setLambdaContent {
            JLAppBar()
        }

        // Results that the address menu destination puts on the navigation back stack are passed
        // straight to the view model.
        observeBackStackResult(findNavController()) { result -> viewModel.onAddressMenuResult(result) }

        // The request's outcome reaches the screen through the state flow, as ShowProgress, Error
        // or UpdateUi, not as a return value.
        viewModel.getCustomerPersonalDetailsRequest()

        // Each delegate renders one kind of row, and the delegates manager picks the one that
        // accepts each item.
        addressBookAdapter = DiffListAdapter(0).apply {
            delegatesManager.run {
                addDelegate(AddressButtonDelegate())
                addDelegate(
                    AddressItemDelegate(
                        onAddressClick = viewModel::onEditClicked,
                        isSelectable = true,
                        addressUtil = addressUtil
                    )
                )
                // The text row gets a callback for opening its link, bound to showNoticeDialog
                // below.
                addDelegate(AddressTextDelegate(addressUtil, ::showNoticeDialog))
            }
        }

        binding.addressBookListView.adapter = addressBookAdapter
    }

    /** The list shows once addresses arrive. */
    fun showList() {
        binding.addressBookListView.visibility = View.VISIBLE
    }

    /** The privacy notice under the addresses opens in the browser. */
    private fun showNoticeDialog(url: String) {
        browserLauncher.openUrl(requireActivity(), url, true)
    }
}
