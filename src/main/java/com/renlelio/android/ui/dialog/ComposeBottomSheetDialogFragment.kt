/*
 * Shows a bottom sheet whose content is a Compose ListLayout built from navigation arguments. The
 * arguments give the layout items, whether a back button shows and whether the sheet can be
 * dragged. Item selection goes to navigationViewModel, and the back and close actions go to the
 * base class handlers.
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
import com.renlelio.android.core.base.dialogs.BaseBottomSheetDialogFragment

open class ComposeBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * The delegate reads the fragment's arguments on access, so the lazy values below must not be
     * read before arguments are set.
     */
    private val navArgs by navArgs<ComposeBottomSheetDialogFragmentArgs>()

    private val dialogData by lazy { navArgs.layoutItems }
    private val showBackButton by lazy { navArgs.showBackButton }
    override val isDraggable by lazy { navArgs.isDraggable }

    /**
     * Fixed at true, so a tap on the backdrop may dismiss the sheet.
     */
    private val dismissibleByBackdrop = true

    override fun isDismissibleByBackdrop(): Boolean = dismissibleByBackdrop

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view's lifecycle owner is destroyed, so it does not
        // outlive the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setLambdaContent {
            // The back button goes to onBackButtonClick, the title's Done action to onCloseClick.
            ListLayout(
                listLayout = dialogData.listLayout,
                isDraggable = isDraggable,
                showBackButton = showBackButton,
                onItemSelected = navigationViewModel::onWishListItemAddedOrRemoved,
                onSecondaryAction = this@ComposeBottomSheetDialogFragment::onBackButtonClick,
                onPrimaryAction = this@ComposeBottomSheetDialogFragment::onCloseClick
            )
        }
    }
}
