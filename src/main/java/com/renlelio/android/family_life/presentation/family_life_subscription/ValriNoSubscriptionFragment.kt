/*
 * Hosts a Compose form in which the user lists child entries and a due date, then creates or edits
 * interests through the view model. The fragment itself reads navigation arguments, mirrors edit
 * mode into the view model and starts the data load. It then reacts to two view-model flows: UI
 * state drives the navigation host, and one-off actions open date pickers, alert dialogs and
 * confirmation screens or change the child list. Confirmation screens are sent to one shared
 * destination as lists of component data, and sign-up, update and unsubscribe steps are reported
 * to the tracker.
 */
package com.renlelio.android.family_life.presentation.family_life_subscription

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.models.ui.ComponentData
import com.renlelio.android.core.models.ui.ComposeDialogData
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.family_life.domain.model.base.ValriNoTypeView
import com.renlelio.android.family_life.domain.model.component_data.benefits.ValriNoBenefitsComponentData
import com.renlelio.android.family_life.domain.model.component_data.buttons.ValriNoButtonsComponentData
import com.renlelio.android.family_life.domain.model.component_data.header.ValriNoHeaderComponentData
import com.renlelio.android.family_life.domain.model.component_data.text.ValriNoTextComponentData
import com.renlelio.android.family_life.presentation.family_life_confirmation.ValriNoConfirmationState
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel.UiState
import com.renlelio.android.family_life.presentation.model.BenefitItem
import com.renlelio.android.family_life.presentation.model.BenefitType
import com.renlelio.android.family_life.presentation.model.RadioButtonModel
import com.renlelio.android.ui.views.dialogs.MessageDialog
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import app.account.tracking.PersonalDetailsTracker
import theme.setThemedContent
import app.preferences.AppPreferences
import app.ui.compose2.JLAppBar
import navigation.Navigator
import navigation.findNavigationHost
import java.time.Duration
import java.time.Instant
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ValriNoSubscriptionFragment : ValriNoSubscriptionFragmentBase<ValriNoSubscriptionViewModel>() {
	@Inject
	lateinit var valriNoTracker: PersonalDetailsTracker
	@Inject
	lateinit var appPreferencesManager: AppPreferences

	/**
	 * Edit mode and the child count are read lazily, so the arguments are first resolved when
	 * these values are used.
	 */
	private val navArgs by navArgs<ValriNoSubscriptionFragmentArgs>()
	private val isEditing by lazy { navArgs.isEditMode }
	internal val viewModel: ValriNoSubscriptionViewModel by viewModels()
	/**
	 * Passed as the second argument of the confirmation state for the sign-up and unsubscribe
	 * screens.
	 */
	private val maxItems by lazy { navArgs.numOfChildren }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Edit mode is copied into the view model before the load starts, so the confirmation flag
		// is set by the time interests arrive.
		viewModel.showConfirmationState.value = isEditing
		viewModel.getValriNoInterests()
	}

	init {
		// Both collectors are launched from the constructor on the fragment's lifecycle scope;
		// repeatOnLifecycle stops collection when the fragment drops below STARTED and starts it
		// again on return.
		lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.uiStateFlowView.collect { uiState ->
					when {
						// Loading clears the navigation host selection, while both loaded data and
						// a load error refresh it; an error also shows a message built from the
						// state's runnable and throwable.
						uiState == UiState.Loading ->
							findNavigationHost()?.clearSelection()

						uiState is UiState.ShowValriNo ->
							findNavigationHost()?.refresh()

						uiState is UiState.GetDataError -> {
							findNavigationHost()?.refresh()
							showError(uiState.runnable, uiState.throwable)
						}
					}
				}
			}
		}
		lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.eventFlow.collect { action ->

					when {
						action is ValriNoSubscriptionViewModel.Action.SaveChangesButtonState -> {
							// The save-button state is forwarded to the base class's cancel
							// warning.
							showCancelWarning(action.enabled)
						}

						action is ValriNoSubscriptionViewModel.Action.ShowDatePicker -> {
							val datePickerTitleText = action.datePickerTitleText
							val calendar = Calendar.getInstance()
							// The listener is given the flags and index, so a chosen date can be
							// routed to the due date or to the child at that index.
							val dateListener = dateSetListener(calendar, action.isDueDate, action.isChildBirthDate, action.index)
							val datePickerDialog = DatePickerDialog(requireContext(), R.style.PickerTheme, dateListener, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])

							// By default the earliest selectable day is the current moment, so due
							// dates cannot lie in the past.
							datePickerDialog.datePicker.minDate = calendar.time.time
							if (action.isDueDate) {
								// Adding 40 weeks and subtracting one day caps a due date at 279
								// days from the moment the picker opens.
								calendar.add(Calendar.WEEK_OF_MONTH, 40)
								val resDate = calendar.time.toInstant().minus(Duration.ofDays(1))
								datePickerDialog.datePicker.maxDate = Date.from(resDate).time
							} else {
								if (action.isChildBirthDate) {
									// For a birth date the range becomes the last 18 years: the
									// minimum moves to one day after the date 18 years ago,
									// replacing the default minimum, and the maximum is now.
									calendar.add(Calendar.YEAR, -18)

									val resDate = calendar.time.toInstant().plus(Duration.ofDays(1))
									datePickerDialog.datePicker.minDate = Date.from(resDate).time
									datePickerDialog.datePicker.maxDate = Date().time
								}
							}

							// The dialog itself is passed as the click listener; DatePickerDialog
							// handles its positive button by reporting the picked date to
							// dateListener.
							datePickerDialog.setButton(
								DialogInterface.BUTTON_POSITIVE,
								getString(app.ui.uiCommon.R.string.confirm),
								datePickerDialog
							)

							datePickerDialog.setTitle(datePickerTitleText)
							datePickerDialog.show()
						}

						action == ValriNoSubscriptionViewModel.Action.OpenConfirmationPage -> {
							if (isEditing) {
								valriNoTracker.trackDetailsUpdated()
							} else {
								// The ordinal of the selected radio button maps to the answer
								// string sent with sign-up tracking; any other value, including no
								// selection, is reported as details not provided.
								val question = when (viewModel.radioSelection.value) {
									RadioButtonModel.RadioButtonType.FIRST_BUTTON.ordinal -> {
										"first child"
									}

									RadioButtonModel.RadioButtonType.SECOND_BUTTON.ordinal -> {
										"already have children"
									}

									RadioButtonModel.RadioButtonType.THIRD_BUTTON.ordinal -> {
										"children under 18"
									}

									else -> {
										"details not provided"
									}
								}
								valriNoTracker.trackSignUpConfirmation(question)
							}

							// Edit mode gets the edit title, a centred header and a subtitle id of
							// 0; sign-up gets the new subtitle and the marketing preferences
							// prompt.
							val title = if (isEditing) R.string.family_life_interests_confirmation_title_edit else R.string.family_life_interests_confirmation_title
							val subtitle = if (isEditing) 0 else R.string.family_life_interests_confirmation_subtitle_new
							val showUnsubscribeButton = !isEditing
							val showDoneButton = isEditing

							val headerData = ValriNoHeaderComponentData(
								titleResId = title,
								textResId = subtitle,
								btnTextResId = R.string.image,
								isMarketingPreferencesPromptVisible = showUnsubscribeButton,
								isCentered = showDoneButton,
								typeOfView = ValriNoTypeView.HEADER.value
							)

							val benefitsData = ValriNoBenefitsComponentData(
								listOf(
									BenefitItem(
										iconRes = R.drawable.family_life_reward_icon,
										textRes = R.string.family_life_rewards_on_discounts,
										backgroundRes = R.color.textColorPrimary,
										BenefitType.REWARDS
									),
									BenefitItem(
										iconRes = R.drawable.family_life_wish_list_icon,
										textRes = R.string.family_life_save_for_later,
										backgroundRes = R.color.textColorPrimary,
										BenefitType.WISHLIST
									)
								),
								typeOfView = ValriNoTypeView.BENEFITS_LIST.value
							)

							val componentDataList: List<ComponentData> = listOf(headerData, benefitsData)

							val composeDialogData = ComposeDialogData(
								componentDataList
							)

							// The header and the two benefit items go to the shared confirmation
							// destination with the third argument false.
							Navigator.navigate(
								this@ValriNoSubscriptionFragment,
								R.id.valri_no_subscription_fragment_id,
								ValriNoConfirmationState(composeDialogData, maxItems, false, FragmentConfiguration(getString(R.string.family_life_title))).toBundle()
							)
						}

						action == ValriNoSubscriptionViewModel.Action.OpenWhatWillIReceive ->
							showWhatWillIReceive()

						action == ValriNoSubscriptionViewModel.Action.ShowCancelConfirmation -> {
							ThemedAlertDialogBuilder(requireContext())
								.apply {
									setTitle(R.string.confirm_cancel_title)
									setMessage(R.string.confirm_cancel_message)
									setNegativeButton(R.string.cancel) { _, _ -> }
									// Only the positive button submits; the negative button closes
									// the dialog without action.
									setPositiveButton(R.string.close) { _, _ -> submitInterests() }
								}.show()
						}

						action == ValriNoSubscriptionViewModel.Action.SaveChanges -> {
							submitInterests()
						}

						action == ValriNoSubscriptionViewModel.Action.AddChild -> {
							// The total is the number of child entries plus the pregnancy value,
							// and a child is added only while it is below 10; with 8 children and
							// a value of 1 the total is 9, so one more is added and the next
							// request shows the limit dialog.
							if (viewModel.attributes.size + viewModel.pregnancyType.value < 10) {
								viewModel.addChild()
							} else showMaxItemsDialog().show()
						}

						action is ValriNoSubscriptionViewModel.Action.RemoveChild -> {
							val index = action.index

							// Removing the only entry when no due date is set would leave the form
							// empty, so the user is sent to the unsubscribe confirmation instead
							// and tracking records an unsubscribe.
							if (viewModel.attributes.size == 1) {
								val isDueDateEmpty = viewModel.attribute.value?.dueDate.isNullOrEmpty()
								if (isDueDateEmpty) {
									valriNoTracker.trackUnsubscribe()
									showConfirmationDialog(
										title = R.string.unsubscribe_no_children,
										firstInfoText = R.string.unsubscribe_no_children_first_info_text,
										secondInfoText = R.string.unsubscribe_no_children_second_info_text
									)
									// This returns from the collect lambda for this action only;
									// the flow keeps being collected.
									return@collect
								}
							}

							// The picker is hidden and saving enabled before the entry at the
							// given index is removed.
							viewModel.hideDatePicker()
							viewModel.enableSaveButton()
							viewModel.attributes.removeAt(index)
						}

						action is ValriNoSubscriptionViewModel.Action.UnsubscribeFromValriNo -> {
							showConfirmationDialog(
								title = action.title,
								firstInfoText = action.firstInfoText,
								secondInfoText = action.secondInfoText
							)
						}

						action == ValriNoSubscriptionViewModel.Action.OpenPrivacyNotice -> {
							// The privacy notice address comes from app preferences and opens in
							// the web view destination.
							val url = appPreferencesManager.externalLinks.privacyNoticeUrl
							val args = FragmentConfiguration(getString(R.string.privacy_notice), true, null, true)
							val content = WebViewContentFragmentArgs(url, true, fragmentConfiguration = args).toBundle()
							Navigator.navigate(
								this@ValriNoSubscriptionFragment,
								R.id.valri_no_subscription_fragment_id_2,
								content
							)
						}
					}
				}
			}
		}
	}

	/**
	 * Builds four text components with the same size and shows them on the shared confirmation
	 * destination.
	 */
	private fun showWhatWillIReceive() {
		val componentDataList: List<ComponentData> = listOf(
			ValriNoTextComponentData(R.string.valri_no_text_component_data, R.dimen.valri_no_text_component_data, ValriNoTypeView.TEXT.value),
			ValriNoTextComponentData(R.string.valri_no_subscription_fragment_valri_no_text_component_data, R.dimen.valri_no_text_component_data, ValriNoTypeView.TEXT.value),
			ValriNoTextComponentData(R.string.valri_no_subscription_fragment_valri_no_text_component_data_2, R.dimen.valri_no_text_component_data, ValriNoTypeView.TEXT.value),
			ValriNoTextComponentData(R.string.valri_no_subscription_fragment_valri_no_text_component_data_3, R.dimen.valri_no_text_component_data, ValriNoTypeView.TEXT.value)
		)

		val composeDialogData = ComposeDialogData(
			componentDataList
		)

		Navigator.navigate(
			this,
			R.id.valri_no_subscription_fragment_id,
			ValriNoConfirmationState(
				composeDialogData,
				R.id.valri_no_subscription_fragment_id_3,
				false, FragmentConfiguration(getString(R.string.valri_no_subscription_fragment_get_string))
			).toBundle()
		)
	}

	/**
	 * The same 10-entry total as in AddChild is checked here, but the limit is inclusive: 9
	 * children plus a pregnancy value of 1 equals 10 and is submitted, while 11 shows the limit
	 * dialog. Any failed form validation shows the invalid date of birth message instead.
	 */
	private fun submitInterests() {
		if (viewModel.validateForm() && (viewModel.attributes.size + viewModel.pregnancyType.value <= 10)) {
			viewModel.createOrEditValriNoInterests()
		} else if (viewModel.validateForm() && (viewModel.attributes.size + viewModel.pregnancyType.value > 10)) {
			showMaxItemsDialog().show()
		} else if (!viewModel.validateForm()) {
			val builder = MessageDialog(
				requireActivity(),
				getString(R.string.invalid_date_of_birth_title),
				getString(R.string.invalid_date_of_birth_message)
			)
			builder.show()
		}
	}

	/**
	 * The title argument is used only as the screen title in the fragment configuration; the title
	 * component always shows the same fixed string.
	 */
	private fun showConfirmationDialog(@StringRes title: Int, @StringRes firstInfoText: Int, @StringRes secondInfoText: Int) {
		val titleData = ValriNoTextComponentData(R.string.title_data, R.dimen.valri_no_text_component_data, ValriNoTypeView.TITLE.value)
		val firstInfoData = ValriNoTextComponentData(firstInfoText, R.dimen.valri_no_text_component_data, ValriNoTypeView.TEXT.value)
		val secondInfoData = ValriNoTextComponentData(secondInfoText, R.dimen.valri_no_text_component_data, ValriNoTypeView.TEXT.value)
		// The first button is styled red for unsubscribing and the second blue for keeping the
		// subscription.
		val buttonsData = ValriNoButtonsComponentData(
			firstButtonText = getString(R.string.unsubscribe_button),
			firstButtonStyle = R.style.AlertDialogButtonStyleRed,
			secondButtonText = getString(R.string.keep_button),
			secondButtonStyle = R.style.AlertDialogButtonStyleBlue,
			typeOfView = ValriNoTypeView.BUTTONS.value
		)

		val componentDataList: List<ComponentData> = listOf(
			titleData,
			firstInfoData,
			secondInfoData,
			buttonsData
		)

		val composeDialogData = ComposeDialogData(
			componentDataList
		)

		// Unlike the sign-up confirmation, this screen passes true as the third argument of the
		// confirmation state.
		Navigator.navigate(
			this,
			R.id.valri_no_subscription_fragment_id,
			ValriNoConfirmationState(
				composeDialogData,
				maxItems,
				true, FragmentConfiguration(getString(title))
			).toBundle()
		)
	}

	/**
	 * Title, message and positive label depend on edit mode; the positive button uses the base
	 * class's cancel listener and the negative button does nothing.
	 */
	override fun onCloseRequested() {
		val title = if (isEditing) R.string.valri_no_subscription_fragment_title else R.string.valri_no_subscription_fragment_title_2
		val message = if (isEditing) R.string.valri_no_subscription_fragment_message else R.string.valri_no_subscription_fragment_message_2
		val positiveButton = if (isEditing) R.string.positive_button else R.string.valri_no_subscription_fragment_positive_button

		val builder = ThemedAlertDialogBuilder(requireContext())
		builder.setTitle(title)
		builder.setMessage(message)
		builder.setPositiveButton(positiveButton, cancelClickListener)
		builder.setNegativeButton(R.string.set_negative_button, NoOpDialogClickListener())
		builder.show()
	}

	override fun isEditMode() = isEditing

	override fun getToolbarTitle(): String = resources.getString(R.string.family_life_title)

	override fun shouldShowToolbar(): Boolean = true

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return ComposeView(requireContext()).apply {
			// The composition is disposed when the view's lifecycle owner is destroyed, not when
			// the view is detached, so it survives temporary detaching.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setThemedContent {
				this@ValriNoSubscriptionFragment.Content()
			}
		}
	}

	@Composable
	private fun Content() {
		// The app bar comes from this fragment, while the body comes from the lambda supplied by
		// the base class.
		Scaffold(
			topBar = {
				this@ValriNoSubscriptionFragment.JLAppBar()
			},
			content = scaffoldContentLambda
		)
	}

	/**
	 * Returns the builder without showing it; each caller calls show itself.
	 */
	private fun showMaxItemsDialog(): ThemedAlertDialogBuilder {
		val builder = ThemedAlertDialogBuilder(requireContext())

		builder.setMessage(R.string.family_life_interests_max_children_message)
		builder.setNegativeButton(R.string.ok, NoOpDialogClickListener())
		return builder
	}

	companion object {
		/** The index of the first child. */
		const val FIRST_INDEX = 0
	}
}
