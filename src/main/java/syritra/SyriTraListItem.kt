package syritra

/**
 * One product of the group that was clicked when an item is saved for later; each one adds a child item to the
 * request.
 */
class SyriTraListItem
