/*
 * Holds the optional images, colour, texts and button target with arguments for one onboarding
 * screen, and whether it can be closed.
 */
package app.onboarding2

import android.os.Bundle

data class OnboardingScreenItem(
    val imageUrlBackground: String? = null,
    val imageUrlFront: String? = null,
    val backgroundColor: String? = null,
    val headline: String? = null,
    val description: String? = null,
    val buttonText: String? = null,
    val buttonUri: String? = null,
    val buttonArgs: Bundle? = null,
    val canClose: Boolean = false
)
