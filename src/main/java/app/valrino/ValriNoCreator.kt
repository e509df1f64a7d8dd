/*
 * Holds the given ValriNoRepository as a public property and declares nothing else.
 */
package app.valrino

import com.renlelio.android.family_life.data.repository.ValriNoRepository

class ValriNoCreator(val valriNoRepository: ValriNoRepository)
