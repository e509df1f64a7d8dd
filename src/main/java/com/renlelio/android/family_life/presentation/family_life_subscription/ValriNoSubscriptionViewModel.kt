package com.renlelio.android.family_life.presentation.family_life_subscription

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.tracking.PersonalDetailsTracker
import app.valrino.ValriNoCreator
import app.valrino.ValriNoFetcher
import app.valrino.ValriNoUpdater
import app.preferences.AccountPreferences
import app.preferences.ImagesCache
import app.support2.DateUtils
import com.renlelio.android.core.models.images.Image
import com.renlelio.android.family_life.domain.model.ValriNoAttribute
import com.renlelio.android.family_life.domain.model.base.ValriNoResult
import com.renlelio.android.family_life.interactor.ValriNoDataInteractor
import com.renlelio.android.family_life.presentation.model.ExpectedPregnancyType
import com.renlelio.android.family_life.presentation.model.RadioButtonModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ValriNoSubscriptionViewModel(
    private val valriNoDataInteractor: ValriNoDataInteractor,
    private val getValriNoCustomerInterestsUseCase: ValriNoFetcher,
    private val createCustomerInterestsUseCase: ValriNoCreator,
    private val updateCustomerInterestsUseCase: ValriNoUpdater,
    private val accountPreferencesManager: AccountPreferences,
    private val valriNoTracker: PersonalDetailsTracker,
    private val imagesPreferencesManager: ImagesCache
) : ViewModel() {

    private val _uiStateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val uiStateFlowView = _uiStateFlow.asStateFlow()
    /**
     * -1 means nothing is selected. It matches none of the RadioButtonType ordinals.
     */
    val radioSelection = mutableIntStateOf(-1)
    val attributeState = mutableStateOf<ValriNoAttribute?>(null)
    val attribute: State<ValriNoAttribute?> = attributeState
    private val saveEnabledState = mutableStateOf(false)
    val saveEnabled: State<Boolean> = saveEnabledState
    val pregnancyType = mutableIntStateOf(0)
    val attributes = mutableStateListOf<MutableState<ValriNoAttribute>>()
    val showConfirmationState = mutableStateOf(false)
    val showConfirmation: State<Boolean> = showConfirmationState
    val datePicker = mutableStateOf(Pair(false, 0)) // Boolean - show/hide picker, Int - index
    val attributeDirtyState = mutableStateOf(false)
    val attributeDirty: State<Boolean> = attributeDirtyState
    val hasChanges = mutableStateOf(false)
    private val pendingChildren = ArrayList<ValriNoAttribute>()
    val pendingChildrenView: List<ValriNoAttribute> get() = pendingChildren
    val isDueDateSetState = mutableStateOf(false)

    var isDueDateRequired by mutableStateOf(false)

    /**
     * The one-slot buffer lets tryEmit succeed without suspending. If a collector has not yet
     * taken the buffered event, a second tryEmit returns false and that event is lost.
     */
    private val events = MutableSharedFlow<Action>(extraBufferCapacity = 1)
    val eventFlow = events.asSharedFlow()

    sealed class UiState {
        data object Loading : UiState()
        data class ShowValriNo(val image: Image) : UiState()
        data class GetDataError(
            val throwable: Throwable?,
            val runnable: Runnable?
        ) : UiState()
    }

    sealed class Action {
        data object AddChild : Action()
        data object SaveChanges : Action()
        data class SaveChangesButtonState(val enabled: Boolean) : Action()
        data class RemoveChild(val index: Int) : Action()
        data class ShowDatePicker(
            val datePickerTitleText: String,
            val isDueDate: Boolean,
            val isChildBirthDate: Boolean,
            val index: Int?
        ) : Action()

        data class UnsubscribeFromValriNo(val title: Int, val firstInfoText: Int, val secondInfoText: Int) : Action()
        data object OpenPrivacyNotice : Action()
        data object OpenWhatWillIReceive : Action()
        data object OpenConfirmationPage : Action()
        data object ShowErrorDialog : Action()
        data object ShowCancelConfirmation : Action()
    }

    /**
     * Loads the customer's interests into the form and shows the screen with its image; an error
     * offers a retry that loads them again.
     */
    fun getValriNoInterests() {
        viewModelScope.launch {
            _uiStateFlow.value = UiState.Loading
            when (val result = getValriNoCustomerInterestsUseCase.valriNoRepository.getValriNoCustomerInterests()) {
                is ValriNoResult.PreferencesLoaded -> {
                    showInterests(result.preferences.preferences?.firstOrNull()?.attributes.orEmpty())
                    _uiStateFlow.value = UiState.ShowValriNo(imagesPreferencesManager.images.imgValriNoBabyAndKids)
                }
                is ValriNoResult.Error ->
                    _uiStateFlow.value = UiState.GetDataError(result.error, Runnable { getValriNoInterests() })
                else -> Unit
            }
        }
    }

    /**
     * Entries with a date of birth are children; the others are the expected babies, one entry
     * each with the due date, so their count is the pregnancy type. The radio choice follows:
     * expecting only, expecting and children, children only.
     */
    private fun showInterests(saved: List<ValriNoAttribute>) {
        val (children, expected) = saved.partition { !it.dateOfBirth.isNullOrEmpty() }
        attributes.clear()
        children.forEach { attributes.add(mutableStateOf(it, structuralEqualityPolicy())) }
        pendingChildren.clear()
        pendingChildren.addAll(expected)
        pregnancyType.intValue = expected.size
        attributeState.value = expected.firstOrNull()?.let { ValriNoAttribute(dueDate = it.dueDate) }
        radioSelection.intValue = when {
            expected.isNotEmpty() && children.isEmpty() -> RadioButtonModel.RadioButtonType.FIRST_BUTTON.ordinal
            expected.isNotEmpty() -> RadioButtonModel.RadioButtonType.SECOND_BUTTON.ordinal
            children.isNotEmpty() -> RadioButtonModel.RadioButtonType.THIRD_BUTTON.ordinal
            else -> -1
        }
    }

    /**
     * Saves the form: the expected babies unless the choice is children only, the children unless
     * it is expecting only. Sign-up creates the interests and editing updates them; once stored,
     * the local copy is refreshed and the confirmation page opens, otherwise the error dialog.
     */
    fun createOrEditValriNoInterests() {
        val interests = ArrayList<ValriNoAttribute>()
        if (radioSelection.intValue != RadioButtonModel.RadioButtonType.THIRD_BUTTON.ordinal) interests.addAll(getAttributesForCount())
        if (radioSelection.intValue != RadioButtonModel.RadioButtonType.FIRST_BUTTON.ordinal) interests.addAll(getValidAttributes())
        viewModelScope.launch {
            val result = if (showConfirmation.value) {
                updateCustomerInterestsUseCase.valriNoRepository.updateValriNoCustomerInterests(interests)
            } else {
                createCustomerInterestsUseCase.valriNoRepository.createValriNoCustomerInterests(interests)
            }
            if (result is ValriNoResult.InterestsLoaded) {
                valriNoDataInteractor.updateLocalValriNoPreferences()
                events.emit(Action.OpenConfirmationPage)
            } else {
                events.emit(Action.ShowErrorDialog)
            }
        }
    }

    fun getValidAttributes(): ArrayList<ValriNoAttribute> {
        val validAttributes = ArrayList<ValriNoAttribute>()
        // Only children with a non-empty date of birth are returned, in list order.
        attributes.forEach { attribute ->
            if (attribute.value.dateOfBirth.isNullOrEmpty().not()) {
                validAttributes.add(attribute.value)
            }
        }
        return validAttributes
    }

    fun getAttributesForCount(): ArrayList<ValriNoAttribute> {
        val arrayList = ArrayList<ValriNoAttribute>()

        // With no pending children the default attribute is repeated pregnancyType times. If
        // attribute is null, the list is empty.
        if (pendingChildren.isEmpty()) {
            // No custom pendingChildren, use default attributes

            repeat(pregnancyType.intValue) {
                attribute.value?.let { arrayList.add(it) }
            }
        } else {
            // pendingChildren exist, select based on count
            when {
                pendingChildren.size == pregnancyType.intValue -> {
                    // Exact match — use as is
                    arrayList.addAll(pendingChildren.map { it.copy(dueDate = attribute.value?.dueDate) })
                }

                // Extra pending children beyond pregnancyType are dropped from the result, but
                // they stay in pendingChildren.
                pendingChildren.size > pregnancyType.intValue -> {
                    // More pendingChildren than needed — take required count
                    arrayList.addAll(pendingChildren.take(pregnancyType.intValue).map { it.copy(dueDate = attribute.value?.dueDate) })
                }

                // For example, pregnancyType 3 with one pending child gives that child plus two
                // blank entries that copy the default due date.
                pendingChildren.size < pregnancyType.intValue -> {
                    // Some pendingChildren provided, but fewer than needed — fill up with defaults
                    arrayList.addAll(pendingChildren)
                    val missingCount = pregnancyType.intValue - pendingChildren.size

                    repeat(missingCount) {
                        arrayList.add(ValriNoAttribute(dueDate = attribute.value?.dueDate))
                    }

                }
            }
        }
        return arrayList
    }

    fun formatDate(date: String?): String? {
        // Null and empty input give null instead of being passed to the converter.
        return if (date.isNullOrEmpty()) null
        else {
            DateUtils.convertPattern("yyyy-MM-dd", "dd MMM yyyy", date.toString())
        }
    }

    /** Hands a click on the screen to the fragment, which acts on it. */
    fun onAction(action: Action) {
        events.tryEmit(action)
    }

    fun showDatePicker(
        datePickerTitle: String,
        isDueDate: Boolean = false,
        isChildBirthDate: Boolean = false,
        index: Int? = null
    ) {
        events.tryEmit(
            Action.ShowDatePicker(datePickerTitle, isDueDate, isChildBirthDate, index)
        )
    }

    fun markEmptyAttributes() {
        // Check each child's DOB field individually
        if (attributes.isNotEmpty()) {
            attributes.forEach { attrState ->
                val isDobEmpty = attrState.value.dateOfBirth.isNullOrEmpty()
                // Each child's error flag is overwritten, so children that now have a date of
                // birth are cleared as well.
                attrState.value = attrState.value.copy(hasError = isDobEmpty)
            }
        }
    }

    fun addChild() {
        hideDatePicker()
        enableSaveButton()
        // Add a new child with error=false
        val newChild = mutableStateOf(ValriNoAttribute(), structuralEqualityPolicy())
        attributes.add(newChild)
    }


    fun refreshDueDateState() {
        if (attribute.value != null) {
            // The due date is flagged as an error when it is missing, or when it is required and
            // earlier than today.
            val dueDateField = attribute.value?.dueDate.isNullOrEmpty() || isDateNotInPast().not()
            attributeState.value = attribute.value?.copy(hasError = dueDateField)
            // Leaving the type on PLEASE_SELECT marks the form dirty, which makes validateForm
            // return false even when the due date itself has no error.
            attributeDirtyState.value = pregnancyType.intValue == ExpectedPregnancyType.PLEASE_SELECT.ordinal
        } else {
            attributeDirtyState.value = false
        }
    }

    /** Leaves the children's error state: the list and its add button show again. */
    fun close() {
        hideDatePicker()
        attributeDirtyState.value = false
    }

    fun resetAttribute() {
        hideDatePicker()
        enableSaveButton()
        attributeState.value = ValriNoAttribute() // Reset date and error to default
    }

    internal fun hideDatePicker() {
        datePicker.value = Pair(false, 0)
    }


    /**
     * Checks that the attribute's due date (in "yyyy-MM-dd" format) is not in the past.
     * If `isDueDateRequired` is true, the due date must be set and on or after today to be valid.
     * If `isDueDateRequired` is false, the check is skipped and true is returned.
     *
     * Used to set an error flag on the due date field when it is required but missing or in the past.
     */
    fun isDateNotInPast(): Boolean {
        val today = Calendar.getInstance().time
        // Locale.ENGLISH keeps the digits ASCII, so today's string compares like for like with the
        // stored due date.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val todayDate = sdf.format(today)

        return if (!isDueDateRequired) {
            true
        } else {
            val dateExpected = attribute.value?.dueDate
            // The text comparison orders dates correctly only because both sides are zero-padded
            // "yyyy-MM-dd", so comparing the strings gives the same order as comparing the dates.
            // A null due date fails the check when one is required.
            return dateExpected != null && dateExpected.compareTo(todayDate) >= 0
        }
    }

    fun resetChildAttribute(index: Int) {
        // Update the specific child's error flag
        if (index == -1) { // Default Child (attribute)
            attributeState.value = attribute.value?.copy(hasError = false)
        } else {
            attributes[index].value = attributes[index].value.copy(hasError = false)
        }
    }

    /**
     * Sets the date of birth for a specific child and hides the date picker.
     */
    fun setChildDate(index: Int, date: String) {
        // The index must lie within attributes. Only the date of birth changes, and any existing
        // error flag is kept.
        hideDatePicker()
        enableSaveButton()
        // Update the DOB for the specific child
        attributes[index].value = attributes[index].value.copy(dateOfBirth = date)
    }

    fun enableSaveButton() {
        saveEnabledState.value = true
        events.tryEmit(Action.SaveChangesButtonState(true))
    }

    fun selectPregnancyType(position: Int) {
        hideDatePicker()
        enableSaveButton()
        // The due date becomes mandatory only when the selection changes. Re-selecting the current
        // position clears the requirement.
        isDueDateRequired = (pregnancyType.intValue != position) // if pregnancy type has changed, then set due date mandatory
        pregnancyType.intValue = position // set pregnancy type
        attributeDirtyState.value = false // reset the attribute dirty state
    }

    /**
     * Validates the form for family life and child attributes.
     *
     * Returns false if the due date has an error or the dirty state is set;
     * otherwise returns true only if no child has an error.
     */
    fun validateForm(): Boolean {
        // Clear every error flag first. Otherwise a flag from an earlier run would survive when
        // the current radio selection skips that check.
        attributeState.value = attribute.value?.copy(hasError = false) // Reset error flag for due date

        // Reset error flag for each child
        attributes.forEach { attrState ->
            attrState.value = attrState.value.copy(hasError = false)
        }
        attributeDirtyState.value = false // reset dirty state

        // Validate according to the selected radio button
        when (radioSelection.intValue) {
            RadioButtonModel.RadioButtonType.FIRST_BUTTON.ordinal -> refreshDueDateState() // Only validate due date, no children data
            RadioButtonModel.RadioButtonType.SECOND_BUTTON.ordinal ->  { // Validate due date and any children
                refreshDueDateState()
                markEmptyAttributes()
            }
            RadioButtonModel.RadioButtonType.THIRD_BUTTON.ordinal -> markEmptyAttributes() // Only validate children data
        }

        // If the default attribute is set, check its error flag
        if (attribute.value != null && attribute.value?.hasError == true) {
            return false
        }

        // The form is invalid while attributeDirty is set
        return if (attributeDirty.value) {
            false
        } else {
            // If attributeDirty is false, ensure all children have no errors
            attributes.all { !it.value.hasError }
        }
    }
}
