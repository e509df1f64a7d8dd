/*
 * Holds the products of one home section together with their optional decisions, list styles and
 * data source.
 */
package com.renlelio.android.home.model

import com.renlelio.android.core.models.MonetateDecisions
import com.renlelio.android.product_common.models.NewProduct
import com.renlelio.android.ui.model.ListStyleType
import com.renlelio.android.ui.model.home.DataSource

/**
 * Both styles default to PRIMARY when omitted; decisions may be null, while products may not.
 */
data class HomeSectionList(
    val products: List<NewProduct>,
    val monetateDecisions: List<MonetateDecisions>?,
    val style: ListStyleType = ListStyleType.PRIMARY,
    val styleDark: ListStyleType = ListStyleType.PRIMARY,
    val dataSource: DataSource
)
