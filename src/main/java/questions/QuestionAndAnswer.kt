/*
 * Pairs a question and its grading helps with a mutable yes/no answer that starts false.
 */
package questions

import com.renlelio.android.trade_in.data.network.models.GradingHelp

data class QuestionAndAnswer (
    val gradingHelps: List<GradingHelp>,
    val questionId: String,
    val question: String,
    var answer: Boolean = false
)
