/*
 * Hosts the UGC gallery as a Compose screen and navigates from a gallery item to the post screen.
 */
package com.renlelio.android.ugc.presentation.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.compose.setLambdaContent
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ugc.presentation.post.UgcPostFragmentArgs
import navigation.Navigator
import ugc.gallery3.getProductIds

class UgcGalleryFragment : BaseGalleryFragment<UgcGalleryViewModel>() {

    /**
     * The view model is scoped to this fragment through the viewModels delegate.
     */
    val viewModel: UgcGalleryViewModel by viewModels()

    /**
     * Packs the item and its product ids into UgcPostFragmentArgs, with null and false in the
     * other two positions. It then navigates to ugcPostFragment using the navigator's defaults.
     */
    fun openUgcPostFragment(component: UgcComponentItemModel) {
        val args = UgcPostFragmentArgs(
            null,
            component,
            component.getProductIds().toTypedArray(),
            false
        )
        Navigator.NavigatorDefaults.navigateToDestinationWithDefaults(
            fragment = this,
            destinationId = R.id.ugcPostFragment,
            args = args.toBundle()
        )
    }

    /**
     * Returns a ComposeView whose content is UgcGalleryScaffoldContent. The content receives this
     * fragment instance.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
                             ): View =
        ComposeView(requireContext()).apply {
            setLambdaContent { UgcGalleryScaffoldContent(this@UgcGalleryFragment) }
        }

}
