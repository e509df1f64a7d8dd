/*
 * Shows a list of payment details, opens a menu dialog for a tapped card and asks for confirmation
 * before deleting a card. Two coroutines started in the constructor collect the view model's state
 * and event flows while the fragment is at least STARTED. State switches between loading, list
 * content and an error with a retry action. A menu event navigates to a dialog placed at a
 * computed top margin. onViewCreated requests the cards, attaches the adapter and handles a card
 * returned through the back stack by showing the delete confirmation.
 */
package com.renlelio.android.account.payment_details

import adapters.PaymentDetailsAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.forEachIndexed
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.compose.setLambdaContent
import app.ui.compose2.JLAppBar
import app.util2.observeBackStackResult
import androidx.core.os.BundleCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.FragmentPaymentDetailsBinding
import com.renlelio.android.core.models.payment.PaymentDetailsUiModel
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.ui.views.dialogs.setNegativeButton2
import kotlinx.coroutines.launch
import navigation.Navigator

class PaymentDetailsFragment : BasePaymentDetailsFragment<PaymentDetailsViewModel>(R.layout.fragment_payment_details) {

    private val viewModelDelegate: PaymentDetailsViewModel by viewModels()
    val viewModel: PaymentDetailsViewModel get() = viewModelDelegate

    /**
     * Created on first use and kept for the fragment's lifetime, so the same adapter and its items
     * are reattached when the view is recreated; row taps go straight to the view model's
     * openCardDialog.
     */
    private val paymentDetailsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PaymentDetailsAdapter(viewModelDelegate::openCardDialog)
    }

    private val binding by viewBinding<FragmentPaymentDetailsBinding>(CreateMethod.BIND)

    override val title get() = getString(R.string.payment_details_fragment_get_string)

    init {
        // Collection is cancelled below STARTED and restarted each time the fragment starts again,
        // so the latest state is redrawn after returning to the screen.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModelDelegate.state.collect {
                    when (it) {
                        PaymentDetailsViewModel.UiState.Loading -> showLoading()
                        is PaymentDetailsViewModel.UiState.Content -> {
                            val items = it.list
                            hideLoading()
                            paymentDetailsAdapter.updateItems(items)
                        }
                        is PaymentDetailsViewModel.UiState.Error -> showError(it.runnable, it.throwable)
                    }
                }
            }
        }
        // Collecting only from STARTED means the view, and so the binding used below, already
        // exists when an event arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModelDelegate.eventFlow.collect {
                    when (it) {
                        is PaymentDetailsViewModel.ViewEvent.OpenMenuDialog -> {
                            val uiModel = it.paymentDetailsUiModel
                            // The dialog is placed below the toolbar and the top of the tapped card
                            var offset =
                                resources.getDimensionPixelOffset(R.dimen.padding_middle)
                            val toolbarHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_height)
                            offset += toolbarHeight
                            val recyclerView = binding.rvList
                            // Only the attached child matching the event's view adds its top. For
                            // example, 16 px padding plus a 56 px toolbar plus a row top of 200 px
                            // gives a 272 px margin; if the row is no longer attached, the dialog
                            // sits just below the toolbar.
                            recyclerView.forEachIndexed { index, view ->
                                if (view == it.itemView) {
                                    val rect = Rect()
                                    // The bounds include item decorations and margins and are
                                    // measured inside the list, which is why the toolbar height is
                                    // added separately.
                                    recyclerView.getDecoratedBoundsWithMargins(view, rect)
                                    val top = rect.top
                                    offset += top
                                }
                            }
                            val destination = PaymentCardMenuDialogFragmentArgs(
                                uiPaymentDetailsModel = uiModel, marginTop = offset
                            )
                            Navigator.navigate(this@PaymentDetailsFragment, R.id.action_payment_card_menu, destination.toBundle())
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A card returned from the back stack is deleted once the dialog's positive button confirms it.
        observeBackStackResult(navController) { result ->
            BundleCompat.getParcelable(result, "uiPaymentDetailsModel", PaymentDetailsUiModel::class.java)
                ?.let { newPaymentDetails ->
                    val builder = ThemedAlertDialogBuilder(requireContext(), R.style.builder)
                    builder.setTitle(R.string.set_title)
                    builder.setMessage(R.string.set_message)
                    // The listener receives only the card's adapter item id, not the whole model.
                    builder.setPositiveButton(R.string.set_positive_button, CardDeleteClickListener(this, newPaymentDetails.adapterItemId))
                    builder.setNegativeButton2(R.string.get)
                    builder.show()
                }
            // The result callback returns true whether or not the bundle held a model.
            true
        }
        // Runs on every view creation, so the cards are requested again after the view is
        // recreated.
        viewModelDelegate.getPaymentCards()
        binding.appBarContainer.setLambdaContent {
            this@PaymentDetailsFragment.JLAppBar()
        }
        binding.rvList.adapter = paymentDetailsAdapter
    }
}
