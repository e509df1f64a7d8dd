package basket.analytics

import javax.inject.Inject

/**
 * The wish-list tracker of the basket and wish-list common layer. The wish-list action presenters
 * take it in their constructors; none of them calls it yet.
 */
class WishListTracker @Inject constructor()
