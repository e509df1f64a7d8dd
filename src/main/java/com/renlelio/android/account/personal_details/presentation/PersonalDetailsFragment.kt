/*
 * Shows the personal details screen as Compose content and turns one-shot events from
 * PersonalDetailsViewModel into navigation. The events lead to the address, date of birth,
 * ValriNo, web content and sign-in screens. The event collector is started when the fragment is
 * constructed, but it only runs while the fragment is at least STARTED. The Compose Screen reports
 * content, loading and error states back through base-class callbacks. Details are requested each
 * time the view is created, and again whenever a true result comes back under the back stack key.
 */
package com.renlelio.android.account.personal_details.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renlelio.android.account.R
import com.renlelio.android.account.address_form.AddressFormFragmentArgs
import com.renlelio.android.account.contact_addresses.ContactAddressesFragmentArgs
import com.renlelio.android.account.date_of_birth.presentation.DateOfBirthFragmentArgs
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.models.ui.ComposeDialogData
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.family_life.domain.model.base.ValriNoTypeView
import com.renlelio.android.family_life.domain.model.component_data.buttons.ValriNoButtonsComponentData
import com.renlelio.android.family_life.domain.model.component_data.text.ValriNoTextComponentData
import com.renlelio.android.family_life.presentation.family_life_confirmation.ValriNoConfirmationFragmentArgs
import com.renlelio.android.family_life.presentation.family_life_information.ValriNoFragmentArgs
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.preferences.AppPreferences
import app.compose.setLambdaContent
import app.util2.observeBackStackResult

@AndroidEntryPoint
class PersonalDetailsFragment : PersonalDetailsHiltBase<PersonalDetailsViewModel>() {
    /**
     * Hilt sets this field when the fragment attaches. It is read only inside event handlers,
     * which run after STARTED, so it is set by the time any of them uses it.
     */
    @Inject
    lateinit var appPreferencesManager: AppPreferences

    /**
     * Scoped to this fragment and created lazily on first access, either by the collector below or
     * by onViewCreated. The fragment's ViewModelStore keeps the same instance across configuration
     * changes.
     */
    private val viewModel: PersonalDetailsViewModel by viewModels()

    override val title: String
        get() = getString(R.string.personalDetails_screenTitle)

    companion object {
        // Formats the date of birth for the next screen, for example 5 March 1990 becomes
        // "1990-03-05".
        private val isoDateFormatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd")

        @Suppress("UnusedPrivateProperty")
        private val displayDateFormatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("dd MMMM yyyy")
    }

    init {
        // Launched from init, so it follows the fragment's own lifecycle rather than the view's.
        // repeatOnLifecycle cancels the collect when the fragment drops below STARTED and restarts
        // it on the next start, so navigation never runs while the fragment is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is PersonalDetailsViewModel.Event.AddressEdit -> {
                            // Built once for both branches. isEditMode here is true only when an
                            // address is carried, and a null address gives an empty addressId, so
                            // a new address passes addressId "" and addressToEdit null.
                            val navArgs = ContactAddressesFragmentArgs(
                                isEditMode = event.address != null,
                                addressId = event.address?.identifier ?: "",
                                profileFragmentName = PersonalDetailsFragment::class.java.name,
                                profileTitle = getString(R.string.account_contactAddressesTitle),
                                addressToEdit = event.address,
                                fragmentConfiguration = FragmentConfiguration()
                            )

                            // The event's own isEditMode flag picks the destination, not whether
                            // an address is present: true opens the contact addresses screen,
                            // false goes straight to the address form.
                            if (event.isEditMode) {
                                navigateToDestinationWithDefaults(
                                    R.id.contactAddressesFragment,
                                    navArgs.toBundle()
                                )
                            } else {
                                // The form's arguments are derived from the same contact-address
                                // bundle through its ArgsFactory, then turned back into a bundle
                                // for navigation.
                                val addressFormNavArgs =
                                    AddressFormFragmentArgs.ArgsFactory.create(navArgs.toBundle())
                                        .toBundle()

                                navigateToDestinationWithDefaults(
                                    R.id.addressFormFragment,
                                    addressFormNavArgs
                                )
                            }
                        }

                        // Opens the contact promise URL from app preferences in the web content
                        // screen with a default configuration.
                        PersonalDetailsViewModel.Event.NavigateToContentPromise -> {
                            navigateToDestinationWithDefaults(
                                R.id.fragmentWebViewContent,
                                WebViewContentFragmentArgs(
                                    contentUrl = appPreferencesManager.externalLinks.contactPromise,
                                    fragmentConfiguration = FragmentConfiguration()
                                ).toBundle()
                            )
                        }

                        is PersonalDetailsViewModel.Event.DateOfBirth -> {
                            // A missing date becomes an empty string, so the next screen always
                            // receives a string, for example a date of 1990-03-05 gives
                            // "1990-03-05".
                            val date = event.dateOfBirth?.format(isoDateFormatter) ?: ""
                            val args = DateOfBirthFragmentArgs(date)

                            // The bundle is filled by hand under the key "dateOfBirth", so that
                            // key must match the one the date of birth screen reads.
                            navigateToDestinationWithDefaults(
                                R.id.dateOfBirthFragment,
                                Bundle().apply { putString("dateOfBirth", date) },
                            )
                        }

