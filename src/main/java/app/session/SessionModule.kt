package app.session

/**
 * The module instance that ApplicationModule.provideSessionManager takes; it holds nothing.
 */
class SessionModule
