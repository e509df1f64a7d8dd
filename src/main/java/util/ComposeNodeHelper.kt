package util

/** String building shared by the AR scene code. */
object ComposeNodeHelper {
    /** The three parts joined in order, with no separator. */
    fun concat(first: String, second: String, third: String): String = first + second + third
}
