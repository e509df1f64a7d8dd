/*
 * Keeps a product page's SKU choice in Compose state and resolves it from a redirected SKU id,
 * from colour and size names, or from a fallback id. applySelection picks one of three paths and
 * then passes the resolved SKU to onSelectionChanged. The path functions each launch a coroutine
 * that calls selectSkuIdColor and/or selectSkuIdSize, and these write the shared states.
 * selectedSkuId links the two: selectSkuIdSize stores a size name in it, and selectSkuIdColor
 * later uses that name to keep the same size after a colour change. The host must set
 * selectionType, colourData and the standard selection state before a selection; with a null
 * selectionType most paths update nothing.
 */
package com.renlelio.android.pdp.domain.selection

import com.renlelio.android.pdp.domain.model.selection.SelectionType
import com.renlelio.android.pdp.domain.model.selection.VariantSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import com.renlelio.android.core.analytics.AnalyticsData
import com.renlelio.android.pdp.domain.model.component_data.colour_selection.ColourData
import com.renlelio.android.pdp.domain.model.selection.StandardSelection
import kotlinx.coroutines.Job

/**
 * Holds the SKU selection state and launches the colour and size selection.
 */
class SkuIdSelection {
    /**
     * Colour variants, used to map colour names to SKU ids and SKU ids to colour names; when null,
     * every colour lookup is skipped.
     */
    internal var colourData: ColourData? = null
    /**
     * Holds a size name rather than an id: selectSkuIdSize writes the variant's size here, and
     * selectSkuIdColor matches it against sizes and clears it when no variant of the new colour
     * has that size.
     */
    internal var selectedSkuId: String? = null
    /**
     * Used by applySelection only when it gets neither a SKU id nor a colour or size name; if
     * null, the current skuIdState value is used instead.
     */
    internal var fallbackSkuId: String? = null
    /**
     * Decides which branch each selection function takes; null means no state changes in the
     * by-name and redirect paths.
     */
    internal var selectionType: SelectionType? = null
    /**
     * Defaults to a no-op; selectSkuIdSize calls it on every size selection.
     */
    internal var onSizeIndexChanged: (Int) -> Unit = { }
    /**
     * Called with the final selectedCodeState value at the end of selectSkuIdColor and
     * selectSkuIdSize.
     */
    internal var skuJobFactory: ((sku: String) -> Job)? = null
    /**
     * Called after each selection pass, once the display code has been recomputed.
     */
    internal var selectionJobProvider: (() -> Job)? = null
    /**
     * Called once by applySelection, after the chosen selection path has been started.
     */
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
     * With structuralEqualityPolicy, writing a value equal to the current one does not notify
     * Compose readers.
     */
    internal val skuIdState = mutableStateOf("", policy = structuralEqualityPolicy())
    /**
     * Returns the same MutableState object, so writes through the Ref are writes to the backing
     * state.
     */
    internal val skuIdStateRef: MutableState<String> get() = skuIdState

    internal val colourNameState = mutableStateOf("", policy = structuralEqualityPolicy())
    internal val colourNameStateRef: MutableState<String> get() = colourNameState

    /**
     * The variant matched by the last size selection; null after a colour-only selection or when
     * no variant matches.
     */
    internal val sizeNameState = mutableStateOf<VariantSelection?>(null, policy = structuralEqualityPolicy())
    internal val sizeNameStateRef: MutableState<VariantSelection?> get() = sizeNameState

    /**
     * The SKU code treated as selected; selectedDisplayCode and skuJobFactory read it.
     */
    internal val selectedCodeState = mutableStateOf("", policy = structuralEqualityPolicy())
    internal val selectedCodeStateRef: MutableState<String> get() = selectedCodeState

    /**
     * Set by selectSkuIdColor to the SKU id used to look up the colour name.
     */
    internal val variantState = mutableStateOf<String?>(null, policy = structuralEqualityPolicy())
    internal val variantStateRef: MutableState<String?> get() = variantState

