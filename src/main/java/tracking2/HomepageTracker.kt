/*
 * Records homepage analytics actions. It adds shopper, membership and page details, plus
 * onboarding and launch counts, to the caller's map and then logs the map through the core
 * tracker.
 */
package tracking2

import app.account2.AccountState
import app.membercard.MemberCardStore
import app.preferences.AppPreferences
import app.preferences.OnboardingPreferences
import analytics.tracker.CoreTracker

class HomepageTracker(
        val coreTracker: CoreTracker,
        private val accountManager: AccountState,
        private val appPreferencesManager: AppPreferences,
        private val membershipRepository: MemberCardStore,
        private val onboardingPreferencesManager: OnboardingPreferences
) {

  /**
   * The caller's map is changed in place, and any existing values under these keys are
   * overwritten.
   */
  fun trackAction(action: String, data: HashMap<String, String>) {
    data["account.shopperId"] = accountManager.basketId ?: ""
    // Without an auth token the status is "not recognised". With one, member status decides
    // between "member" and "non-member".
    val status: String = if (!accountManager.hasAuthToken()) "not recognised" else when {
      accountManager.hasAuthToken() && membershipRepository.isMyJlMember() -> "member"
      accountManager.hasAuthToken() && !membershipRepository.isMyJlMember() -> "non-member"
      else -> "not recognised"
    }
    data["account.myjlstatus"] = status
    data["pageInfo.pageType"] = "homepage"
    data["pageInfo.siteSection"] = "homepage"
    data["pageInfo.pageName"] = "jl:homepage"
    // The read holds a lock on the preferences manager, and a missing count reads as 0.
    val nbOfRequestLaunches = synchronized(onboardingPreferencesManager) {
      val prefs = onboardingPreferencesManager.preferences
      return@synchronized prefs.getInt("number_of_push_onboarding_launches", 0)
    }
    data["pageInfo.pageDetail"] = "onboarding:request=$nbOfRequestLaunches launch=${appPreferencesManager.numberOfAppLaunches}"
    data["action"] = action
    coreTracker.logEvent(action, data)
  }
}
