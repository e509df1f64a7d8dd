/*
 * Read-only app bar settings: a title, layout and embedding flags, and back-button, hide and
 * close-icon options, most paired with a default counterpart.
 */
package fragment.appbar

public interface AppBarSettings {
    public val title2: String
    public val isPhoneLayout: Boolean
    public val hideAppBar2: Boolean
    public val defaultHideAppBar2: Boolean
    public val isEmbedded: Boolean
    public val isBackButtonEnabled: Boolean
    public val isDefaultBackButtonEnabled: Boolean
    public val showCloseAppBarIcon2: Boolean?
    public val defaultShowCloseAppBarIcon2: Boolean?
    public val defaultTitle2: String
}
