package app.wishlist

/**
 * Where the wish-list screens get their lists and products; [WishListRepository] is the one the
 * program builds.
 */
interface WishListDataSource
