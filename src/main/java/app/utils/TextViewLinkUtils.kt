package app.utils

import app.support2.HtmlLinkHost

/**
 * Renders HTML with links into text views, reporting link taps to the caller ([HtmlLinkHost]).
 */
class TextViewLinkUtils : HtmlLinkHost
