/*
 * Holds the date-of-birth screen state as a StateFlow. It starts in Loading and fetches the stored
 * date as soon as it is created. Picking a date replaces the state with a Loaded whose save flag
 * is on. Saving sends the date to the update use case and moves to Done on success. Either call's
 * failure moves to Error, which carries a lambda that repeats that same call.
 */
package com.renlelio.android.account.date_of_birth.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renlelio.android.account.date_of_birth.data.service.DateOfBirthResult
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import usecase.GetDateOfBirthUseCase
import usecase.UpdateDateOfBirthUseCase

class DateOfBirthViewModel(
    private val updateDateOfBirthUseCase: UpdateDateOfBirthUseCase,
    private val getDateOfBirthUseCase: GetDateOfBirthUseCase
) : ViewModel() {

    sealed class ViewState {
        data object Loading : ViewState()

        data class Loaded(
            val dateOfBirth: LocalDate? = null,
            val saveButtonEnabled: Boolean = false
        ) : ViewState()

        data class Done(
            val dateOfBirth: LocalDate
        ) : ViewState()

        data class Error(
            val error: Throwable,
            val action: () -> (Unit)
        ) : ViewState()
    }

    /**
     * Only this class writes the mutable flow; observers get the read-only view.
     */
    private val state = MutableStateFlow<ViewState>(ViewState.Loading)
    val stateFlow = state.asStateFlow()

    init {
        // Because the load starts in init, each new instance triggers exactly one fetch.
        loadDateOfBirth()
    }

    private fun loadDateOfBirth() {
        viewModelScope.launch {
            when (val dob = getDateOfBirthUseCase.getDateOfBirth()) {
                is DateOfBirthResult.Success -> {
                    // saveButtonEnabled keeps its default of false, unlike a date the user has
                    // just picked.
                    state.value = ViewState.Loaded(
                        dateOfBirth = dob.dateOfBirth
                    )
                }
                is DateOfBirthResult.Error -> {
                    // The retry reruns the whole load, and the state stays Error until that load
                    // completes.
                    state.value = ViewState.Error(dob.exception) { loadDateOfBirth() }
                }
            }
        }
    }

    fun onDateOfBirthSelected(newDateOfBirth: LocalDate) {
        // Replaces whatever state came before, including Error or Done, without contacting the
        // service.
        state.value = ViewState.Loaded(
            dateOfBirth = newDateOfBirth,
            saveButtonEnabled = true
        )
    }

    /**
     * The submit button saves the date the screen shows; it is enabled only once a date is picked.
     */
    fun onCtaClicked() {
        (state.value as? ViewState.Loaded)?.dateOfBirth?.let { saveDateOfBirth(it) }
    }

    fun saveDateOfBirth(dateOfBirth: LocalDate) {
        viewModelScope.launch {
            // No Loading state is set while saving, so the previous state stays in the flow until
            // the result arrives.
            when (val result = updateDateOfBirthUseCase.updateDateOfBirth(dateOfBirth)) {
                is DateOfBirthResult.Error -> {
                    state.value = ViewState.Error(result.exception) { saveDateOfBirth(dateOfBirth) }
                }
                is DateOfBirthResult.Success -> {
                    // Only move to Done when the service returned a date
                    result.dateOfBirth?.let { state.value = ViewState.Done(it) }
                }
            }
        }
    }

}
