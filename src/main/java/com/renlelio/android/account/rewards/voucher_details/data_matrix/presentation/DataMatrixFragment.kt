/*
 * Hosts the data-matrix voucher screen as a ComposeView inside a fragment. The view model, scoped
 * to this fragment by viewModels, is passed to DataMatrixScreen.
 */
package com.renlelio.android.account.rewards.voucher_details.data_matrix.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.compose.setLambdaContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DataMatrixFragment : DataMatrixHiltBase<DataMatrixViewModel>() {

    private val viewModel: DataMatrixViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed rather than
        // when the view detaches, so it lasts as long as the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setLambdaContent {
            DataMatrixScreen(viewModel = viewModel)
        }
    }
}
