package app.productinfo

/**
 * Data that a product section carries to its detail screen.
 */
interface InformationDetail