                        PersonalDetailsViewModel.Event.ValriNoConfirmation -> {
                            // Describes the dialog as an ordered list: a headline, two description
                            // paragraphs, then a button pair. The positive button is styled
                            // primary and the negative one minor highlight, and the components are
                            // given in list order.
                            val composeData = ComposeDialogData(
                                listOf(
                                    ValriNoTextComponentData(
                                        text = R.string.valriNo_headline1,
                                        marginTop = R.dimen.valriNo_textSize,
                                        typeOfView = ValriNoTypeView.TITLE.value
                                    ),
                                    ValriNoTextComponentData(
                                        text = R.string.valriNo_description1,
                                        marginTop = R.dimen.valriNo_textSize,
                                        typeOfView = ValriNoTypeView.TEXT.value
                                    ),
                                    ValriNoTextComponentData(
                                        text = R.string.valriNo_description2,
                                        marginTop = R.dimen.valriNo_textSize,
                                        typeOfView = ValriNoTypeView.TEXT.value
                                    ),
                                    ValriNoButtonsComponentData(
                                        firstButtonText = getString(R.string.valriNo_buttonPositiveRes),
                                        firstButtonStyle = R.style.components_button_primary,
                                        secondButtonText = getString(R.string.valriNo_buttonNegativeRes),
                                        secondButtonStyle = R.style.components_button_minor_highlight,
                                        typeOfView = ValriNoTypeView.BUTTONS.value
                                    )
                                )
                            )

                            // Passes personalDetailsFragment as the destination id together with
                            // navigateBack, and sets the screen title through
                            // FragmentConfiguration.
                            navigateToDestinationWithDefaults(
                                destinationId = R.id.valriNoConfirmationFragment,
                                args = ValriNoConfirmationFragmentArgs(
                                    layoutItems = composeData,
                                    destinationId = R.id.personalDetailsFragment,
                                    navigateBack = true,
                                    fragmentConfiguration = FragmentConfiguration(title = getString(R.string.valriNo_confirmationTitle))
                                ).toBundle()
                            )
                        }

                        PersonalDetailsViewModel.Event.EditValriNo -> {
                            // Opens the ValriNo subscription screen in edit mode and names this
                            // screen as its destination id.
                            navigateToDestinationWithDefaults(
                                destinationId = R.id.valriNoSubscriptionFragment,
                                args = ValriNoSubscriptionFragmentArgs(
                                    isEditMode = true,
                                    destinationId = R.id.personalDetailsFragment,
                                    fragmentConfiguration = FragmentConfiguration()
                                ).toBundle()
                            )
                        }

                        PersonalDetailsViewModel.Event.ValriNoInformation -> {
                            // Opens the ValriNo information screen and names this screen as its
                            // destination id.
                            navigateToDestinationWithDefaults(
                                destinationId = R.id.valriNoFragment,
                                args = ValriNoFragmentArgs(
                                    destinationId = R.id.personalDetailsFragment,
                                    fragmentConfiguration = FragmentConfiguration()
                                ).toBundle()
                            )
                        }

                        PersonalDetailsViewModel.Event.Logout -> {
                            // editEmailAddress is taken from the external links and loaded as
                            // given because useUrlWithoutConvert is true. The title is the shared
                            // sign-in or account text from the components module.
                            with(appPreferencesManager.externalLinks) {
                                navigateToDestinationWithDefaults(
                                    destinationId = R.id.fragmentWebViewContent,
                                    args = WebViewContentFragmentArgs(
                                        contentUrl = editEmailAddress,
                                        useUrlWithoutConvert = true,
                                        fragmentConfiguration = FragmentConfiguration(
                                            title = getString(com.renlelio.android.components.R.string.components_signInOrAccountText)
                                        )
                                    ).toBundle()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is created for each view. DisposeOnViewTreeLifecycleDestroyed keeps
        // the composition until the fragment's view lifecycle is destroyed, not merely until the
        // view detaches.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setLambdaContent {
                // Screen drives the base-class progress states. On error the snackbar is shown
                // first and progress is hidden afterwards, so an error does not leave the progress
                // indicator running.
                Screen(
                    showFragmentSuccess = this@PersonalDetailsFragment::showContent,
                    showLoading = this@PersonalDetailsFragment::showLoading,
                    showError = { errorHolder, snackbarOnScreen ->
                        showError(snackbarOnScreen, errorHolder)
                        hideProgress()
                    },
                    backPressed = this@PersonalDetailsFragment::onBackPressed
                )
            }
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Re-fetches details only when a screen returning to this one sets true under
        // backStackResultKey(). A false result, or no result, leaves the loaded data as it is.
        observeBackStackResult<Boolean>(backStackResultKey()) { deleteCompleted ->
            if (deleteCompleted) viewModel.getCustomerPersonalDetailsRequest()
        }

        // Runs every time the view is created, including a return from the back stack, so the
        // details are reloaded on each visit.
        viewModel.getCustomerPersonalDetailsRequest()
    }
}
