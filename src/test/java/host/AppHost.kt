package host

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.StandInServer
import stubs.tokenJson
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The start command's host (scripts/start; the README's "Start" section): the app (its manifest, TackApp and
 * MainActivity) under Robolectric against the stand-in server, driven by the user's actions, one a line, read from
 * the file named by -Dhost.actions (or "-" for standard input). After each action it prints "== <action>" and the
 * texts on screen, and saves a PNG screenshot under -Dhost.shots.
 * Its name keeps it out of `mvn test` (surefire runs *Test classes only).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppHost {
    companion object {
        const val MAIN = "com.velvedor.app.MainActivity"
        lateinit var server: StandInServer

        /** Runs before Robolectric creates the application, which reads the server root. */
        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInServer().start()
            System.setProperty("velvedor.server", server.root)
        }

        /** scripts/start runs this: the one test, then only the failures' messages. */
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore().run(AppHost::class.java)
            result.failures.forEach { System.err.println(if (it.exception is AssertionError) "!! ${it.message}" else it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }

    @Test
    fun run() {
        val main = Class.forName(MAIN).asSubclass(Activity::class.java)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), MAIN)
        val failed = Host(Robolectric.buildActivity(main, intent), server, File(System.getProperty("host.shots", "target/shots")))
            .run(actions())
        server.shutdown()
        assertTrue("actions that failed: $failed", failed.isEmpty())
    }

    private fun actions(): Sequence<String> {
        val name = System.getProperty("host.actions", "-")
        val reader = if (name == "-") System.`in`.bufferedReader() else File(name).bufferedReader()
        return generateSequence { reader.readLine() }
    }
}

/** Plays the actions on one activity; see AppHost. Returns the actions that failed. */
class Host(private val controller: ActivityController<out Activity>, private val server: StandInServer?, private val shots: File) {
    private val activity: Activity get() = controller.get()
    private var count = 0
    private val failed = mutableListOf<String>()

