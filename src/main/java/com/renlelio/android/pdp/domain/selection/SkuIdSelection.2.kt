package com.renlelio.android.pdp.domain.selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import com.renlelio.android.core.analytics.AnalyticsData
import com.renlelio.android.pdp.domain.model.component_data.colour_selection.ColourData
import com.renlelio.android.pdp.domain.model.selection.SelectionType
import com.renlelio.android.pdp.domain.model.selection.StandardSelection
import com.renlelio.android.pdp.domain.model.selection.VariantSelection
import coroutines.SelectionScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the SKU selection state and launches the colour and size selection.
 */
class SkuIdSelection {
    internal var colourData: ColourData? = null
    internal var selectedSkuId: String? = null
    internal var fallbackSkuId: String? = null
    internal var selectionType: SelectionType? = null
    internal var onSizeIndexChanged: (Int) -> Unit = { }
    internal var skuJobFactory: ((sku: String) -> Job)? = null
    internal var selectionJobProvider: (() -> Job)? = null
    internal var onSelectionChanged: ((
        sku: String,
        productId: String,
        selectedSizeIndex: Int,
        recommendationInfo: String,
        analyticsData: AnalyticsData?,
        selectedColorizedImage: String?,
        isFirstLoading: Boolean,
        onSkuChange: Boolean,
        variantType: String?,
        clickedConfigId: String?,
        activity: String?
    ) -> Unit)? = null

    /**
     * Structural equality means writing an equal value does not notify readers. Each Ref getter
     * below returns the same state object, not a copy.
     */
    internal val skuIdState = mutableStateOf("", policy = structuralEqualityPolicy())
    internal val skuIdStateRef: MutableState<String> get() = skuIdState

    internal val colourNameState = mutableStateOf("", policy = structuralEqualityPolicy())
    internal val colourNameStateRef: MutableState<String> get() = colourNameState

    internal val sizeNameState = mutableStateOf<String?>(null, policy = structuralEqualityPolicy())
    internal val sizeNameStateRef: MutableState<String?> get() = sizeNameState

    internal val selectedCodeState = mutableStateOf("", policy = structuralEqualityPolicy())
    internal val selectedCodeStateRef: MutableState<String> get() = selectedCodeState

    internal val variantState = mutableStateOf<VariantSelection?>(null, policy = structuralEqualityPolicy())
    internal val variantStateRef: MutableState<VariantSelection?> get() = variantState

    internal val standardSelectionState = mutableStateOf<StandardSelection?>(null, policy = structuralEqualityPolicy())
    internal val standardSelectionStateRef: MutableState<StandardSelection?> get() = standardSelectionState

    /**
     * Returns an empty string when there is no standard selection or no variant matches the
     * selected code. Null variants are treated as an empty list.
     */
    fun selectedDisplayCode(): String {
        val state = standardSelectionState.value
        val selectedVariant = state?.getSelectedVariant(
            variants = state.variants ?: emptyList(),
            selectedCode = getSelectedCode()
        ) as VariantSelection?
        return selectedVariant?.displayCode.orEmpty()
    }

    fun getSelectedCode(): String {
        return selectedCodeState.value
    }

    /**
     * The Job is dropped here, unlike selectSkuIdSize, so callers cannot cancel or await the
     * colour selection.
     */
    fun selectSkuIdColor(skuId: String, scope: CoroutineScope) {
        scope.launch {
            selectSkuIdColorBody(skuId)
        }
    }

    fun selectSkuIdSize(skuId: String, scope: CoroutineScope): Job {
        return scope.launch {
            selectSkuIdSizeBody(skuId)
        }
    }

    fun applySelection(
        skuSelectedByRedirect: String,
        selectedColorName: String,
        selectedSizeName: String,
        scope: SelectionScope,
        productId: String,
        selectedExceptSizeIndex: Int,
        recommendationInfo: String,
        analyticsData: AnalyticsData?,
        selectedColorizedImage: String?,
        isFirstLoading: Boolean,
        onSkuChange: Boolean,
        variantType: String?,
        clickedConfigId: String?,
        activity: String?
    ) {
        // Only an index of exactly 26 sets this flag, which is passed to both the redirect and the
        // name-based selection.
        val sizeIndexByLauncher = selectedExceptSizeIndex == 26
        // Each of the three branches assigns sku before onSelectionChanged reads it.
        lateinit var sku: String
        if (skuSelectedByRedirect.isNotEmpty()) {
            sku = skuSelectedByRedirect
            scope.launch { selectColorAndSizeSkuIdByRedirectBody(skuSelectedByRedirect, scope, sizeIndexByLauncher) }
        } else {
            if (selectedColorName.isNotEmpty() || selectedSizeName.isNotEmpty()) {
                scope.launch {
                    selectColorAndSizeSkuIdByNamesBody(
                        selectedColorName,
                        selectedSizeName,
                        sizeIndexByLauncher,
                        scope
                    )
                }
                // Read right after launch, so it holds whatever selectedCodeState contained when
                // the coroutine was started, unless the scope runs it at once.
                sku = selectedCodeState.value
            } else {
                // With no redirect SKU and no names, fallbackSkuId wins over the current SKU
                // state.
                sku = fallbackSkuId ?: skuIdState.value
                selectSkuIdColor(sku, scope)
            }
        }
        // Called synchronously on every path, without waiting for the launched selection. Nothing
        // is reported when no callback is set.
        onSelectionChanged?.invoke(
            sku,
            productId,
            selectedExceptSizeIndex,
            recommendationInfo,
            analyticsData,
            selectedColorizedImage,
            isFirstLoading,
            onSkuChange,
            variantType,
            clickedConfigId,
            activity
        )
    }
}
