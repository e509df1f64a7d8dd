/*
 * Shared contract for reviews and media: a display name and a timestamp.
 */
package review

interface ReviewEntry {
    val name: String
    val timestamp: Long
}
