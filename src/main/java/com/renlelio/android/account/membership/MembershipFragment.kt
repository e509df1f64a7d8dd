/*
 * Shows the membership screen and acts as the AccountView for MembershipPresenter. onViewCreated
 * asks the presenter for customer details and sends button and edit-icon clicks to it. The
 * presenter answers through the overridden view methods. These switch the layout between a join
 * prompt, a contact-address confirmation and a pending notice, or leave the screen for account
 * tabs, address screens or message dialogs. Some of that wiring reads presenter state
 * (isMemberAtStart, joinFlag, joinLocation). The view-bound calls need the view to exist, so they
 * only work after onViewCreated.
 */
package com.renlelio.android.account.membership

import account.callbacks.AccountView
import account.callbacks.AccountViewPresenter
import account.callbacks.MembershipHiltBase
import app.listeners.PrivacyLinkFormatter.Companion.formatAddress
import app.listeners.PrivacyLinkFormatter.Companion.formatFullName
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.compose.setLambdaContent
import app.listeners.PrivacyLinkFormatter
import app.preferences.ImagesCache
import app.ui.compose2.JLAppBar
import app.ui.compose2.getColorInt
import app.ui.compose2.hide
import app.ui.compose2.show
import app.util2.deviceImageUrl
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.address_form.AddressFormFragmentArgs
import com.renlelio.android.account.contact_addresses.ContactAddressesFragmentArgs
import com.renlelio.android.account.databinding.FragmentMembershipBinding
import com.renlelio.android.account_mvvm.presentation.AccountTabHostFragmentArgs
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.core.models.JoinMembershipLocationType
import com.renlelio.android.core.models.enums.BottomNavTabType
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.order.presentation.ObleLixTabHostFragmentArgs
import com.renlelio.android.ui.views.dialogs.MessageDialog
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.ui.views.dialogs.setNegativeButton2
import javax.inject.Inject
import navigation.Navigator
import ui.spans.SpanFormatter

class MembershipFragment : MembershipHiltBase<MembershipPresenter, AccountView, AccountViewPresenter>(R.layout.fragment_membership), AccountView {

    /**
     * Bound to the fragment's view by the viewBinding delegate, so it is only usable while that
     * view exists.
     */
    val binding: FragmentMembershipBinding by viewBinding()

    @Inject
    lateinit var addressUtil: PrivacyLinkFormatter

    @Inject
    lateinit var imagesPreferencesManager: ImagesCache

    /**
     * Despite its name, this opens a confirmation dialog rather than a progress indicator. The
     * flag only picks the activation or creation message, and OK leaves the screen through
     * onBackPressed.
     */
    override fun setProgressVisible(joined: Boolean) {
        val message = if (joined) R.string.please_wait_a_while_membership_activation else R.string.please_wait_a_while_membership_creation
        ThemedAlertDialogBuilder(requireContext()).setMessage(message).setTitle(R.string.membership_dialog_title).setPositiveButton(R.string.button_text_ok) { _, _ -> onBackPressed() }
            .setNegativeButton2(R.string.btn_text_cancel)
            .show()
    }


    /**
     * A known tab is treated as a successful result and routed by showTabMessage. With no tab, the
     * screen is left and the navigation view model is told to stop showing the membership card.
     */
    override fun showTab(toasterMessage: String, type: AccountTabType?) {
        if (type != null) {
            showTabMessage(toasterMessage, true, type)
        } else {
            onBackPressed()
            navigationViewModel.showMembershipCard(false)
        }
    }


    override fun runWhenReady(runnable: Runnable?) {
        super.runWhenReady(runnable)
        // Hides the content until refreshMembership makes it visible again.
        binding.contentLayout.visibility = View.GONE
    }

