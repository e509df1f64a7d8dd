/*
 * Shows a two-column grid of app icon choices and turns view-model state and one-shot events into
 * list refreshes, launcher component toggles and navigation to a warning dialog. The collectors
 * are launched from the init block but only run while STARTED, after onViewCreated has created the
 * adapter they update. Clicks go from the adapter delegate to the view model. A back-stack result
 * from the dialog calls changeIcon, whose ChangeIcon event switches the activity aliases and
 * redraws the grid.
 */
package com.renlelio.android.app_settings.presentation.icon

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager

import app.compose.setLambdaContent
import app.ui.compose2.JLAppBar
import app.util2.observeBackStackResult
import app.util2.setComponentEnabled
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.renlelio.android.app_settings.R
import com.renlelio.android.app_settings.databinding.FragmentAppIconLayoutBinding
import appicon.model.AppIconModel

import kotlinx.coroutines.launch

import navigation.Navigator
import app.ralreno.CompactGridDecoration

internal class AppIconFragment :
    AppIconFragmentBase<AppIconViewModel>(R.layout.fragment_app_icon_layout) {

    /**
     * Assigned in onViewCreated; the collectors touch it only while STARTED, so it is set by then.
     */
    private lateinit var appIconAdapter: AppIconSpacerItem

    // Collectors are registered once and run while the fragment is at least STARTED
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    when (it) {
                        is AppIconViewModel.UiState.ShowIcons -> {
                            // Replaces the whole item list and redraws every cell, since no
                            // per-item change is reported.
                            appIconAdapter.updateItems(it.iconList)
                            appIconAdapter.notifyDataSetChanged()
                        }
                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is AppIconViewModel.Event.ChangeIcon -> {
                            // Every item must be an AppIconModel, or the cast throws
                            // ClassCastException.
                            event.iconList.map { it as AppIconModel }.forEach {
                                // Each alias is enabled exactly when its icon is selected. With
                                // three icons and the second selected, only the second alias stays
                                // enabled and the other two are disabled.
                                requireContext().packageManager.setComponentEnabled(
                                    context = requireContext(),
                                    className = it.appIconType.activityAliasName(),
                                    enabled = it.isSelected
                                )
                            }

                            appIconAdapter.updateItems(event.iconList)
                            appIconAdapter.notifyDataSetChanged()
                        }
                        is AppIconViewModel.Event.CheckAndroidVersion -> {
                            val currentIcon = event.appIconModel
                            // Q is API level 29, so the flag is true on Android 10 and later.
                            val isAndroidQPlus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            @DrawableRes val themedIconResource =
                                currentIcon.appIconType.drawableRes()

                            // Passes the chosen icon's drawable and whether the dialog should be
                            // shown as a warning.
                            val navBundle = Bundle().apply {
                                putInt("iconResId", themedIconResource)
                                putBoolean("isWarningDialog", isAndroidQPlus)
                            }

                            Navigator.navigateToDestinationWithDefaults(
                                fragment = this@AppIconFragment,
                                destinationId = R.id.action_global_app_icon_change_warning_dialog,
                                args = navBundle
                            )
                        }
                    }
                }
            }
        }
    }

    private val binding: FragmentAppIconLayoutBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: AppIconViewModel by viewModels()

    override val title: String
        get() = getString(R.string.app_settings__app_icon)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // True only on a fresh creation. After recreation from saved state it is false, so the
        // view model can tell the two apart.
        viewModel.init(savedInstanceState == null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any Bundle posted under this key triggers changeIcon. The Bundle's contents are ignored.
        observeBackStackResult<Bundle>(backStackResultKey()) {
            viewModel.changeIcon()
        }

        binding.composeView.setLambdaContent {
            JLAppBar()
        }

        // Create adapter and set its callbacks
        appIconAdapter = AppIconSpacerItem(0)
        // Forwards icon clicks to onIconClicked.
        appIconAdapter.delegationManager.addDelegate(
            AppIconAdapterDelegate(viewModel::onIconClicked)
        )

        // A span count of 2 lays the icons out in two columns.
        val gridLayoutManager = GridLayoutManager(context, 2)
        binding.iconList.apply {
            layoutManager = gridLayoutManager
            val spacing = resources.getDimensionPixelOffset(R.dimen.item_spacing)
            // Spacing comes from item_spacing, converted to whole pixels by
            // getDimensionPixelOffset.
            addItemDecoration(CompactGridDecoration(0, spacing))
            adapter = appIconAdapter
        }
    }

}
