/*
 * Shows a dialog whose content is a Compose ListLayout built from the layout items in its
 * navigation arguments. Unlike the bottom sheet variant, it passes no back button or drag flags.
 * Item selection goes to navigationViewModel, and the secondary and primary actions go to
 * onBackButtonClick and onCloseClick.
 */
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
     * Lazy, so the arguments are first read inside the composable content, not when the fragment
     * is constructed.
     */
    private val dialogData by lazy { navArgs.layoutItems }

    override fun isDismissibleByBackdrop(): Boolean = dismissOnBackdrop

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setLambdaContent {
            // The back button goes to onBackButtonClick, the title's Done action to onCloseClick.
            ListLayout(
                listLayout = dialogData.listLayout,
                onItemSelected = navigationViewModel::onWishListItemAddedOrRemoved,
                onSecondaryAction = this@ComposeDialogFragment::onBackButtonClick,
                onPrimaryAction = this@ComposeDialogFragment::onCloseClick
            )
        }
    }
}
