/*
 * Sends analytics events for the baby and kids interest screens of personal details through
 * CoreTracker. Each event goes under the account section and category.
 */
package app.account.tracking

import java.util.Collections
import analytics.tracker.CoreTracker

class PersonalDetailsTracker(val coreTracker: CoreTracker) {
  
  
  fun trackEditOpened(editOpenedFrom: String) {
    // The origin is pipe-delimited, so "home" becomes "|edit_from=home|", and it is sent as the
    // single pageInfo.pageDetail parameter.
    val pageInfo = "|edit_from=" + editOpenedFrom + "|"
    val eventParams = Collections.singletonMap("pageInfo.pageDetail", pageInfo)
    val event = "jl:account:personal details:my interest:baby & kids:edit details"
    coreTracker.logEventWithParams(event, "account", "account", eventParams)
  }
  
  
  fun trackUnsubscribe() {
    val name = "jl:account:personal details:my interest:baby & kids:unsubscribe"
    coreTracker.logEventWithParams(name, "account", "account")
  }

  fun trackDetailsUpdated() {
    coreTracker.logEventWithParams("jl:account:personal details:my interest:baby & kids:details updated", "account", "account")
  }

  // The answer says which radio choice was made, e.g. "first child".
  fun trackSignUpConfirmation(question: String) {
    // Uses the same pipe-delimited pageDetail format as trackEditOpened, keyed as question.
    val eventParams = Collections.singletonMap("pageInfo.pageDetail", "|question=" + question + "|")
    coreTracker.logEventWithParams("jl:account:personal details:my interest:baby & kids:sign up confirmation", "account", "account", eventParams)
  }
  
}
