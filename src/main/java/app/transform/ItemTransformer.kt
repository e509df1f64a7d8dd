package app.transform

import annotations.Injectable

/**
 * Base class for all transformers
 * To implement a new transformer, you must override the method <b>transform(input, index, inputs)</b>
 *
 * @param In The type of input
 * @param Out The type of output
 */
@Injectable
abstract class ItemTransformer<In, Out> {

    /**
     * Method to transform. Subclass will implement this
     *
     * @param input The input
     * @param index The index of the input
     * @param inputs The list of all inputs
     * @return The output
     */
    abstract fun transform(input: In, index: Int, inputs: List<In>): Out?

    open fun transform(`in`: In?): Out? {
        // With no list context, index is -1 and inputs is empty, so a subclass must not rely on
        // either for a single item.
        return if (`in` != null) transform(`in`, -1, emptyList()) else null
    }

    /**
     * A null list gives an empty result. Null outputs are dropped, so result positions need not
     * match input indices; e.g. 3 inputs with one null output give 2 results.
     */
    open fun transformAllToOutput(ins: List<In>?): List<Out> {
        if (ins == null) {
            return emptyList()
        }
        val results = ArrayList<Out>(ins.size)
        for (i in ins.indices) {
            val out: Out? = transform(ins[i], i, ins)
            if (out != null) {
                results.add(out)
            }
        }
        return results
    }
}
