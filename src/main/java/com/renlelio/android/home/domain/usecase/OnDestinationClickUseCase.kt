package com.renlelio.android.home.domain.usecase

import com.renlelio.android.core.models.destination.ContentType
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.home.HomeViewModel

/**
 * What a tapped homepage destination does. Clearing the recently viewed items empties them (the
 * homepage then refreshes from the emptied table) and opens nothing; any other destination opens
 * its screen, a My JL one the join screen while the customer is not a member.
 */
class OnDestinationClickUseCase(private val clearRecentlyViewedUseCase: RepositoryDiagnosticsUseCase) {

    operator fun invoke(destination: Destination, isMember: Boolean, useNewPlp: Boolean): HomeViewModel.NavigationEvent? =
        if (destination.contentType == ContentType.REMOVE_ALL_RECENTLY_VIEWED) {
            clearRecentlyViewed()
            null
        } else {
            HomeViewModel.NavigationEvent.OpenDestinationFragment(destination, null, !isMember, useNewPlp)
        }

    fun clearRecentlyViewed() {
        clearRecentlyViewedUseCase().subscribe({}, ErrorConsumer(clearRecentlyViewedUseCase))
    }
}