    fun run(actions: Sequence<String>): List<String> {
        // Frames come on the looper's clock, one each 16 ms: a frame no longer moves the clock itself, so a popup's or
        // an endless animation's frames can't keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        shots.deleteRecursively()
        shots.mkdirs()
        println("screenshots go to ${shots.path}")
        controller.setup()
        report("start")
        for (raw in actions) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            try {
                act(line)
                answer()
            } catch (e: Exception) {
                println("!! ${e.message ?: e}")
                failed += line
            }
            report(line)
            if (activity.isFinishing) {
                println("the app has closed")
                break
            }
        }
        return failed
    }

    private fun act(line: String) {
        val word = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "").trim()
        when (word) {
            "tap" -> tap(rest)
            "hold" -> hold(rest)
            "scroll" -> scroll(rest)
            "pull" -> scrolling().let { touch(it, it, Duration.ZERO, down = 0.4f) }
            "drag" -> drag(rest.substringBefore(" onto ").trim(), rest.substringAfter(" onto ", "").trim())
            "type" -> type(rest.substringBefore("=").trim(), rest.substringAfter("=", "").trimStart().replace("\\n", "\n"))
            "swipe" -> find(rest.substringBeforeLast(' ')).let { touch(it, it, Duration.ofMillis(800), if (rest.endsWith(" left")) -0.3f else 0.3f) }
            "enter" -> perform(focused() ?: fail("no field has the focus"), SemanticsActions.OnImeAction)
            "back" -> back()
            "intent" -> intent(rest)
            "wait" -> pass(Duration.ofMillis(((rest.toDoubleOrNull() ?: 1.0) * 1000).toLong()))
            "shot" -> save(File(shots, "${rest.ifEmpty { "shot" }}.png"))
            "server" -> server(rest.split(' ').filter { it.isNotEmpty() })
            "widget" -> widget()
            "image" -> image = File(rest).takeIf { it.isFile } ?: fail("image <file>: no file $rest")
            "microphone" -> {
                Microphone.use(Microphone.read(File(rest).takeIf { it.isFile } ?: fail("microphone <file>: no file $rest")))
                microphone = true
            }
            else -> fail("unknown action: $word (tap, hold, scroll, pull, drag, swipe, type, enter, back, intent, wait, shot, server, widget, image, microphone)")
        }
    }

    private fun fail(message: String): Nothing = throw IllegalStateException(message)

    // ── the screen: the app's windows and the Compose semantics nodes placed in them ──

    /** The windows' root views, bottom first (the activity, then dialogs and popups). */
    private fun roots(): List<View> = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        .filter { it.isShown && it.width > 0 }

    private fun composeViews(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Nodes on screen in drawing order, one list a window. */
    private fun windows(): List<List<SemanticsNode>> = roots().map { root ->
        composeViews(root).flatMap { placed(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun placed(node: SemanticsNode): List<SemanticsNode> {
        if (!node.layoutInfo.isPlaced) return emptyList()
        val here = if (node.boundsInWindow.isEmpty) emptyList() else listOf(node)
        return here + node.children.flatMap { placed(it) }
    }

    private fun texts(node: SemanticsNode): List<String> = node.config.let { c ->
        c.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            c.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    private fun describe(node: SemanticsNode): List<String> = node.config.let { c ->
        c.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            c.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "($it)" } +
            listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)?.let { "[${it.text}]" })
    }

    /** The topmost window's first node that shows [text]: the exact text first, then ignoring case, then a part. */
    private fun find(text: String, where: (SemanticsNode) -> Boolean = { true }): SemanticsNode {
        val tests = listOf<(String) -> Boolean>({ it == text }, { it.equals(text, true) }, { it.contains(text, true) })
        for (test in tests) for (window in windows().reversed()) {
            window.firstOrNull { node -> where(node) && texts(node).any(test) }?.let { return it }
        }
        fail("nothing on screen shows \"$text\"")
    }

    private fun perform(node: SemanticsNode, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>) {
        val call = node.config.getOrNull(action)?.action ?: fail("\"${texts(node).firstOrNull()}\" can't do ${action.name}")
        call()
    }

    // ── actions ──

    private fun tap(text: String) {
        if (home) return widgetTap(text)
        fun clickable(node: SemanticsNode): SemanticsNode? {
            var at: SemanticsNode? = node
            while (at != null && SemanticsActions.OnClick !in at.config) at = at.parent
            return at
        }
        // Where a heading and a button show the same text, the one that can be clicked.
        val node = runCatching { find(text) { clickable(it) != null } }.getOrNull() ?: runCatching { find(text) }.getOrElse { e ->
            // Else a posted notification's action (Snooze …), as the phone's notification shade shows it.
            notifications().flatMap { it.actions.orEmpty().toList() }.lastOrNull { it.title.toString().equals(text, true) }
                ?.let { it.actionIntent.send(); return } ?: throw e
        }
        perform(clickable(node) ?: fail("\"$text\" is not clickable"), SemanticsActions.OnClick)
    }

    /** A long click: the node's long-click action where it has one, else a finger held on it. */
    private fun hold(text: String) {
        val node = runCatching { find(text) { withAction(it, SemanticsActions.OnLongClick) != null } }.getOrNull() ?: find(text)
        val action = withAction(node, SemanticsActions.OnLongClick)
        if (action != null) perform(action, SemanticsActions.OnLongClick) else touch(node, node, Duration.ofMillis(800))
    }

    /** A swipe on the topmost window's largest scrolling content, by most of its height: down, else up. */
    private fun scroll(way: String) {
        val node = scrolling()
        node.config[SemanticsActions.ScrollBy].action!!(0f, node.size.height * if (way == "up") -0.8f else 0.8f)
    }

    private fun scrolling() = windows().reversed().firstNotNullOfOrNull { w -> w.filter { SemanticsActions.ScrollBy in it.config }.maxByOrNull { it.size.height } }
        ?: fail("nothing on screen scrolls")

    /** Presses on [from], holds it, moves over [onto] and lets go there. */
    private fun drag(from: String, onto: String) {
        if (onto.isEmpty()) fail("drag <text> onto <text>")
        touch(find(from), find(onto), Duration.ofMillis(800))
    }

    private fun withAction(node: SemanticsNode, action: SemanticsPropertyKey<*>): SemanticsNode? {
        var at: SemanticsNode? = node
        while (at != null && action !in at.config) at = at.parent
        return at
    }

    /** A finger put down on [from]'s centre, held for [hold], moved in steps to [to]'s centre (moved on by the given parts of the window's width and height), and lifted. */
    private fun touch(from: SemanticsNode, to: SemanticsNode, hold: Duration, sideways: Float = 0f, down: Float = 0f) {
        val root = roots().lastOrNull { r -> composeViews(r).any { v -> placed(v.semanticsOwner.unmergedRootSemanticsNode).any { it.layoutInfo === from.layoutInfo } } }
            ?: fail("\"${texts(from).firstOrNull()}\" is not on screen")
        val start = from.boundsInWindow.center
        val end = to.boundsInWindow.center + androidx.compose.ui.geometry.Offset(root.width * sideways, root.height * down)
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, start.x, start.y)
        pass(hold)
        val steps = 10
        for (i in 1..steps) {
            send(MotionEvent.ACTION_MOVE, start.x + (end.x - start.x) * i / steps, start.y + (end.y - start.y) * i / steps)
            pass(Duration.ofMillis(50))
        }
        send(MotionEvent.ACTION_UP, end.x, end.y)
    }

    private fun focused() = windows().flatten().lastOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }

    /** Sets the text of the field labelled [label] (its label or placeholder, or a text just before it), or of the focused one. */
    private fun type(label: String, text: String) {
        val field = if (label.isEmpty()) focused() ?: fail("no field has the focus") else {
            val all = windows().flatten()
            val fields = all.filter { SemanticsActions.SetText in it.config }
            val shown = find(label)
            fun same(node: SemanticsNode) = node.root == shown.root && node.id == shown.id
            fields.lastOrNull { field -> inside(field).any(::same) }
                ?: all.drop(all.indexOfFirst(::same)).firstOrNull { it in fields } ?: fail("no field is labelled \"$label\"")
        }
        field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        val set = field.config.getOrNull(SemanticsActions.SetText)?.action ?: fail("the field can't take text")
        set(AnnotatedString(text))
    }

    private fun inside(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { inside(it) }

    private fun back() {
        if (home) {
            home = false
            return
        }
        val top = roots().last()
        if (top == activity.window.decorView) {
            (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.onBackPressed()
        } else for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            top.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        }
    }

    /** `intent <action> [key=value …]`: data= is the URI, type= the MIME type, the rest string extras ("…" for spaces). */
    private fun intent(args: String) {
        val intent = Intent(args.substringBefore(' ')).setClassName(activity, activity.javaClass.name)
        for (m in Regex("""(\S+?)=("([^"]*)"|\S+)""").findAll(args.substringAfter(' ', ""))) {
            val (key, raw, quoted) = m.destructured
            val value = if (raw.startsWith('"')) quoted else raw
            when (key) {
                "data" -> intent.setDataAndType(Uri.parse(value), intent.type)
                "type" -> intent.setDataAndType(intent.data, value)
                else -> intent.putExtra(key, value)
            }
        }
        controller.newIntent(intent)
    }

    /** The file that the next camera or picker the app opens answers with (`image <file>`). */
    private var image: File? = null

    /** Whether the phone has a microphone (`microphone <file>`): then the person allows it when the app asks. */
    private var microphone = false

    /** A camera writes [image] into the app's file; a picker hands it back through the app's FileProvider, as a gallery's content URI. */
    private fun answer() {
        if (microphone && Microphone.allow(activity)) println("   the app asks for the microphone: allowed")
        val file = image ?: return
        val started = shadowOf(activity).nextStartedActivityForResult ?: return
        image = null
        for (ext in listOf("jpg", "jpeg", "png", "gif", "webp")) {
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(ext, "image/" + ext.replace("jpg", "jpeg"))
        }
        val result = Intent()
        if (started.intent.action == MediaStore.ACTION_IMAGE_CAPTURE) {
            val out = started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT) ?: fail("the camera was given no file")
            // The app's file under cacheDir/photos (its FileProvider's path), written as the camera app would.
            file.copyTo(File(activity.cacheDir, "photos/" + out.lastPathSegment), true)
        } else {
            val copy = File(activity.cacheDir, "photos/" + file.name).apply { parentFile!!.mkdirs() }
            file.copyTo(copy, true)
            result.data = FileProvider.getUriForFile(activity, activity.packageName + ".files", copy)
        }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
    }

    private fun server(args: List<String>) {
        val s = server ?: fail("no stand-in server")
        when (args.firstOrNull()) {
            "plan" -> s.setPlan(args[1], args[2])
            "dictate" -> s.setCanDictate(args[1], args[2] == "on")
            "2fa" -> println("   2FA code for ${args[1]}: ${s.enableTwoFactor(args[1])}")
            "release" -> s.publishRelease(args[1].toInt(), args[2], args.drop(3).joinToString(" "))
            "account" -> api(s, null, "auth/register", buildJsonObject {
                put("name", args.drop(2).joinToString(" ")); put("email", args[1]); put("password", "secret123"); put("device_name", "host")
            })
            "share" -> {
                val note = api(s, args[1], "notes", buildJsonObject { put("title", args.drop(3).joinToString(" ")) })
                api(s, args[1], "notes/${note["data"]!!.jsonObject["id"]!!.jsonPrimitive.content}/collaborators", buildJsonObject { put("email", args[2]) })
            }
            "unshare" -> {
                val (owner, gone) = synchronized(s.lock) { args.slice(1..2).map { s.accountByEmail(it)?.id ?: fail("no account $it") } }
                val title = args.drop(3).joinToString(" ")
                val note = synchronized(s.lock) { s.notes.values.firstOrNull { it.owner == owner && it.title == title } } ?: fail("${args[1]} has no note $title")
                api(s, args[1], "notes/${note.id}/collaborators/$gone", null)
            }
            "notes" -> synchronized(s.lock) {
                val uid = s.accountByEmail(args[1])?.id ?: fail("no account ${args[1]}")
                for (n in s.notes.values.filter { s.visible(it, uid) && it.trashedAt == null }) {
                    println("   ${args[1]} sees ${n.title}: ${n.audience().mapNotNull { s.account(it)?.email }.joinToString()}" + n.invites.joinToString("") { ", invited ${it.email} (sent ${it.sentAt})" } + (n.publicSlug?.let { ", public link /p/$it" } ?: "") +
                        n.items.joinToString("") { i -> (i as JsonObject).let { o -> ", ${if (o["checked"]?.toString() == "true") "☑" else "☐"} ${o["text"]?.jsonPrimitive?.content}" } } +
                        (n.reminder?.let { ", reminder $it" } ?: "") + (n.color.takeIf { it != "default" }?.let { ", colour $it" } ?: "") + n.labels[uid].orEmpty().mapNotNull { s.labels[it]?.name }.joinToString("") { ", label $it" })
                }
            }
            "expire" -> s.expireTokens(args[1])
            "outdated" -> s.outdated = true
            // The phone's Google account (GoogleSignInStandIn): e-mail, then the name if any.
            "google" -> System.setProperty("velvedor.google", (listOf(args[1]) + args.drop(2).joinToString(" ")).filter { it.isNotEmpty() }.joinToString(":"))
            "signin" -> browserSignIn(args.drop(1))
            else -> fail("server: plan <email> <plan> | dictate <email> on|off | 2fa <email> | release <code> <version> [notes] | account <email> <name> | share <email> <with email> <title> | unshare <email> <with email> <title> | notes <email> | expire <email> | outdated | google <email> [name] | signin <email> [password [code]]")
        }
    }

    /** The person signs in on the page the app opened in the browser; the page's link (velvedor://signin) goes back to the app. */
    private fun browserSignIn(args: List<String>) {
        val page = opened?.data?.toString() ?: fail("the app opened no page")
        println("   the browser opens $page")
        val url = page.toHttpUrl().newBuilder()
        listOf("email", "password", "otp").zip(args).forEach { (key, value) -> url.addQueryParameter(key, value) }
        val answer = http.newCall(Request.Builder().url(url.build()).build()).execute()
        val link = answer.use { it.header("Location") } ?: fail("the page signed no one in (${answer.code})")
        println("   and answers $link")
        intent("android.intent.action.VIEW data=$link")
    }

    /** The host's client of the stand-in, as the browser and a test's own calls reach it (redirects are the browser's to show). */
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    /** A POST to the stand-in's API as the account of [email] (none: no token); its answer. */
    private fun api(s: StandInServer, email: String?, path: String, body: JsonObject?): JsonObject {
        val token = email?.let { synchronized(s.lock) { s.tokenJson(s.accountByEmail(it) ?: fail("no account $it"))["token"]!!.jsonPrimitive.content } }
        val request = Request.Builder().url("${s.root}/api/v1/$path")
            .method(if (body == null) "DELETE" else "POST", body?.toString()?.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        http.newCall(request.build()).execute().use { r ->
            val answer = r.body!!.string()
            if (!r.isSuccessful) fail("server: $answer")
            return if (answer.isEmpty()) JsonObject(emptyMap()) else Json.parseToJsonElement(answer).jsonObject
        }
    }

    // ── the phone's alarm service and notifications ──

    private val app get() = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<Notification>()

    private fun notifications(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Fires each alarm that has come due, wall-clock (RTC) ones on the app's System.currentTimeMillis. */
    private fun fireAlarms() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        for (alarm in alarms.scheduledAlarms) {
            val rtc = alarm.type == AlarmManager.RTC_WAKEUP || alarm.type == AlarmManager.RTC
            if (alarm.triggerAtMs <= if (rtc) System.currentTimeMillis() else SystemClock.elapsedRealtime()) alarms.fireAlarm(alarm)
        }
    }

    // ── after each action ──

    /** Lets [time] pass on the main looper's clock (frames, delays) and in real time (I/O threads). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun pass(time: Duration) {
        val step = Duration.ofMillis(16)
        var left = time
        while (!left.isNegative) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            fireAlarms()
            // Compose measures (and so updates what it shows to semantics) when the views are laid out or drawn.
            roots().flatMap(::composeViews).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(step.toMillis())
            left -= step
        }
    }

    /** Runs frames until the screen has not changed for a while (at most 5 s, on the app's clock and in real time). */
    private fun settle() {
        var last: Any? = null
        var quiet = 0
        var rounds = 0
        val until = System.nanoTime() + Duration.ofSeconds(5).toNanos()
        // Quiet for 0.75 s: a screen's enter and exit transitions (0.7 s) change no text while they run.
        while (quiet < 25 && rounds++ < 170 && System.nanoTime() < until) {
            pass(Duration.ofMillis(30))
            val now = screen()
            quiet = if (now == last) quiet + 1 else 0
            last = now
        }
    }

    private fun screen(): List<List<String>> =
        if (home) listOf(shown(widgetView()).flatMap { describe(it) }) else windows().map { window -> window.flatMap { describe(it) } }

    private var alarmsShown: List<java.time.Instant> = emptyList()

    private fun report(action: String) {
        settle()
        println("== $action")
        screen().forEachIndexed { i, window ->
            if (i > 0) println("  -- window ${i + 1}")
            window.forEach { println("  $it") }
        }
        for (n in notifications().filter { n -> shown.none { it === n } }) {
            shown += n
            val says = listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).map { n.extras.getCharSequence(it).toString().replace("\n", " | ") }
            println("  -- notification: ${says.joinToString(": ")}" + n.actions.orEmpty().joinToString("") { " [${it.title}]" })
        }
        // What the phone shows of its own: a new clipboard text (Android 13+ confirms a copy itself) and the share sheet the app opened.
        app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.takeIf { it !== clip }?.let { clip = it; println("  -- clipboard: ${it.getItemAt(0).text}") }
        shadowOf(app).peekNextStartedActivity()?.takeIf { it.action == Intent.ACTION_CHOOSER }?.let { shadowOf(app).nextStartedActivity
            println("  -- the phone's share sheet: " + it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.getStringExtra(Intent.EXTRA_TEXT)) }
        // Another app's screen the app opened (a page, the system's settings, the installer …).
        while (true) {
            val other = shadowOf(app).peekNextStartedActivity()?.takeIf { it.component == null && it.action != Intent.ACTION_CHOOSER } ?: break
            opened = shadowOf(app).nextStartedActivity
            println("  -- the phone opens ${other.action} ${other.data ?: other.extras?.keySet()?.joinToString { "$it=${other.extras!!.get(it)}" }.orEmpty()}")
        }
        val set = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.map { java.time.Instant.ofEpochMilli(it.triggerAtMs) }.sorted()
        if (set != alarmsShown) println("  -- alarms: ${set.joinToString().ifEmpty { "none" }}").also { alarmsShown = set }
        val slug = action.replace(Regex("[^A-Za-z0-9]+"), "-").trim('-').take(40)
        save(File(shots, "%02d-%s.png".format(count++, slug)))
    }

    /** Draws the windows, each at its place on screen, dimming below those that dim what is behind them. */
    private fun save(file: File) {
        if (home) return saveWidget(file)
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in roots()) {
            val params = root.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = Rect()
            Gravity.apply(params?.gravity ?: 0, root.width, root.height, Rect(0, 0, decor.width, decor.height), params?.x ?: 0, params?.y ?: 0, at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    // ── the home screen: the app's widget, placed as a launcher places it ──

    private var widgetId = 0
    /** After `widget`, until a tap in it opens the app or `back`: the screen is the home screen with the widget. */
    private var home = false
    private var clip: ClipData? = null

    /** The last screen of another app the app opened: the page `server signin` answers. */
    private var opened: Intent? = null

    private val widgets get() = shadowOf(AppWidgetManager.getInstance(activity))

    /** `widget`: goes to the home screen, placing the app's widget there the first time (bound, then its receiver's first update). */
    private fun widget() {
        if (widgetId == 0) {
            val receiver = ComponentName(activity, "com.velvedor.app.widget.NotesWidgetReceiver")
            widgetId = 1
            // Each update draws the widget anew, as a launcher does (reapplied, a list's items would keep their first views).
            widgets.setAlwaysRecreateViewsDuringUpdate(true)
            widgets.addBoundWidget(widgetId, AppWidgetProviderInfo().apply { provider = receiver })
            activity.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
            for (i in 1..100) if (widgets.getViewFor(widgetId) == null) pass(Duration.ofMillis(100))
        }
        home = true
    }

    /** The widget's view as its last update left it, laid out at the screen's width and 300 dp high. */
    private fun widgetView(): View {
        val view = widgets.getViewFor(widgetId) ?: fail("the widget has shown nothing yet")
        val width = activity.window.decorView.width
        val height = (300 * activity.resources.displayMetrics.density).toInt()
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        return view
    }

    /** The visible views in drawing order. */
    private fun shown(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList() else
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } }).orEmpty()

    /** A check box as ☐ or ☑ and its text, other texts as they are, an image's description in parentheses. */
    private fun describe(view: View): List<String> = when (view) {
        is CompoundButton -> listOf((if (view.isChecked) "☑ " else "☐ ") + view.text)
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        else -> listOfNotNull(view.contentDescription?.let { "($it)" })
    }

    /** Clicks the widget's view that shows [text]; an activity its action starts runs (the app's comes to the front). */
    private fun widgetTap(text: String) {
        val views = shown(widgetView())
        val tests = listOf<(String) -> Boolean>({ it == text }, { it.equals(text, true) }, { it.contains(text, true) })
        var view: View? = tests.firstNotNullOfOrNull { test -> views.firstOrNull { v -> describe(v).any { test(it.removeSurrounding("(", ")").removePrefix("☐ ").removePrefix("☑ ")) } } }
            ?: fail("nothing on the widget shows \"$text\"")
        // A check box takes its own click (its change response, as RemoteViews sets it); else the view that listens.
        while (view != null && view !is CompoundButton && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: fail("\"$text\" is not clickable")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        while (true) {
            val started = shadowOf(activity.application).nextStartedActivity ?: break
            val name = started.component?.className ?: break
            if (name == activity.javaClass.name) {
                controller.newIntent(started)
                home = false
            } else {
                // A trampoline that finishes at once leaves no window behind.
                val other = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), started).setup()
                if (other.get().isFinishing) other.pause().stop().destroy()
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun saveWidget(file: File) {
        val view = widgetView()
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.rgb(205, 220, 240)) }.let { view.draw(it) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
