package app.network.response

/**
 * Handed to the basket-id mappers and interceptor, which read the "basketId" response header.
 */
class BasketIdHeaderExtractor