    internal val standardSelectionState = mutableStateOf<StandardSelection?>(null, policy = structuralEqualityPolicy())
    internal val standardSelectionStateRef: MutableState<StandardSelection?> get() = standardSelectionState

    /**
     * Returns the displayCode of the variant that matches the selected code, or an empty string
     * when there is no standard selection or no match.
     */
    fun selectedDisplayCode(): String {
        val state = standardSelectionState.value
        // An empty variant list is passed when the standard selection has none, so the lookup
        // finds nothing instead of failing.
        val selectedVariant = state?.getSelectedVariant(
            state.variants ?: emptyList(),
            getSelectedCode()
        ) as VariantSelection?
        return selectedVariant?.displayCode.orEmpty()
    }

    fun getSelectedCode(): String {
        return selectedCodeState.value
    }

    fun applySelection(
        skuId: String,
        selectedColor: String,
        selectedSize: String,
        coroutineScope: CoroutineScope,
        productId: String,
        cameFrom: Int,
        recommendationInfo: String,
        analyticsData: AnalyticsData?,
        citrusAdId: String?,
        isCitrusAdClicked: Boolean,
        isCitrusDisrupterBlockClicked: Boolean,
        findingMethod: String?,
        sponsorProductAdvertId: String?,
        masterProductId: String?
    ) {
        // cameFrom is also passed on as the size index argument of onSelectionChanged.
        val sizeIndexByLauncher = cameFrom == 26
        lateinit var sku: String
        // Precedence: an explicit SKU id wins over colour or size names, and names win over the
        // fallback id.
        if (skuId.isNotEmpty()) {
            sku = skuId
            selectColorAndSizeSkuIdByRedirect(skuId, coroutineScope, sizeIndexByLauncher)
        } else {
            // One non-empty name is enough; the empty one is ignored inside the by-name path.
            if (selectedColor.isNotEmpty() || selectedSize.isNotEmpty()) {
                selectColorAndSizeSkuIdByNames(
                    selectedColor,
                    selectedSize,
                    sizeIndexByLauncher,
                    coroutineScope
                )
                // launch returns without waiting, so this is whatever selectedCodeState holds when
                // this line runs.
                sku = selectedCodeState.value
            } else {
                // The fallback is treated as a colour SKU id, so for SINGLE and COLOUR types it
                // becomes the selected code.
                sku = fallbackSkuId ?: skuIdState.value
                selectSkuIdColor(sku, coroutineScope)
            }
        }
        // Runs after, not inside, the launched selection coroutines, so listeners may see the call
        // before the state updates land.
        onSelectionChanged?.invoke(
            sku,
            productId,
            cameFrom,
            recommendationInfo,
            analyticsData,
            citrusAdId,
            isCitrusAdClicked,
            isCitrusDisrupterBlockClicked,
            findingMethod,
            sponsorProductAdvertId,
            masterProductId
        )
    }

