package app.network.response

/**
 * Handed to the basket calls and the basket-id interceptor, which read the basketId header
 * themselves; it carries no state of its own.
 */
class BasketIdHeaderExtractor
