package com.renlelio.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import app.compose.setLambdaContent
import com.renlelio.android.core.base.dialogs.BaseDialogFragment

open class ComposeDialogFragment : BaseDialogFragment() {
    private val dismissOnBackdrop = true
    private val navArgs by navArgs<ComposeDialogFragmentArgs>()
    /**
     * Read lazily because navigation arguments are not available until the fragment is attached.
     */
    private val dialogData by lazy { navArgs.data }

    override fun isDismissibleByBackdrop(): Boolean = dismissOnBackdrop

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view tree lifecycle, so the composition ends with the view rather
        // than the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setLambdaContent {
            // Compact layout. Back and blank-destination close use separate callbacks.
            ListLayout(
                layoutData = dialogData.listLayout,
                compactView = true,
                onWishListClick = navigationViewModel::onWishListItemAddedOrRemoved,
                onDismiss = this@ComposeDialogFragment::onBackButtonClick,
                onDismissBlankDestination = this@ComposeDialogFragment::onCloseClick
            )
        }
    }
}
