/*
 * Displays a holding page whose title and message come first from a HealthState in the launching
 * intent's extras, then from view-model state updates. The retry and try-again buttons both ask
 * the view model to fetch again. The result either redraws the text, reveals the no-internet
 * layout or finishes the activity. The collector is set up in init and runs only while the
 * activity is at least started.
 */
package com.renlelio.android.catastrophicpage.presentation

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.compose2.hide
import app.ui.compose2.show
import app.util2.getParcelableCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.catastrophicpage.databinding.ActivityCatastrophicPageBinding
import com.renlelio.android.catastrophicpage.domain.model.HealthState
import com.renlelio.android.catastrophicpage.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Shows the catastrophic (holding) page described by a [HealthState].
 */
@AndroidEntryPoint
class CatastrophicPageActivity : CatastrophicPageActivityBase(R.layout.activity_catastrophic_page) {

    private val binding by viewBinding(ActivityCatastrophicPageBinding::class.java, CreateMethod.BIND)
    private val viewModel by viewModels<CatastrophicPageViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retry button: fetches the health state again.
        binding.retryButton.setOnClickListener {
            viewModel.fetchHealthState()
        }

        binding.noInternetLayout.viewPartnerDiscountCard.hide()

        // Try again: fetches the health state again, as the retry button does.
        binding.noInternetLayout.tryAgainLayout.btnTryAgain.setOnClickListener {
            viewModel.fetchHealthState()
        }

        // A missing extra or key yields null, and the layout's own text stays until a fetch
        // succeeds.
        val healthState: HealthState? = intent.extras?.getParcelableCompat("healthState", HealthState::class.java)

        if (healthState != null) {
            drawHealthState(healthState = healthState)
        }
    }

    /**
     * repeatOnLifecycle suspends until STARTED, which comes after onCreate, so the binding is
     * touched only once the view exists.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    when (it) {
                        // Idle is the initial value, so the first collection leaves the text drawn
                        // from the intent untouched.
                        CatastrophicPageViewModel.ViewState.Idle -> Unit
                        is CatastrophicPageViewModel.ViewState.DrawUi -> drawHealthState(it.healthState)
                        is CatastrophicPageViewModel.ViewState.ShowNoInternet -> {
                            binding.noInternetLayout.noInternet.show()
                        }
                        // Closes the catastrophic page.
                        CatastrophicPageViewModel.ViewState.Close -> finish()
                    }
                }
            }
        }
    }

    /**
     * Binds domain data from HealthState to the UI components.
     */
    fun drawHealthState(healthState: HealthState) {
        // Every draw hides the no-internet view, so a successful retry after a failure clears it.
        binding.noInternetLayout.noInternet.hide()

        // Blank fields keep the current text, so a title-only update leaves the previous message
        // showing.
        if (healthState.title.isNotBlank()) {
            binding.titleText.text = healthState.title
        }
        if (healthState.message.isNotBlank()) {
            binding.messageText.text = healthState.message
        }
    }

}
