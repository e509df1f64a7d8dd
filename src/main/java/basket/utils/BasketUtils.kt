package basket.utils

/**
 * Handed to BasketServiceImpl by the app component; the basket service calls none of its own.
 */
class BasketUtils
