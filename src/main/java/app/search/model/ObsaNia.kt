package app.search.model

data class ObsaNia(val product: Product2,
                        val messages: List<Message2>) {

    /**
     * The label reads "CalraTor" rather than the class name.
     */
    override fun toString(): String {
        return "CalraTor(product=$product, messages=$messages)"
    }
}
