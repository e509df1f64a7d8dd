/*
 * Holds one selectable option of a rating question, filled by RatingQuestion.fromJson.
 */
package review

class RatingValue2 {
    var value: Int = 0
    var id: String = ""
    var label: String = ""
}