    /* Selects the colour and/or size SkuIds by their names.
         *
         * Cases:
         * COLOUR: selectedColorName only.
         * COLOUR_AND_SIZE: selectedColorName -> selectedSizeName (size skipped when coming from the product list).
         * SIZE: selectedSizeName only.
    */
    fun selectColorAndSizeSkuIdByNames(selectedColorName:String,selectedSizeName:String,
                                       isFromProductList: Boolean,scope: CoroutineScope){
        // Each select* call below launches its own child coroutine on the same scope, so their
        // state writes run as separate jobs and not inline.
        scope.launch {
            when (selectionType) {
                // The colour and the size are looked up independently, and the size lookup uses
                // the colour name that was given.
                SelectionType.COLOUR_AND_SIZE -> {
                    var colourVariantSkuId: String? = null
                    var standardSelectionVariant: String?
                    if (colourData != null) {
                        colourVariantSkuId = colourData?.getSkuIdByColourName(selectedColorName)
                        if (colourVariantSkuId != null) {
                            selectSkuIdColor(colourVariantSkuId, scope)
                        }
                    }

                    // Managing and updating Size information
                    if(selectedSizeName.isNotEmpty()){
                        // The size is skipped here, but selectSkuIdColor may still restore a size
                        // already held in selectedSkuId.
                        if (!isFromProductList) {
                            standardSelectionVariant = standardSelectionState.value?.getSkuIdByColourAndSizeName(
                                colourName = selectedColorName,
                                sizeName = selectedSizeName
                            )
                            if (standardSelectionVariant != null) {
                                selectSkuIdSize(standardSelectionVariant, scope)
                            }
                        }
                    }

                }
                /* COLOUR only selection variant
                      - Colour (selectedColorName): Only Colour Variant.
                      */
                SelectionType.COLOUR -> {
                    var colourVariantSkuId: String? = null
                    if (colourData != null) {
                        colourVariantSkuId = colourData?.getSkuIdByColourName(selectedColorName)
                        if (colourVariantSkuId != null) {
                            selectSkuIdColor(colourVariantSkuId, scope)
                        }
                    }

                }
                SelectionType.SIZE -> {
                    var currentSize: String?
                    if(selectedSizeName.isNotEmpty()){
                        currentSize = standardSelectionState.value?.getSkuIdBySizeName(sizeName = selectedSizeName)
                        if (currentSize != null) {
                            selectSkuIdSize(currentSize, scope)
                        }
                    }
                }
                // Single variant: nothing to select by name.
                SelectionType.SINGLE -> {}
                // A null selectionType leaves every state unchanged, yet the display code and
                // selection job below still run.
                null -> {}
            }
            selectedDisplayCode()
            selectionJobProvider?.invoke()
        }

    }

    /*
    Colour and Size Selection: by SkuId
    * The SkuId comes from a redirect.
     */
    fun selectColorAndSizeSkuIdByRedirect(skuSelectedByRedirect: String, scope: CoroutineScope,isFromProductList: Boolean){
        // Maps an incoming SKU id onto the colour and size states according to selectionType.
        scope.launch {
            when (selectionType) {
                // Single variant.
                SelectionType.SINGLE -> {
                    // For a single variant, the id becomes the selected code directly, without
                    // touching colour, size or skuJobFactory.
                    selectedCodeState.value = skuSelectedByRedirect
                }
                /* COLOUR only selection variant
                    */
                SelectionType.COLOUR -> {
                    selectSkuIdColor(skuSelectedByRedirect, scope)
                }
                SelectionType.SIZE -> {
                    selectSkuIdSize(skuSelectedByRedirect, scope)
                }
                SelectionType.COLOUR_AND_SIZE -> {
                    // Phase 1: Mapping received Sku code to its Colour
                    val standardSelection = standardSelectionState.value
                    // Finds the variant that owns the redirected SKU so that its colour can be
                    // selected first.
                    val standardSelectionVariant = standardSelection?.getSelectedVariant(standardSelection.variants,
                        skuSelectedByRedirect)
                    val colorSelectedByRedirect = standardSelectionVariant?.colour
                    /*
                        * Step 1: Colour select by colorSelectedByRedirect.
                        * Step 2: Size select by skuSelectedByRedirect.
                    */


                    // PHASE II:
                    //  Step1 - Colour:.
                    if (colourData != null) {
                        // The colour may be null when the SKU is not in the standard selection;
                        // the lookup result then depends on getSkuIdByColourName.
                        val _colourVariantSkuId = colourData?.getSkuIdByColourName(colorSelectedByRedirect)
                        // An empty id is passed when no colour SKU is found, so the colour name
                        // resolves to empty.
                        selectSkuIdColor(_colourVariantSkuId ?: "", scope)
                        //  Step2 - Size: skipped when coming from the product list.
                        if(!isFromProductList) {
                            selectSkuIdSize(skuSelectedByRedirect, scope)
                        }
                    }
                }
                null -> {}
            }
            selectedDisplayCode()
            selectionJobProvider?.invoke()
        }
    }


