/*
 * Shows the competition or spend voucher screen as Jetpack Compose content inside a fragment. It
 * passes the fragment-scoped CompetitionVoucherViewModel to CompetitionVoucherMainComponent and
 * turns the screen's back action into upward navigation.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.compose.setLambdaContent

@AndroidEntryPoint
class CompetitionOrSpendVoucherFragment:
    CompetitionOrSpendVoucherFragmentBase<CompetitionVoucherViewModel>() {

    /**
     * Scoping this to the fragment keeps the same instance across configuration changes.
     */
    private val viewModel: CompetitionVoucherViewModel by viewModels()
    private val lazyContent = lazy {
        findNavController()
    }

    fun usesComposeContent(): Boolean {

        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // The composition is kept until the view tree's lifecycle is destroyed, rather than when
        // the view is detached.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setLambdaContent {
            // The second argument runs when the screen asks to leave, and navigateUp moves back up
            // the navigation graph.
            CompetitionVoucherMainComponent(
                viewModel,
                { findNavController().navigateUp() }
            )
        }
        return view
    }
}
