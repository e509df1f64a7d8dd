package inject

/** Marks an object that holds provider methods of the composition root (EnvironmentLoader). */
interface Factory
