package com.renlelio.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import app.compose.setLambdaContent
import com.renlelio.android.core.base.dialogs.BaseBottomSheetDialogFragment

open class ComposeBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    private val navArgs by navArgs<ComposeBottomSheetDialogFragmentArgs>()

    /**
     * Read lazily because navigation arguments only exist once the fragment is attached, not at
     * construction.
     */
    private val dialogData by lazy { navArgs.data }
    private val wishListEnabled by lazy { navArgs.wishListEnabled }
    private val fullScreen by lazy { navArgs.fullScreen }

    private val dismissibleByBackdrop = true

    override fun isDismissibleByBackdrop(): Boolean = dismissibleByBackdrop

    override fun isFullScreen(): Boolean = fullScreen

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition with the view's lifecycle, so it is released when the view is
        // destroyed even though the fragment may live on.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setLambdaContent {
            // Full-size layout; back dismissal and blank-destination close go to separate
            // handlers.
            ListLayout(
                layoutData = dialogData.listLayout,
                compactView = false,
                wishListEnabled = wishListEnabled,
                onWishListClick = navigationViewModel::onWishListItemAddedOrRemoved,
                onDismiss = this@ComposeBottomSheetDialogFragment::onBackButtonClick,
                onDismissBlankDestination = this@ComposeBottomSheetDialogFragment::onCloseClick
            )
        }
    }
}
