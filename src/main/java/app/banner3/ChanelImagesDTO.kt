package app.banner3

/**
 * Wraps one list of elements whose items are typed only as Any.
 */
data class ChanelImagesDTO(
    val elements: List<Any>
)
