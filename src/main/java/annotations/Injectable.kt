package annotations

/** Marks a class, or a member, that the app's object graph provides. */
@Retention(AnnotationRetention.BINARY)
annotation class Injectable
