/*
 * Renders a date-of-birth screen from the states of DateOfBirthViewModel's stateFlow. The init
 * block collects that flow, and each state sets the app bar title, the date text and the submit
 * button, or shows loading or an error. On a Done state the fragment navigates back with the date
 * as a result bundle. onViewCreated installs the Compose app bar and sends submit clicks to the
 * view model's onCtaClicked. The date picker opened from openDatePicker receives the date as
 * separate day, month and year strings.
 */
package com.renlelio.android.account.date_of_birth.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.compose2.JLAppBar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.FragmentDateOfBirthBinding
import com.renlelio.android.core.analytics.AccountTracker
import app.compose.setLambdaContent
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.NavResultArgs

@AndroidEntryPoint
class DateOfBirthFragment : HiltFragment<DateOfBirthViewModel>(R.layout.fragment_date_of_birth) {

    private val viewModelDelegate by viewModels<DateOfBirthViewModel>()
    val viewModel: DateOfBirthViewModel get() = viewModelDelegate
    val binding by viewBinding<FragmentDateOfBirthBinding>(CreateMethod.BIND)

    @Inject
    lateinit var accountTracker: AccountTracker

    /**
     * Collection is launched when the fragment is constructed, but repeatOnLifecycle runs the
     * block only while the fragment is at least STARTED, which comes after onViewCreated, so
     * binding is usable. The block is cancelled on stop and restarted on the next start,
     * collecting stateFlow again.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModelDelegate.stateFlow.collect { state ->
                    when (state) {
                        is DateOfBirthViewModel.ViewState.Error -> {
                            // An error always gets the "add" title, whatever date an earlier state
                            // held.
                            showError(state.action, state.error)
                            setAppBarTitle(getString(R.string.app_bar_title_add_date_of_birth))
                            showContent()
                        }

                        is DateOfBirthViewModel.ViewState.Loaded -> {
                            // A null date gives the "add" title; any date gives the "change"
                            // title.
                            setAppBarTitle(
                                getString(
                                    when (state.dateOfBirth) {
                                        null -> R.string.app_bar_title_add_date_of_birth
                                        else -> R.string.app_bar_title_change_date_of_birth
                                    }
                                )
                            )

                            // For example, 5 March 1990 shows as "05 March 1990", with the month
                            // name from the default locale. A null date sets the text to null.
                            binding.textDateOfBirth.text = state.dateOfBirth
                                ?.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
                            // The listener is rebuilt on each Loaded state so that it holds the
                            // latest date.
                            binding.textDateOfBirth.setOnClickListener(
                                DateOfBirthItemClickListener(0, this@DateOfBirthFragment, state.dateOfBirth)
                            )
                            binding.buttonSubmit.isEnabled = state.saveButtonEnabled
                            showContent()
                        }
                        DateOfBirthViewModel.ViewState.Loading -> showLoading()
                        is DateOfBirthViewModel.ViewState.Done -> {
                            accountTracker.trackLoyaltyCardLinked()
                            // The date is formatted as ISO, so 5 March 1990 becomes "1990-03-05",
                            // and it is returned under the key "dateOfBirth".
                            navigateBackWithResult(
                                DateOfBirthResultArgs(
                                    dateOfBirth = state.dateOfBirth.format(
                                        DateTimeFormatter.ofPattern("yyyy-MM-dd")
                                    ),
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun showsAppBar() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBarContainer.setLambdaContent {
            this@DateOfBirthFragment.JLAppBar()
        }

        accountTracker.trackPasswordChanged()

        // The button stays disabled until a Loaded state sets it from saveButtonEnabled.
        binding.buttonSubmit.isEnabled = false
        binding.buttonSubmit.setOnClickListener {
            viewModelDelegate.onCtaClicked()
        }
    }

    override fun hidesBottomNavigation() = true

    /**
     * Sends the day, month and year of LocalDatePicker2.parse's result as strings, with the fixed
     * request key "requestKey" and an empty tag.
     */
    private fun openDatePicker(dateOfBirth: LocalDate?) {
        findNavController().navigate(
            R.id.action_global_date_picker_2,
            with(LocalDatePicker2.parse("life.change.dateofbirth", dateOfBirth)) {
                bundleOf(
                    "requestKey" to "requestKey",
                    "tag" to "",
                    "dayOfMonth" to dayOfMonth.toString(),
                    "month" to month.toString(),
                    "year" to year.toString(),
                )
            },
        )
    }

    /**
     * toBundle puts the already formatted date string under "dateOfBirth" in a new Bundle.
     */
    class DateOfBirthResultArgs(val dateOfBirth: String) : NavResultArgs() {
        override fun toBundle(): Bundle {
            val bundle = Bundle()
            bundle.putString("dateOfBirth", dateOfBirth)
            return bundle
        }
    }
}
