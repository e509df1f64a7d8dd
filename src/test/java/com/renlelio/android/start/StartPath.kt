package com.renlelio.android.start

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLTextInputComposite
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The app's start as Android runs it: the stand-in backend on loopback, the developer environment
 * choice pointed at it (api_selected 3 = the custom environment, api_custom_url = its address), the
 * launcher activity from the manifest, then each activity the app starts in turn.
 */
object StartPath {

    fun launch(): Activity = open(null)

    /** The start from a link the system hands the app (ACTION_VIEW): the activity the manifest's filters pick. */
    fun open(link: Uri?): Activity {
        resumeCompose()
        val url = StubServer.start()
        // the start command's change to the stand-in's settings or customer (-Dstart.settings=<json>, -Dstart.customer=<json>,
        // its admin paths), made before the app fetches them
        for (part in listOf("settings", "customer")) System.getProperty("start.$part")?.let { change ->
            OkHttpClient().newCall(Request.Builder().url(url + "__admin/$part").post(change.toRequestBody()).build()).execute()
                .use { check(it.isSuccessful) { it } }
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.getSharedPreferences("network_pref", 0).edit()
            .putInt("api_selected", 3).putString("api_custom_url", url).commit()
        // Android creates the manifest's content providers (Firebase's among them) as the app starts;
        // Robolectric leaves that to the test.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            // One JVM runs every test where Android runs one process a start: a provider whose static
            // state outlives the test (ML Kit's) refuses a second start, and keeps its first.
            @Suppress("UNCHECKED_CAST")
            runCatching { Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority) }
                .onFailure { error -> if (error !is IllegalStateException) throw error }
        }
        val launcher = link?.let { Intent(Intent.ACTION_VIEW, it).setPackage(app.packageName) }
            ?.let { it.setComponent(it.resolveActivity(app.packageManager)) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // the launcher entry is an activity-alias (one an app icon): its target is the activity that runs
        val target = app.packageManager.getActivityInfo(launcher.component!!, 0).let { it.targetActivity ?: it.name }
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(target) as Class<Activity>, launcher)
    }

    /**
     * Compose's main dispatcher is one object for the JVM, on the main looper. Robolectric empties that looper after
     * each test, dropping the message the dispatcher had queued for its work (snapshot changes, frames) when a test
     * ends before it ran; the dispatcher then waits for it forever and a later test's screens never recompose (an
     * empty product page). Runs what it had left, as that message would have.
     */
    private fun resumeCompose() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        val work = dispatcher.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        (work as Choreographer.FrameCallback).doFrame(System.nanoTime())
    }

    /** Where each test begins: the launcher (or [link]), consent accepted, then the splash's way on to HomeActivity. */
    fun home(link: Uri? = null): Activity {
        var screen = next(open(link), seconds = 3)
        click(screen, "Data privacy accept all")
        repeat(3) { if (screen.javaClass.simpleName != "HomeActivity") screen = next(screen, seconds = 5) }
        check(screen.javaClass.simpleName == "HomeActivity") { screen(screen) }
        return screen
    }

    /** Picks the home screen's bottom-bar tab titled [title] (as a tap does) and lets it settle. */
    fun tab(home: Activity, title: String): Activity {
        val bar = home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        bar.selectedItemId = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title.toString().equals(title, true) }.itemId
        return next(home, seconds = 3)
    }

    /** Puts the device online as a connected phone is: Robolectric's active network has no internet capability. */
    fun online() {
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** The navigation of the tab home shows (its back stack, the screen on top last). */
    fun navigation(home: Activity): NavController {
        fun hosts(fm: FragmentManager): List<NavHostFragment> =
            fm.fragments.filter { it.isVisible }.flatMap { listOfNotNull(it as? NavHostFragment) + hosts(it.childFragmentManager) }
        return hosts((home as FragmentActivity).supportFragmentManager).first().navController
    }

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    private fun start(type: Class<Activity>, intent: Intent): Activity =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /** The activity now shown in [from]'s place: a recreated activity (recreate()) is a new instance. */
    fun current(from: Activity): Activity = controllers.lastOrNull { it.get() === from || from.isDestroyed }?.get() ?: from

    /**
     * Runs the main thread until the activity starts another one (then set up) or the time is over;
     * returns the activity then shown.
     */
    fun next(from: Activity, seconds: Int = 20): Activity {
        val app = shadowOf(from.application)
        frames()
        repeat(seconds * 20) {
            settle()
            val intent = app.nextStartedActivity
            if (intent?.component != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                return start(type, intent)
            }
            Thread.sleep(50)
        }
        return current(from)
    }

    /**
     * Runs the main thread until the screen settles, task by task as Robolectric's idle() does. A screen whose frames never
     * end (an endless animation: an activated voucher's indeterminate progress indicator) never settles: after 10 s of its
     * frames they wait for Robolectric's clock (its Choreographer paused), which each later call moves 50 ms, so that the
     * screen's state can be read.
     */
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        if (ShadowChoreographer.isPaused()) return looper.idleFor(Duration.ofMillis(50))
        val start = SystemClock.uptimeMillis()
        while (!looper.isIdle) {
            looper.runOneTask()
            if (SystemClock.uptimeMillis() - start > 10_000) return ShadowChoreographer.setPaused(true)
        }
    }

    /** Frames at their own pace again (the screen may have moved on), the one waiting for the clock drawn first. */
    private fun frames() {
        if (!ShadowChoreographer.isPaused()) return
        ShadowChoreographer.setPaused(false)
        ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay())
    }

    /** The texts and controls on the activity's screen and its open dialogs, Views and Compose alike (a web view: the page it loaded), one a line. */
    fun screen(activity: Activity): String = buildString {
        append("== ").append(activity.javaClass.simpleName).append('\n')
        windows(activity).forEach { views(it, this) }
    }

    /** The activity's window, then each dialog shown over it (bottom sheets too), the topmost last. */
    private fun windows(activity: Activity): List<View> =
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView })
            .onEach(::layOut)

    /** Lays out new Compose content as the next frame would: Compose does it on the draw pass, and Robolectric draws no frames. */
    private fun layOut(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
    }

    private fun views(view: View, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        when {
            view is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode, out)
            view is Button -> out.append("[button] ").append(view.text).append('\n')
            view is WebView -> out.append("[web page] ").append(shadowOf(view).lastLoadedUrl).append('\n')
            view is TextView && !view.text.isNullOrBlank() -> out.append(view.text).append('\n')
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), out)
    }

    private fun nodes(node: SemanticsNode, out: StringBuilder) {
        val clickable = node.config.getOrNull(SemanticsActions.OnClick) != null
        val text = if (clickable) label(node) else own(node)
        if (text != null || clickable) out.append(if (clickable) "[button] " else "").append(text.orEmpty()).append('\n')
        if (!clickable) node.children.forEach { nodes(it, out) }
    }

    private fun own(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")

    /** A control's label: its own text, else its children's. */
    private fun label(node: SemanticsNode): String? =
        own(node) ?: node.children.mapNotNull { label(it) }.joinToString(" ").ifEmpty { null }

    /** Whether a control's [label] is [text], any run of whitespace (a line break) in either read as one space. */
    private fun labelled(label: CharSequence?, text: String): Boolean =
        label != null && spaces.replace(label, " ") == spaces.replace(text, " ")

    private val spaces = Regex("\\s+")

    /**
     * Clicks the control (View or Compose) whose label is [text], as a user's tap would (a disabled one takes the tap and
     * does nothing); an icon's label is its content description. With [within], the control is the one nearest the
     * View text [within] (a row's title): the first labelled so in the smallest part of the screen holding both, as one
     * row's "No" where each row has one.
     */
    fun click(activity: Activity, text: String, within: String? = null) {
        val clicked = if (within != null) windows(activity).reversed().firstNotNullOfOrNull { window -> shownView(window) { it is TextView && labelled(it.text, within) } }
            ?.let { generateSequence(it.parent as? View) { part -> part.parent as? View }.any { part -> click(part, text) } } == true
        else windows(activity).reversed().any { click(it, text) } || windows(activity).reversed().any { clickIcon(it, text) } ||
            touch(activity, text)
        check(clicked) { "no control \"$text\"${within?.let { " by \"$it\"" }.orEmpty()} on ${activity.javaClass.simpleName}" }
    }

    /** The first shown View in [view] (itself, else the first of its children's) that [test] picks. */
    private fun shownView(view: View, test: (View) -> Boolean): View? = if (view.visibility != View.VISIBLE) null
        else view.takeIf(test)
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shownView(group.getChildAt(it), test) } }

    /** A tap on a View control with no text (an icon) whose content description is [text]. */
    private fun clickIcon(view: View, text: String): Boolean =
        shownView(view) { it.isClickable && labelled(it.contentDescription, text) }?.let { true.also { _ -> tap(it) } } == true

    /** A tap on the View that takes it, as on a device: a disabled parent still hands its children their touches. */
    private fun tap(view: View) {
        if (view.isEnabled) view.performClick()
    }

    private fun click(view: View, text: String): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view is ViewRootForTest && clickNode(view.semanticsOwner.unmergedRootSemanticsNode, text)) return true
        // a radio button or switch has no click listener (performClick answers false) but still toggles;
        // a tap on a plain text goes to the row (or other control) that holds it
        // (a list's own click is no row's: a section header's text is passed over for the row below it)
        if (view is TextView && labelled(view.text, text)) {
            generateSequence<View>(view) { it.parent as? View }.firstOrNull { it.isClickable }?.takeIf { it !is RecyclerView }
                ?.let { return true.also { _ -> tap(it) } }
        }
        return view is ViewGroup && (0 until view.childCount).any { click(view.getChildAt(it), text) }
    }

    private fun clickNode(node: SemanticsNode, text: String): Boolean {
        val onClick = node.config.getOrNull(SemanticsActions.OnClick)
        if (onClick != null && labelled(label(node), text)) return SemanticsProperties.Disabled in node.config || onClick.action?.invoke() ?: false
        return node.children.any { clickNode(it, text) }
    }

    /**
     * A finger's down and up on the middle of the Compose node labelled [text]: it reaches a control whose semantics keep
     * only its label and drop its click (clearAndSetSemantics), as a customer photo's tile does.
     */
    fun touch(activity: Activity, text: String): Boolean {
        val (window, node) = windows(activity).reversed()
            .firstNotNullOfOrNull { window -> node(window) { labelled(own(it), text) }?.let { window to it } } ?: return false
        val at = node.boundsInWindow.center
        touch(window, at.x, at.y)
        return true
    }

    /** A finger's down and up at ([x], [y]) of [window], given to it as the screen gives it. */
    fun touch(window: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(time, time, action, x, y, 0).also { window.dispatchTouchEvent(it) }.recycle()
        }
    }

    /** The first Compose node on the activity's screen (its topmost window first) that [test] picks. */
    private fun node(activity: Activity, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        windows(activity).reversed().firstNotNullOfOrNull { node(it, test) }

    private fun node(view: View, test: (SemanticsNode) -> Boolean): SemanticsNode? = (view as? ViewRootForTest)?.let { find(it.semanticsOwner.unmergedRootSemanticsNode, test) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { node(group.getChildAt(it), test) } }

    /**
     * The first shown View text field in [view] that [test] picks: an EditText, or a labelled input's (JLTextInputComposite;
     * one that [test] refuses is searched on, as its EditText may be picked).
     */
    private fun editText(view: View, test: (View) -> Boolean = { true }): EditText? =
        shownView(view) { (it is JLTextInputComposite || it is EditText) && test(it) }.let { (it as? JLTextInputComposite)?.editText ?: it as EditText? }

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }

    private fun tagged(tag: String) = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /**
     * Types [text] into a text field of the screen as the keyboard does, lets the input's debounce time pass, then with
     * [submit] presses the field's keyboard action. The field: the View field [id] (an EditText, or a labelled input's),
     * else the View field labelled [field] (an input's label, an EditText's hint) or the Compose one in the node tagged
     * [field]; given neither, the screen's Compose field, or a View field (EditText) of the topmost window that has a
     * field and no Compose one (a dialog's).
     */
    fun type(activity: Activity, text: String, submit: Boolean = false, field: String? = null, id: Int = View.NO_ID) {
        val isField = { node: SemanticsNode -> node.config.getOrNull(SemanticsActions.SetText) != null }
        val view = when {
            id != View.NO_ID -> windows(activity).reversed().firstNotNullOfOrNull { editText(it) { view -> view.id == id } }
            field != null -> windows(activity).reversed().firstNotNullOfOrNull { window ->
                editText(window) { labelled((it as? JLTextInputComposite)?.run { textInputLayout.text } ?: (it as? EditText)?.hint, field) }
            }
            else -> windows(activity).reversed().firstOrNull { node(it, isField) != null || editText(it) != null }
                ?.takeIf { node(it, isField) == null }?.let { editText(it) }
        }
        if (view != null) {
            view.setText(text)
            shadowOf(Looper.getMainLooper()).idle()
            return
        }
        check(id == View.NO_ID) { "no text field ${activity.resources.getResourceEntryName(id)} on ${activity.javaClass.simpleName}" }
        val found = {
            (if (field == null) node(activity, isField) else node(activity, tagged(field))?.let { find(it, isField) })
                ?: error("no text field ${field.orEmpty()} on ${activity.javaClass.simpleName}")
        }
        found().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        if (submit) found().config[SemanticsActions.OnImeAction].action!!.invoke()
    }

    /**
     * Scrolls the shown (Compose) list down, as a swipe does, until it has composed the node tagged [tag]: a lazy list
     * composes only the rows in view.
     */
    fun scrollTo(activity: Activity, tag: String) {
        fun list(view: View): SemanticsNode? = if (!view.isShown) null else
            (view as? ViewRootForTest)?.let { find(it.semanticsOwner.unmergedRootSemanticsNode) { node -> node.config.getOrNull(SemanticsActions.ScrollBy) != null } }
                ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }
        repeat(20) {
            if (node(activity, tagged(tag)) != null) return
            val shown = windows(activity).reversed().firstNotNullOfOrNull { list(it) } ?: error("no list on ${activity.javaClass.simpleName}")
            shown.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 400f)
            shadowOf(Looper.getMainLooper()).idle()
        }
        error("no control tagged \"$tag\" on ${activity.javaClass.simpleName}")
    }

    /** Clicks the Compose control tagged [tag] (its test tag): for a control whose label is hidden or absent (a radio button). */
    fun clickTag(activity: Activity, tag: String) {
        val found = node(activity, tagged(tag))?.let { find(it) { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
            ?: error("no control tagged \"$tag\" on ${activity.javaClass.simpleName}")
        if (SemanticsProperties.Disabled !in found.config) found.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
