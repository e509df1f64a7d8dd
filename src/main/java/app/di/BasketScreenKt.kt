package app.di

/**
 * The module instance that DatabaseModule.provideHistoryDatabase takes; it holds nothing.
 */
class BasketScreenKt
