/*
 * Holds a product's returns text, product information, editor's notes, terms, and lists of
 * features, care guides, featured articles and buying guides, and parse fills these in place from
 * a JSONObject. Parse stores the returns and editor's notes as raw strings. Each call to their
 * getters turns them into display HTML: anchor tags are underlined or stripped, and the text is
 * passed to wrapHtml with a fixed CSS style block. Each nested list is built by calling parse on a
 * fresh instance of its item type. Being Parcelable, a parsed instance can be passed in an Intent
 * or Bundle.
 */
package com.renlelio.android.product_common.models

import html.wrapHtml

import android.os.Parcelable

import com.renlelio.android.core.models.product.NewFeatureGranular

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

/**
 * Every field has a default, so an empty instance can be created first and then filled by parse.
 * The fields are var because parse assigns them in place.
 */
@Parcelize
class NewProductDetailsGranular(
    var returnsRaw: String? = "",
    var productInformation: String = "",
    var editorsNotesRaw: String? = "",
    var termsAndConditions: String? = "",
    var featuresList: ArrayList<NewFeatureGranular> =
        ArrayList<NewFeatureGranular>(),
    var careGuidesList: ArrayList<NewCareGuideGranular> =
        ArrayList<NewCareGuideGranular>(),
    var featuredArticlesList: ArrayList<NewFeaturedArticleGranular> =
        ArrayList<NewFeaturedArticleGranular>(),
    var buyingGuidesList: List<NewBuyingGuideGranular> = emptyList()
) : Parcelable {

    /**
     * Builds the HTML from editorsNotesRaw on every call and never caches it. Returns null when
     * the raw value is null or empty; otherwise the text is wrapped with the style block by
     * wrapHtml.
     */
    fun getEditorsNotes(): String? {
        // The non-greedy match swaps each opening anchor tag, with its attributes, for <u>, so
        // links show as underlined text. For example, <a href='x'>Care</a> becomes <u>Care</u>
        // once the next line runs.
        val returns =  editorsNotesRaw?.replace("<[aA].*?>".toRegex(), "<u>")
        val notes = returns?.replace("</[aA]>".toRegex(), "</u>")
        var editorsNotes: String? = null
        if (!notes.isNullOrEmpty()) {
            editorsNotes = wrapHtml(
                "<style type='text/css'> \n\t@font-face { \n\t\tfont-family: 'regular_jl';\n\t\tsrc: url('GillSansforJL-Regular.ttf');\n\t} \n\t@font-face { \n\t\tfont-family: 'bold_jl'; \n\t\tsrc: url('GillSansforJL-Bold.ttf'); \n\t} \n\thtml {\n\t\tmargin: 0px; \n\t\tpadding: 0 0px;\n\t}\n\tbody {\n\t\tfont-family: 'regular_jl', Helvetica, Arial, sans-serif; \n\t\tfont-size: 14px;\n\t\tline-height: 20px;\n\t\tcolor: rgb(114, 114, 112);\n\t}\n\tdiv {\n\t\tpadding-bottom: 5px;\n\t}\n\ta:link, a:visited, a:hover, a:active {\n\t\tcolor: #727270;\n\t}\n\t.width70 {\n\t\tcolor: rgb(57, 57, 57);\n\t\twidth: 50%;\n\t\tfloat: left;\n\t\tclear: both;\n\t}\n\t.width25 {\n\t\twidth: 45%;\n\t\tfloat: right;\n\t\ttext-align: left;\n\t}\n\t.un_refine_exp {\n\t\tdisplay: none;\n\t}\n\t.unClear {\n\t\tclear: both;\n\t} \n\tb,strong{\n\t\tfont-family: 'bold_jl', Helvetica, Arial, sans-serif!important;\n\t}\n</style>",
                notes
            )
        }
        return editorsNotes
    }

    /**
     * Stores the raw value only; the HTML conversion happens later, in getEditorsNotes.
     */
    fun setEditorsNotes(editorsNotes: String?) {
        editorsNotesRaw = editorsNotes
    }

    /**
     * Unlike getEditorsNotes, this first removes anchor tags entirely before wrapping, so <a
     * href='x'>Policy</a> becomes plain Policy.
     */
    fun getReturns(): String? {
        var returns: String? = null
        if (!returnsRaw.isNullOrEmpty()) {
            returns = returnsRaw!!.replace(RETURNS_REGEXP.toRegex(), "")
            // Text made only of anchor tags, such as <a href='x'></a>, is empty after stripping
            // and gives null rather than a wrapped empty page.
            if (returns.isEmpty()) {
                returns = null
            }
        }
        if (!returns.isNullOrEmpty()) {
            returns = returns.replace("<[aA].*?>".toRegex(), "<u>")
            returns = returns.replace("</[aA]>".toRegex(), "</u>")
            returns = wrapHtml(
                "<style type='text/css'> \n\t@font-face { \n\t\tfont-family: 'regular_jl';\n\t\tsrc: url('GillSansforJL-Regular.ttf');\n\t} \n\t@font-face { \n\t\tfont-family: 'bold_jl'; \n\t\tsrc: url('GillSansforJL-Bold.ttf'); \n\t} \n\thtml {\n\t\tmargin: 0px; \n\t\tpadding: 0 0px;\n\t}\n\tbody {\n\t\tfont-family: 'regular_jl', Helvetica, Arial, sans-serif; \n\t\tfont-size: 14px;\n\t\tline-height: 20px;\n\t\tcolor: rgb(114, 114, 112);\n\t}\n\tdiv {\n\t\tpadding-bottom: 5px;\n\t}\n\ta:link, a:visited, a:hover, a:active {\n\t\tcolor: #727270;\n\t}\n\t.width70 {\n\t\tcolor: rgb(57, 57, 57);\n\t\twidth: 50%;\n\t\tfloat: left;\n\t\tclear: both;\n\t}\n\t.width25 {\n\t\twidth: 45%;\n\t\tfloat: right;\n\t\ttext-align: left;\n\t}\n\t.un_refine_exp {\n\t\tdisplay: none;\n\t}\n\t.unClear {\n\t\tclear: both;\n\t} \n\tb,strong{\n\t\tfont-family: 'bold_jl', Helvetica, Arial, sans-serif!important;\n\t}\n</style>",
                returns
            )
        }
        return returns
    }

    fun setReturns(returns: String?) {
        this.returnsRaw = returns
    }

    /**
     * Fills this instance in place. A missing string key comes back from optString as an empty
     * string, which getReturns and getEditorsNotes then treat as absent and answer with null.
     */
    fun parse(productDetailsGranular:JSONObject) {
        setReturns(productDetailsGranular.optString(NewProductDetailsGranular.RETURNS))
        productInformation = productDetailsGranular.optString(NewProductDetailsGranular.PRODUCT_INFORMATION)
        setEditorsNotes(productDetailsGranular.optString(NewProductDetailsGranular.EDITORS_NOTES))
        termsAndConditions = productDetailsGranular.optString(NewProductDetailsGranular.TERMS_AND_CONDITIONS)

        // A list is replaced only when its key holds a JSON array; when the key is missing, the
        // list keeps whatever value it had before. Entries that are not JSON objects are skipped,
        // so the list can be shorter than the array, and item order follows the array.
        val featuresJsonArray = productDetailsGranular.optJSONArray(NewProductDetailsGranular.FEATURES)
        if (featuresJsonArray != null) {
            val features = ArrayList<NewFeatureGranular>()
            for (i in 0 until featuresJsonArray.length()) {
                val featureJson = featuresJsonArray.optJSONObject(i)
                if (featureJson != null) {
                    val feature = NewFeatureGranular()
                    feature.parse(featureJson)
                    features.add(feature)
                }
            }
            featuresList = features
        }

        // Same pattern as features: the items are gathered in a fresh list, which is assigned only
        // after the loop ends.
        val careGuideJsonArray = productDetailsGranular.optJSONArray(NewProductDetailsGranular.CARE_GUIDE)
        if (careGuideJsonArray != null) {
            val careGuide = ArrayList<NewCareGuideGranular>()
            for (i in 0 until careGuideJsonArray.length()) {
                val careGuideJson = careGuideJsonArray.optJSONObject(i)
                if (careGuideJson != null) {
                    val careGuideObj = NewCareGuideGranular()
                    careGuideObj.parse(careGuideJson)
                    careGuide.add(careGuideObj)
                }
            }
            careGuidesList = careGuide
        }

        val featuredArticlesJsonArray = productDetailsGranular.optJSONArray(NewProductDetailsGranular.FEATURED_ARTICLES)
        if (featuredArticlesJsonArray != null) {
            val articles = ArrayList<NewFeaturedArticleGranular>()
            for (i in 0 until featuredArticlesJsonArray.length()) {
                val articleJson = featuredArticlesJsonArray.optJSONObject(i)
                if (articleJson != null) {
                    val article = NewFeaturedArticleGranular()
                    article.parse(articleJson)
                    articles.add(article)
                }
            }
            featuredArticlesList = articles
        }

        // buyingGuidesList is typed as a read-only List, so the new ArrayList is assigned whole
        // rather than added to.
        val buyingGuidesJsonArray = productDetailsGranular.optJSONArray(NewProductDetailsGranular.BUYING_GUIDES)
        if (buyingGuidesJsonArray != null) {
            val guides = ArrayList<NewBuyingGuideGranular>()
            for (i in 0 until buyingGuidesJsonArray.length()) {
                val guideJson = buyingGuidesJsonArray.optJSONObject(i)
                if (guideJson != null) {
                    val guide = NewBuyingGuideGranular()
                    guide.parse(guideJson)
                    guides.add(guide)
                }
            }
            buyingGuidesList = guides;
        }
    }

    /**
     * Prints the raw returns and editor's notes, not the HTML from the getters. Each list then
     * follows under its own heading, one item per line, using the item's toString.
     */
    override fun toString(): String {
        val desc = StringBuilder()
        desc.append("returns: ").append(returnsRaw)
            .append("\nproductInformation: ").append(productInformation)
            .append("\neditorsNotes: ").append(editorsNotesRaw)
            .append("\ntermsAndConditions: ").append(termsAndConditions).append("\n\n")
            .append("features").append(":").append("\n")

        featuresList.forEach {
            desc.append(it.toString()).append("\n")
        }

        desc.append("\n\n").append("careGuide").append(":").append("\n")
        careGuidesList.forEach {
            desc.append(it.toString()).append("\n")
        }

        desc.append("\n\n").append("featuredArticles").append(":").append("\n")
        featuredArticlesList.forEach {
            desc.append(it.toString()).append("\n")
        }

        desc.append("\n\n").append("buyingGuides").append(":").append("\n")
        buyingGuidesList.forEach {
            desc.append(it.toString()).append("\n")
        }
        return desc.append("\n").toString()
    }

    /**
     * Holds the JSON keys read by parse and the pattern used by getReturns, all private to this
     * class.
     */
    companion object {

        // Returns
        private const val RETURNS = "returns"
        // ProductInformation
        private const val PRODUCT_INFORMATION = "productInformation"
        // EditorsNotes
        private const val EDITORS_NOTES = "editorsNotes"
        // TermsAndConditions
        private const val TERMS_AND_CONDITIONS = "termsAndConditions"
        // Features
        private const val FEATURES = "features"
        // CareGuide
        private const val CARE_GUIDE = "careGuide"
        // FeaturedArticles
        private const val FEATURED_ARTICLES = "featuredArticles"
        // BuyingGuides
        private const val BUYING_GUIDES = "buyingGuides"

        /**
         * (?i) makes the match case-insensitive. The first group removes each opening anchor tag
         * up to its first >, and the second removes each closing tag.
         */
        private const val RETURNS_REGEXP = "(?i)(<a.*?>)|(</a>)"
    }
}
