/*
 * Shows a bottom sheet that lists the UI models passed in its navigation arguments and returns the
 * tapped model to the previous destination. onViewCreated insets the list, attaches the lazily
 * built adapter and loads the models. The four selectable delegates send taps to one listener that
 * pops the back stack with a BottomSheetArgs result holding the caller's key and the tapped model.
 * The header delegate's close action goes through onBackPressed instead. BottomSheetArgs writes
 * that result to a Bundle and reads it back under fixed keys.
 */
package com.renlelio.android.ui.views.dialogs

import android.os.Bundle
import android.view.View
import app.navigation.NavResultArgs
import app.paging.adapter.LoadingDelegationAdapter
import app.ui.compose2.PaddingBottomInsetsAction
import app.ui.compose2.applyInitialMargins
import app.util2.getParcelableCompat
import app.util2.popBackStackWithResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.core.base.dialogs.BaseBottomSheetDialogFragment
import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import app.ui.stub.ViewTypes
import com.renlelio.android.ui.R
import com.renlelio.android.ui.databinding.DialogJlBottomSheetBinding
import menu.adapters.BottomMenuHeaderAdapter
import menu.adapters.OrdersSortingAdapter
import menu.adapters.PlpSortingAdapter
import menu.adapters.ReportReasonAdapter
import menu.adapters.ReviewsSortingAdapter

class JLBottomSheetDialogFragment : BaseBottomSheetDialogFragment(R.layout.dialog_jl_bottom_sheet) {

    private val navArgs: JLBottomSheetDialogFragmentArgs by navArgs()

    private val binding: DialogJlBottomSheetBinding by viewBinding(CreateMethod.BIND)

    /**
     * Built on first access, which onViewCreated triggers; its listeners read navArgs and the nav
     * controller only when an item is tapped.
     */
    private val adapter: LoadingDelegationAdapter by lazy { createAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.applyInitialMargins(PaddingBottomInsetsAction(2))
        binding.recyclerView.adapter = adapter
        // Converts the argument array to the List that updateItems takes.
        adapter.updateItems(navArgs.baseBottomSheetUiModels.toList())
    }

    companion object {
        private fun createAdapter(fragment: JLBottomSheetDialogFragment): LoadingDelegationAdapter {
            // The cast assumes every tapped item is a BaseBottomSheetUiModel and throws
            // ClassCastException otherwise. The key lets the receiver tell which sheet sent the
            // result.
            val itemClickListener: ((ViewTypes) -> Unit) = { item ->
                fragment.findNavController().popBackStackWithResult(
                    BottomSheetArgs(
                        fragment.navArgs.baseBottomSheetKey,
                        item as BaseBottomSheetUiModel),
                )
            }
            // Closing goes through back handling rather than popBackStackWithResult, so this
            // listener posts no result.
            val closeClickListener: (() -> Unit) = {
                fragment.onBackPressed()
            }
            return LoadingDelegationAdapter(0).apply {
                with(delegationManager) {
                    addDelegate(ReportReasonAdapter(itemClickListener))
                    addDelegate(BottomMenuHeaderAdapter(closeClickListener))
                    addDelegate(ReviewsSortingAdapter(itemClickListener))
                    addDelegate(PlpSortingAdapter(itemClickListener))
                    addDelegate(OrdersSortingAdapter(itemClickListener))
                }
            }
        }
    }

    /**
     * Result handed back to the previous destination. toBundle and fromBundle must use the same
     * key strings, or the receiver reads an empty key and fails on the model.
     */
    class BottomSheetArgs(
        val baseBottomSheetKey: String,
        val baseBottomSheetUiModel: BaseBottomSheetUiModel
    ): NavResultArgs() {

        override fun toBundle(): Bundle {
            val bundle = Bundle()
            bundle.putString("baseBottomSheetKey", baseBottomSheetKey)
            bundle.putParcelable("baseBottomSheetUiModel", baseBottomSheetUiModel)
            return bundle
        }

        companion object {
            fun fromBundle(bundle: Bundle): BottomSheetArgs {
                // A missing key falls back to an empty string, while a missing model fails at !!
                // with NullPointerException.
                val baseBottomSheetKey: String = bundle.getString("baseBottomSheetKey", "")
                val baseBottomSheetUiModel = bundle.getParcelableCompat(
                    "baseBottomSheetUiModel", BaseBottomSheetUiModel::class.java)!!
                return BottomSheetArgs(baseBottomSheetKey, baseBottomSheetUiModel)
            }
        }
    }
}
