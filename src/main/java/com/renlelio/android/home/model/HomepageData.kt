/*
 * Carries home page items, optional tracking ids, ids of dismissible entries to remove and
 * experiment ids; every list defaults to empty.
 */
package com.renlelio.android.home.model

import com.renlelio.android.core.models.ui.HomepageModel

data class HomepageData(
    var items: List<HomepageModel> = listOf(),
    var homeTrackingIdentifiers: HomeTrackingIdentifiers? = null,
    var dismissibleIDsToRemove: List<String> = listOf(),
    val experimentsUniqueIds: List<String> = listOf()
)
