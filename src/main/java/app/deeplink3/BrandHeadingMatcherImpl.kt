/*
 * Implements the brand checks as case-insensitive comparisons against fixed names of the whole
 * string, so surrounding spaces or extra words make a check fail.
 */
package app.deeplink3

class BrandHeadingMatcherImpl : BrandHeadingMatcher {

    override fun isHouseBrand(heading: String): Boolean {
        return heading.equals("acmestore", true)
    }

    override fun isDior(heading: String): Boolean {
        return heading.equals("dior", true)
    }

    override fun isAnyday(heading: String): Boolean {
        // Accepts either of two spellings; for example, "ACME Store Anyday" matches the second.
        return heading.equals("anyday", true)
                || heading.equals("acme store anyday", true)
    }

    override fun isDiorBackstage(heading: String): Boolean {
        return heading.equals("dior backstage", true)
    }
}
