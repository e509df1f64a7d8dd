package com.renlelio.android.ui.model.ar

import android.graphics.Bitmap

import androidx.annotation.ColorInt

import app.ui.stub.ViewTypes

/**
 * isSelected is mutable but sits in the constructor, so changing it changes equals and hashCode.
 * The swatch image stays out of the picker's saved state: a Bitmap does not go through its JSON.
 */
data class ColorPickerUiModel(
    @field:ColorInt val color: Int,
    val skuId: String,
    var isSelected: Boolean,
    val colorTitle: String,
    val available: Boolean = false,
    val arAvailable: Boolean = true,
    val comesFromColorSwatch: Boolean = true,
    @Transient val swatchUrlBitmap: Bitmap?,
    val decoratedXmasTrees: Boolean = false,
    val isXmasTree: Boolean = false,
    override val type: String = "COLOR_PICKER_AR",
    override val adapterItemId: String = "COLOR_PICKER_AR"
) : ViewTypes(false) {

    /**
     * A swatch as ColorPickerModelMapper builds it: [sizeId] marks the current SKU, a multi-size
     * swatch is not taken from a colour swatch, and only the Christmas tree swatches show their text.
     */
    constructor(
        color: Int,
        skuId: String,
        sizeId: Boolean,
        text: String,
        inStock: Boolean,
        isVIRStatusAvailable: Boolean,
        isMultiSizeSwatch: Boolean = false,
        bitmap: Bitmap?,
        isDecorated: Boolean = false,
        showText: Boolean = false,
    ) : this(
        color = color,
        skuId = skuId,
        isSelected = sizeId,
        colorTitle = text,
        available = inStock,
        arAvailable = isVIRStatusAvailable,
        comesFromColorSwatch = !isMultiSizeSwatch,
        swatchUrlBitmap = bitmap,
        decoratedXmasTrees = isDecorated,
        isXmasTree = showText,
    )
}
