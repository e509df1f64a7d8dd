package app.json

/**
 * The module instance that AppModule.provideGson takes; it holds nothing.
 */
class GsonModule
