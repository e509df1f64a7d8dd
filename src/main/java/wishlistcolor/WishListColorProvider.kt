package wishlistcolor

/**
 * Handed to the wish-list colour manager with the colours the lists can take; the manager keeps the
 * choices themselves in the app preferences.
 */
class WishListColorProvider
