package callbacks

/**
 * A text field's change callback: the text, then where the change starts, how many characters it
 * replaced and how many it added.
 */
typealias BannerClickCallback = (CharSequence?, Int, Int, Int) -> Unit
