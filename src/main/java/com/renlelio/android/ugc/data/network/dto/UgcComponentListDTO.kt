/*
 * Bundles a card's media posts with the data source and list style that go with them.
 */
package com.renlelio.android.ugc.data.network.dto

import com.renlelio.android.ui.model.ListStyleType
import com.renlelio.android.ui.model.home.DataSource

data class UgcComponentListDTO(
    val dataSource: DataSource,
    val style: ListStyleType,
    val ugcWithMedia: List<UgcMediaPostVideoAndImageDTO>,
)
