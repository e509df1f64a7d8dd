/*
 * Holds a UgcPostTracker as a public property and adds no behavior.
 */
package com.renlelio.android.ugc.domain.use_case

import com.renlelio.android.ugc.domain.tracking.UgcPostTracker

class UgcPostTrackerConsumer(
        val ugcPostTracker: UgcPostTracker
                            )
