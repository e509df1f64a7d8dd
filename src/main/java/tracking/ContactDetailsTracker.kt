package tracking

import analytics.tracker.CoreTracker
import app.membercard.MemberCardStore

/** The tracker the address form reports its pages and errors to, with the membership they depend on. */
class ContactDetailsTracker(val coreTracker: CoreTracker, val membership: MemberCardStore)
