/*
 * Picks the option label: colour only with more than one colour spec and no sizes, size only with
 * sizes and at most one colour spec, otherwise the combined label.
 */
package app.analytics.helpers

class OptionLabelResolver {
    companion object {
        fun getLabelResId(sizeData: List<*>, colorSpecs: List<*>) = when {
            hasColor(colorSpecs) && !hasSize(sizeData) -> R.string.pdp_option_color
            !hasColor(colorSpecs) && hasSize(sizeData) -> R.string.pdp_option_size
            else -> R.string.pdp_option_size_color
        }

        private fun hasColor(colorSpecs: List<*>) = colorSpecs.size > 1

        private fun hasSize(sizeData: List<*>) = sizeData.isNotEmpty()
    }
}