    override fun navigateToTab(lastClickedTab: AccountTabType?) {
        // The account tab is selected first without a destination, so the else branch still ends
        // on the account tab.
        navigationViewModel.selectBottomNavigationTab(BottomNavTabType.ACCOUNT)
        hideLoading()
        // Only REWARDS and MY_JL_CARD open the reward tab host, each passing its own type in the
        // args. Any other value, null included, shows the pending notice instead.
        when (lastClickedTab) {
            AccountTabType.REWARDS -> {
                navigationViewModel.selectBottomNavigationTab(BottomNavTabType.ACCOUNT, R.id.action_accountFragment_to_rewardTabHostFragment, AccountTabHostFragmentArgs(false, AccountTabType.REWARDS).toBundle())
            }
            AccountTabType.MY_JL_CARD -> {
                navigationViewModel.selectBottomNavigationTab(BottomNavTabType.ACCOUNT, R.id.action_accountFragment_to_rewardTabHostFragment, AccountTabHostFragmentArgs(false, AccountTabType.MY_JL_CARD).toBundle())
            }
            else -> {
                showPendingMembership()
            }
        }

    }


    override fun showsAppBar(): Boolean {
        return true
    }

    override val title: String
        get() = getString(R.string.myMembership_membership)

    /**
     * Replaces the normal content with an info item carrying the pending subtitle and text, and
     * hides contentLayout.
     */
    override fun showPendingMembership() {
        val learnMoreItem = binding.learnMoreItem
        learnMoreItem.show()
        learnMoreItem.bindItem(learnMoreItem.resources.getString(R.string.membership_pending_subtitle), R.color.check_circle_info, learnMoreItem.resources.getString(R.string.membership_pending_text), false, false)
        // The margins go on the inner layout of the item, taken over from the item's own layout params
        val itemLayoutParams = learnMoreItem.binding.cardLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Start, end and bottom margins are copied from the item's own params, falling back to 0
        // when those are not margin params. Only the top margin is replaced, by the
        // membership_top_margin dimension.
        itemLayoutParams.setMargins(
            (learnMoreItem.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0,
            learnMoreItem.resources.getDimensionPixelOffset(R.dimen.membership_top_margin),
            (learnMoreItem.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0,
            (learnMoreItem.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        )
        // Assigning the params back makes the view lay out again with the new margins.
        learnMoreItem.binding.cardLayout.layoutParams = itemLayoutParams
        binding.contentLayout.hide()
    }

    override fun refreshMembership() {
        binding.contentLayout.visibility = View.VISIBLE
    }

    /**
     * The member flag read from the presenter decides every visibility below. A member sees the
     * existing-member note and the underline button. A non-member sees the join text, footnote,
     * primary button and image instead.
     */
    override fun showContactAddress(contactAddress: AddressModel) {
        val member = presenter.isMemberAtStart
        binding.titleText.visibility = View.GONE
        binding.bodyText.visibility = View.VISIBLE
        binding.addressItem.root.visibility = View.VISIBLE
        binding.bodyText.setText(if (member) R.string.membership_note_existing_member_title else R.string.my_membership_join_jl)
        binding.footnoteText.visibility = if (!member) View.VISIBLE else View.GONE
        binding.primaryButton.setText(R.string.membership_join_now_my_address)
        binding.primaryButton.visibility = if (!member) View.VISIBLE else View.GONE
        binding.underlineButton.visibility = if (member) View.VISIBLE else View.GONE
        imageLoader.loadImage(
            imagesPreferencesManager.images.imgTeldaRia.deviceImageUrl(requireContext()), imageView = binding.membershipImage)
        binding.membershipImage.visibility = if (!member) View.VISIBLE else View.GONE
        // The mobile number is combined with the telephone label, separated by a space and
        // coloured pink, before going into the details line.
        val formatter = SpanFormatter(requireContext())
        val string1 = resources.getString(R.string.address_atmention_telnumber)
        val formatedNumber = formatter.buildColoredText(
            string1,
            contactAddress.mobileNumber,
            " ",
            com.renlelio.android.ui.R.color.pink
        )
        val addressItem = binding.addressItem
        // The radio and first two icons are hidden. The third icon stays, since onViewCreated uses
        // it as the edit trigger.
        addressItem.selectRadio.visibility = View.GONE
        addressItem.firstIcon.visibility = View.GONE
        addressItem.secondIcon.visibility = View.GONE
        addressItem.addressText.setText(
            contactAddress.formatAddress()
        )
        addressItem.nameText.setText(
            contactAddress.formatFullName()
        )
        addressItem.detailsText.setText(
            formatedNumber
        )
    }


    /**
     * Leaves the visibility of the primary button and membership image as an earlier call set
     * them, and changes only the button text.
     */
    override fun showJoinScreen() {
        binding.titleText.visibility = View.VISIBLE
        binding.bodyText.visibility = View.GONE
        binding.addressItem.root.visibility = View.GONE
        binding.footnoteText.visibility = View.GONE
        binding.primaryButton.setText(R.string.begin_joining_journey)
        binding.underlineButton.visibility = View.GONE
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The details request goes out first; the presenter's reply arrives through the show
        // methods above.
        presenter.getCustomerPersonalDetailsRequest()

        binding.composeView.setLambdaContent {
            JLAppBar()
        }

        binding.primaryButton.setOnClickListener {
            presenter.handlePrimaryButtonClick()
        }
        binding.underlineButton.setOnClickListener {
            presenter.underlinedButtonClicked()
        }
        binding.addressItem.thirdIcon.setOnClickListener { presenter.addressEditClicked() }
    }

    /**
     * On success with the join flag set, the screen is left and the flow moves on to the ObleLix
     * tab host. On success without it, the reward tab host opens. On failure, only the account tab
     * is selected with no args. The snackbar follows in every case.
     */
    override fun showTabMessage(
        toasterMessage: String,
        isSuccess: Boolean,
        type: AccountTabType?
    ) {
        if (isSuccess) {
            if (presenter.joinFlag) {
                onBackPressed()
                // Goes through authenticated navigation, with args 1 and true and a default
                // FragmentConfiguration.
                navigationViewModel.navigateWithAuthentication(
                    R.id.action_homeTabFragment_to_obleLixTabHostFragment,
                    ObleLixTabHostFragmentArgs(
                        1,
                        true,
                        fragmentConfiguration = FragmentConfiguration()
                    ).toBundle()
                )
            } else {
                navigationViewModel.selectBottomNavigationTab(
                    BottomNavTabType.ACCOUNT,
                    R.id.action_accountFragment_to_rewardTabHostFragment,
                    AccountTabHostFragmentArgs(
                        false,
                        when (type) {
                            AccountTabType.ACCOUNT -> AccountTabType.REWARDS
                            null -> AccountTabType.MY_JL_CARD
                            else -> type
                        }
                    ).toBundle(),
                )
            }
        } else {
            navigationViewModel.selectBottomNavigationTab(
                BottomNavTabType.ACCOUNT,
                R.id.action_accountFragment_to_rewardTabHostFragment,
                null,
            )
        }

        navigationViewModel.showSnackbar(toasterMessage)
    }

    override fun showAddressDetails(
        isEditMode: Boolean,
        lastClickedTab: AccountTabType?,
        addressToEdit: AddressModel?
    ) {
        // Edit mode goes to the contact-address list; otherwise the address form opens.
        val destinationId =
            if (isEditMode) R.id.action_membershipFragment_to_ContactAddressesFragment else R.id.action_membershipFragment_to_AddressFormFragment
        val addressModel = addressToEdit
        // The first argument is true only when an address was passed. Its identifier falls back to
        // an empty string, and the join location comes from the presenter.
        val args =
            ContactAddressesFragmentArgs(
                addressModel != null,
                (addressModel?.identifier) ?: "",
                getString(R.string.myProfile_myProfile),
                pebbleType = lastClickedTab,
                addressToEdit = addressModel,
                location = presenter.joinLocation,
                fragmentConfiguration = FragmentConfiguration()
            ).toBundle()
        if (isEditMode) {
            Navigator.NavigatorDefaults.navigateToDestinationWithDefaults(
                this,
                destinationId,
                args
            )
        } else {
            // The address form receives the same values, converted from the contact-address bundle
            // by its factory.
            val argsForWebView = AddressFormFragmentArgs.ArgsFactory.create(args)
            Navigator.NavigatorDefaults.navigateToDestinationWithDefaults(
                this,
                destinationId,
                argsForWebView.toBundle()
            )
        }
    }

    override fun showPendingDialog() {
        // Shows the default message dialog for the given key, here the try-later message.
        MessageDialog.MessageDialogFactory.showDefault(requireActivity(), "membership-try-later")
    }

    override fun showEmptyState() {
        // Same default dialog, keyed to the mobile-number error alert.
        MessageDialog.MessageDialogFactory.showDefault(requireActivity(), "membership-mobile-number-error-alert")
    }

}
