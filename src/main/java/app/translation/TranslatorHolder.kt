/*
 * Holds a read-only list of Translator instances, exposed to Java as a field.
 */
package app.translation

import logging.Translator

class TranslatorHolder(@JvmField val translators: List<Translator>)
