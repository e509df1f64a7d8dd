package com.renlelio.android.home.domain.usecase

import com.renlelio.android.core.models.ui.HomepageModel

/**
 * Gives each shown item without an adapter id one from its place in the full response, so the ids
 * stay the same when a dismissed banner drops out of the list.
 */
class HomeUseCasePlaceholder {
    operator fun invoke(shownItems: List<HomepageModel>, allItems: List<HomepageModel>) {
        shownItems.filter { it.adapterItemId.isEmpty() }.forEach { it.adapterItemId = "${it.type}_${allItems.indexOf(it)}" }
    }
}
