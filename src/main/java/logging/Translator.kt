package logging

/**
 * What `app.translation.TranslatorHolder` holds a list of. Nothing in the tree calls a member of it, so it declares none.
 */
interface Translator