    // Colour: By Sku Id.
    fun selectSkuIdColor(skuId: String, scope: CoroutineScope){
        // Always records the variant id and colour name first, because the size matching below
        // compares against colourNameState.
        scope.launch {
            variantState.value = skuId
            if (colourData != null) {
                // The colour name becomes empty when no colour variant has this SKU id.
                colourNameState.value = colourData?.getSelectedVariant(colourData!!.variants, variantState.value ?: "")?.colour ?: ""
            }

            when (selectionType) {
            // Single variant or colour only variant.
                null -> {}
                // Without sizes, the colour SKU itself is the selection, so any previous size is
                // cleared.
                SelectionType.SINGLE, SelectionType.COLOUR -> {
                    sizeNameState.value = null
                    selectedCodeState.value = skuId
                }
            /* COLOUR_AND_SIZE or SIZE selection variant
             */
                SelectionType.COLOUR_AND_SIZE, SelectionType.SIZE -> {
                    var currentSku = ""
                    /*
             * Iteration Cycle:
                * Size Has Priority.
                * if size is selected: size has to be there.
                * Find the SkuId from Combination: of Selected Size and its Colour
                * Update The Selection (if size is present)
                * Update the SkuId (if colour is present)
             */
                    val standardSelection = standardSelectionState.value
                    // A size is kept only if one was picked earlier; otherwise the colour branch
                    // below decides the code.
                    if (selectedSkuId != null && standardSelection != null) {
                        var updatedVariant: VariantSelection? = null
                        val variants = standardSelection.variants
                        // Loop All Variants from Standard Selection Variants
                        for (variant in variants) {
                            // Example: selectedSkuId "M" with colour "Red" matches variant (size
                            // "m", colour "Red", skuId "A2") and yields "A2"; sizes compare
                            // case-insensitively, colours exactly.
                            val sizeName = variant.size
                            // Comparing case-insensitively with the selected size name
                            if (sizeName.lowercase() == selectedSkuId?.lowercase() && variant.colour == colourNameState.value) {
                                updatedVariant = variant
                                break
                            }
                        }
                        // A null is stored when no variant of the new colour has the kept size,
                        // which clears the shown size.
                        sizeNameState.value = updatedVariant
                        /***
                         * Selected size reset when no variant matches
                         */
                        if (updatedVariant == null) {
                            // Clearing here makes the next colour change use the promotional-id
                            // branch instead.
                            selectedSkuId = null
                        }
                        currentSku = updatedVariant?.skuId ?: ""

                    }
                    // Without a selected size: the colour variant's SkuId is used
                    // when it is one of its promotional SkuIds.
                    else if(colourData?.variants?.find{ colourVariant -> colourVariant.skuId == skuId }?.promotionalSkuIds?.contains(
                            colourData?.variants?.find{ colourVariant -> colourVariant.skuId == skuId }?.skuId
                        ) == true){
                        // The colour variant's own id is used only when it is listed in its
                        // promotionalSkuIds; otherwise currentSku stays empty.
                        currentSku = colourData?.variants?.find { colourVariant -> colourVariant.skuId == skuId }?.skuId ?: ""
                    }
                    // An empty code means no SKU is selected yet for this colour and size.
                    selectedCodeState.value = currentSku
                }
            }
            selectedDisplayCode()
            selectionJobProvider?.invoke()
            // Runs last, so the job gets the code written in this pass.
            skuJobFactory?.invoke(selectedCodeState.value)
        }
    }

    // Size: By Sku Id.
    fun selectSkuIdSize(skuId: String, scope: CoroutineScope){
        scope.launch {
            // Without a standard selection, only the selected code and callbacks change, and the
            // size states keep their old values.
            val standardSelection = standardSelectionState.value
            if(standardSelection != null){
                val selectedVariant = standardSelection.getSelectedVariant(standardSelection.variants,skuId)
                // Becomes null when the id is not a known variant; selectedSkuId then clears too.
                sizeNameState.value = selectedVariant
                selectedSkuId = selectedVariant?.size
            }
            // The index passed is always 1, whatever size was chosen.
            onSizeIndexChanged(1)
            // The id is taken as the selected code even when no variant matched it.
            selectedCodeState.value = skuId
            skuJobFactory?.invoke(selectedCodeState.value)
        }
    }
}
