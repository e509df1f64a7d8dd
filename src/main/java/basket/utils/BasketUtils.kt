package basket.utils

/**
 * Basket helpers handed to the basket service.
 */
class BasketUtils
