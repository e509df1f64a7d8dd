/*
 * Shows a list of stores and renders the view model's state through ShopsStateCollector. The
 * companion builds an instance whose arguments carry the stores under the key "stores".
 * Construction launches a collector that only runs while the fragment is at least STARTED, so it
 * begins after onCreate has checked location availability, reported the list order to the tracker
 * and written a ShowStores state holding the stores and that flag.
 */
package com.renlelio.android.store.presentation.shops

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.core.models.store.Store
import com.renlelio.android.store.R
import com.renlelio.android.store.databinding.FragmentShopListBinding
import com.renlelio.android.store.presentation.shops.ShopsViewModel.ViewState.ShowStores
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ShopsFragment : Hilt_ShopsFragment<ShopsViewModel>(R.layout.fragment_shop_list) {

    companion object {
        val TAG = ShopsFragment::class.java.simpleName

        /** The list of [stores], which its view model reads from the arguments. */
        fun newInstance(stores: List<Store>) = ShopsFragment().apply {
            // The key must be "stores" to match ShopsFragmentArgs.fromBundle, which rejects a
            // bundle without it.
            arguments = Bundle().apply { putParcelableArray("stores", stores.toTypedArray()) }
        }
    }

    val viewModel: ShopsViewModel by viewModels()

    val binding: FragmentShopListBinding by viewBinding(CreateMethod.BIND)

    override val isTopLevelDestination = true

    init {
        lifecycleScope.launch {
            // Cancels collection when the fragment drops below STARTED and starts a new collection
            // each time it reaches STARTED again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state
                    .collect(ShopsStateCollector(this@ShopsFragment))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            val hasLocationPermission = hasLocationPermissionAndProviderUseCase.hasPermissionAndProvider()
            // Track the list order: nearest first when location is available, alphabetical otherwise
            with(shopsTracker) {
                if (hasLocationPermission) {
                    stockCheckList("nearest")
                } else {
                    stockCheckList("alphabetical")
                }
            }
            mutableState.value = ShowStores(stores, hasLocationPermission)
        }
    }

}
