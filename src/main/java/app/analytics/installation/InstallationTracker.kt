package app.analytics.installation

/**
 * Interface for tracking installation-related analytics events.
 */
interface InstallationTracker {
    /**
     * Tracks when safety checks are viewed.
     * 
     * @param productId The ID of the product being installed
     * @param categoryName The category name of the product
     * @param stepSurveyNumber The survey step number
     * @param categoryId The category ID
     * @param productType The product type for page name
     * @param stepSurveyTitle The survey step title for page name
     */
    fun trackSafetyChecksViewed(
        productId: String,
        categoryName: String,
        stepSurveyNumber: String,
        categoryId: String,
        productType: String,
        stepSurveyTitle: String
    )
    
    /**
     * Tracks when safety checks are completed.
     * 
     * @param productId The ID of the product being installed
     * @param categoryName The category name of the product
     * @param stepSurveyNumber The survey step number
     * @param categoryId The category ID
     * @param productType The product type for page name
     * @param stepSurveyTitle The survey step title for page name
     */
    fun trackSafetyChecksCompleted(
        productId: String,
        categoryName: String,
        stepSurveyNumber: String,
        categoryId: String,
        productType: String,
        stepSurveyTitle: String
    )
    
    /**
     * Tracks when safety checks are skipped.
     * 
     * @param productId The ID of the product being installed
     * @param categoryName The category name of the product
     * @param stepSurveyNumber The survey step number
     * @param categoryId The category ID
     * @param productType The product type for page name
     * @param stepSurveyTitle The survey step title for page name
     */
    fun trackSafetyChecksSkipped(
        productId: String,
        categoryName: String,
        stepSurveyNumber: String,
        categoryId: String,
        productType: String,
        stepSurveyTitle: String
    )
    
    /**
     * Tracks when safety checks fail.
     * 
     * @param productId The ID of the product being installed
     * @param categoryName The category name of the product
     * @param stepSurveyTitle The survey step title for page name
     * @param stepSurveyNumber The survey step number
     * @param categoryId The category ID
     * @param productType The product type for page name
     */
    fun trackSafetyChecksFailed(
        productId: String,
        categoryName: String,
        stepSurveyTitle: String,
        stepSurveyNumber: String,
        categoryId: String,
        productType: String
    )
}
