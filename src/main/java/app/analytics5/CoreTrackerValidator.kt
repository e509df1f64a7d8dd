package app.analytics5

import javax.inject.Qualifier

/**
 * Qualifies the core tracker that CoreTrackerHolder takes.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CoreTrackerValidator
