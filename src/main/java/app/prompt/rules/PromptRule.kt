package app.prompt.rules

/**
 * Decides whether the app-rating prompt is due.
 */
interface PromptRule {
    fun shouldShowPrompt(): Boolean
}
