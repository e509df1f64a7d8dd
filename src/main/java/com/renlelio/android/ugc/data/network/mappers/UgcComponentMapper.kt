package com.renlelio.android.ugc.data.network.mappers

import ugc.gallery2.UgcGalleryLayout

import com.renlelio.android.core.models.ui.UgcComponent
import com.renlelio.android.ugc.data.network.dto.UgcComponentDTO
import com.renlelio.android.ugc.domain.models.UgcComponentDataModel
import com.renlelio.android.ui.color.toUnresolvedColor

/**
 * Missing finding method and reference become empty strings. Colours are passed on unresolved, and
 * the item list goes through the grid layout.
 */
fun UgcComponentDTO.toUgcComponentDataModel(mediaMapper: UgcGalleryMediaMapper,ugcUtils : UgcGalleryLayout): UgcComponentDataModel {
    return UgcComponentDataModel(
        list = transformListOfSinglesIntoGridPattern(mediaMapper,ugcUtils),
        button = button,
        textColor = textColor.toUnresolvedColor(),
        tileBackgroundColor = tileBackgroundColor.toUnresolvedColor(),
        backgroundColor = backgroundColor.toUnresolvedColor(),
        icon = icon,
        title = title,
        body = body,
        trackingID = trackingID,
        accessibleTitle = accessibleTitle,
        androidCardID = androidCardID,
        findingMethodOrEmpty = findingMethod.orEmpty(),
        findingReferenceValueOrEmpty = findingReferenceValue.orEmpty()
    )
}

fun UgcComponentDTO.transformListOfSinglesIntoGridPattern(
    ugcGalleryMediaMapper: UgcGalleryMediaMapper,
    ugcComponentUtils : UgcGalleryLayout
): List<UgcComponent> {
    val transformedUgcs = ugcGalleryMediaMapper.transformAllToOutput(list.ugcWithMedia)
    // transformAllToOutput can return null; orEmpty turns that into an empty list, so
    // buildGalleryItems always gets a list.
    return ugcComponentUtils.buildGalleryItems(transformedUgcs.orEmpty())
}
