/*
 * Converts a UGC component DTO into its domain model, turning its three colour values into
 * unresolved colours and its media posts into gallery grid items. The posts pass through
 * UgcGalleryMediaMapper.transformAllToOutput, null results are dropped, and
 * UgcGalleryLayout.buildGalleryItems arranges the rest. Only results that are UgcComponent
 * instances are kept after the final filter.
 */
package com.renlelio.android.ugc.data.network.mappers

import ugc.gallery2.UgcGalleryLayout

import com.renlelio.android.core.models.ui.UgcComponent
import com.renlelio.android.ugc.data.network.dto.UgcComponentDTO
import com.renlelio.android.ugc.domain.models.UgcComponentDataModel
import com.renlelio.android.ui.color.toUnresolvedColor

fun UgcComponentDTO.toUgcComponentDataModel(mediaMapper: UgcGalleryMediaMapper,ugcUtils : UgcGalleryLayout): UgcComponentDataModel {
    // A null finding method or finding reference value becomes an empty string, and the other
    // non-colour fields are copied across as they are.
    return UgcComponentDataModel(
        images = transformListOfSinglesIntoGridPattern(mediaMapper,ugcUtils),
        button = button,
        textColor = textColor.toUnresolvedColor(),
        tileBackground = tileBackgroundColor.toUnresolvedColor(),
        background = backgroundColor.toUnresolvedColor(),
        icon = icon,
        title = title,
        body = body,
        trackingId = trackingID,
        accessibilityTitle = accessibleTitle,
        adapterItemId = androidCardID,
        findingMethod = findingMethod.orEmpty(),
        findingReferenceValue = findingReferenceValue.orEmpty()
    )
}

fun UgcComponentDTO.transformListOfSinglesIntoGridPattern(
    ugcGalleryMediaMapper: UgcGalleryMediaMapper,
    ugcComponentUtils : UgcGalleryLayout
): List<UgcComponent> {
    val transformedUgcs = ugcGalleryMediaMapper.transformAllToOutput(list.ugcWithMedia)
    // Posts that could not be mapped are left out; the grid holds single items and pairs.
    return ugcComponentUtils.buildGalleryItems(transformedUgcs.filterNotNull()).filterIsInstance<UgcComponent>()
}
