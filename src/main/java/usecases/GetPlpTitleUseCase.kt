package usecases

/**
 * The product list's title use case that its view model is handed. That view model takes the
 * title from each page's metadata (PlpMetadata.meta), so it calls nothing on it.
 */
class GetPlpTitleUseCase
