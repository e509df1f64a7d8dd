package tracking

import analytics.tracker.CoreTracker

/** The tracker the address form reports its errors to. */
class ContactDetailsTracker(val coreTracker: CoreTracker)
