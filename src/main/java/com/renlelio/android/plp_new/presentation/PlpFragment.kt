/*
 * Hosts the product listing screen in a Compose view and turns the view model's one-off events
 * into navigation. onCreateView builds a Scaffold with the app bar on top and PlpFragmentContent
 * below, and passes it the shared view model and two device capability flags. The init block
 * collects viewModel.events while the fragment is at least started. The function objects in this
 * package emit those events, and each event becomes a title update or a navigation call. The
 * energy rating and notify-me screens open as dialogs on tablets and as bottom sheets on other
 * devices.
 */
package com.renlelio.android.plp_new.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.compose2.JLAppBar
import app.compose.setLambdaContent
import app.util2.hasFrontCamera
import app.util2.isArCoreSupported
import app.util2.isTabletResource
import com.renlelio.android.R
import com.renlelio.android.core.models.notify_availability.FromNotifyWhenAvailable
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.fennoTia.presentation.FennoTiaBottomSheetDialogFragmentArgs
import com.renlelio.android.fennoTia.presentation.FennoTiaDialogFragmentArgs
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableBottomSheetDialogFragmentArgs
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableDialogFragmentArgs
import com.renlelio.android.pdp.presentation.PDPFragmentArgs
import kotlinx.coroutines.launch
import navigation.Navigator

class PlpFragment : PlpBaseFragment<PlpViewModel>() {

    /**
     * Scoped to this fragment, so the composable content and the event collector share one
     * instance.
     */
    val viewModel: PlpViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, which
            // ties it to the fragment's view lifetime rather than to window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Camera and ARCore support are read once for each view creation, outside the content
            // lambda, so recomposition does not repeat the checks.
            val isFrontCameraAvailable = requireActivity().hasFrontCamera()
            val isArCoreSupported = requireActivity().isArCoreSupported()
            // The Scaffold passes its inner padding, which includes the top bar's height, to
            // PlpFragmentContent.
            setLambdaContent {
                Scaffold(
                    topBar = {
                        JLAppBar(
                            fragment = this@PlpFragment
                        )
                    }

                ) { padding ->
                    PlpFragmentContent(
                        viewModel = viewModel,
                        paddingValues = padding,
                        isFrontCameraAvailable = isFrontCameraAvailable,
                        isArCoreSupported = isArCoreSupported,
                    )
                }
            }
        }
    }

    init {
        // Launched from the constructor on the fragment's own lifecycle scope. repeatOnLifecycle
        // starts collection each time the fragment reaches STARTED and cancels it when the
        // fragment drops below that state, so no navigation is attempted while the fragment is
        // stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    // Runs for every event, including title updates, before the event's type is
                    // checked.
                    releaseResources()
                    when (it) {
                        is PlpViewModel.PlpEvent.UpdateTitle -> setAppBarTitle(it.title)
                        is PlpViewModel.PlpEvent.OpenPdp -> {
                            // hideAppBar follows this fragment's isFullScreen flag.
                            val fragmentConfiguration = FragmentConfiguration(
                                hideAppBar = isFullScreen
                            )
                            // Only the product id comes from the event; the finding method and ad
                            // arguments are fixed to null, false or empty strings.
                            Navigator.navigate(
                                this@PlpFragment,
                                R.id.action_pdp,
                                PDPFragmentArgs(
                                    productId = it.productId,
                                    findingMethod = null,
                                    isCitrusDisrupterBlockClicked = false,
                                    isCitrusAdClicked = false,
                                    citrusAdId = "",
                                    campaignName = "",
                                    sponsoredProductAdvertId = "",
                                    fragmentConfiguration = fragmentConfiguration
                                ).toBundle()
                            )
                        }

                        is PlpViewModel.PlpEvent.OpenFennoTia -> {
                            // Tablets get the dialog destination and other devices the bottom
                            // sheet, and both receive the same five values from the event.
                            val isTablet = requireContext().isTabletResource
                            if (isTablet) Navigator.navigate(
                                this@PlpFragment,
                                R.id.plp_fragment_id_2,
                                FennoTiaDialogFragmentArgs(
                                    productId = it.productId,
                                    rating = it.rating,
                                    ratingLabel = it.ratingLabel,
                                    informationSheet = it.informationSheet,
                                    buyingGuide = it.buyingGuide
                                ).toBundle()
                            ) else Navigator.navigate(
                                this@PlpFragment,
                                R.id.plp_fragment_id,
                                FennoTiaBottomSheetDialogFragmentArgs(
                                    productId = it.productId,
                                    rating = it.rating,
                                    ratingLabel = it.ratingLabel,
                                    informationSheet = it.informationSheet,
                                    buyingGuide = it.buyingGuide
                                ).toBundle()
                            )
                        }

                        is PlpViewModel.PlpEvent.OpenNotifyBackInStock -> {
                            // Uses the same tablet split as above. isOnPreorderLaunch is true only
                            // when customerNotifiableEvents is non-null and its onPreorderLaunch
                            // is true, so a null value maps to false. hasFutureOrderFromDate is
                            // always false from this screen.
                            val isTablet = requireContext().isTabletResource
                            if (isTablet) Navigator.navigate(
                                this@PlpFragment,
                                R.id.action_to_notify_when_available_fragment,
                                NotifyWhenAvailableDialogFragmentArgs(
                                    backInStockProductDetails = it.bravaZoProductDetails,
                                    isOnPreorderLaunch = it.customerNotifiableEvents?.onPreorderLaunch == true,
                                    productTopLevelCategory = it.topLevelCategory,
                                    hasFutureOrderFromDate = false,
                                    from = FromNotifyWhenAvailable.PLP
                                ).toBundle()
                            ) else Navigator.navigate(
                                this@PlpFragment,
                                R.id.action_to_notify_when_available_bottom_sheet,
                                NotifyWhenAvailableBottomSheetDialogFragmentArgs(
                                    backInStockProductDetails = it.bravaZoProductDetails,
                                    isOnPreorderLaunch = it.customerNotifiableEvents?.onPreorderLaunch == true,
                                    productTopLevelCategory = it.topLevelCategory,
                                    hasFutureOrderFromDate = false,
                                    from = FromNotifyWhenAvailable.PLP
                                ).toBundle()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Composable that renders the same app bar as the Scaffold's topBar, bound to this fragment.
     */
    @Composable
    fun AppBar() {
        JLAppBar(
            fragment = this@PlpFragment,
        )
    }
}
