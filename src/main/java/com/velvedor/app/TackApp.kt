/*
 * Holds the app-wide objects for the whole process and starts background work when the process
 * launches. Most members are lazy and built on first read, many through AppFactory with an integer
 * index. Several getters and functions are aliases that return those same instances. It also
 * supplies Coil's image loader on the shared OkHttp client and WorkManager's configuration.
 * onCreate runs its migrations synchronously before it schedules work and launches session and
 * sync loading.
 */
package com.velvedor.app

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import com.velvedor.app.reminders.ReminderReceiver
import app.setup.AppFactory
import app.repository.SettingsRepository
import com.velvedor.app.data.local.TackDatabase
import core.AppLifecycleObserver
import core.ReminderSupportCall
import app.repository.AuthRepository
import app.repository.NoteRepository
import app.repository.RealtimeClient
import app.update.install.UpdateInstaller
import data.NoteStore
import data.DeviceStore
import app.repository.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import notewidget.NotesWidgetUpdaterStub
import kotlinx.coroutines.runBlocking
import app.messages.MessageBus
import okhttp3.OkHttpClient
import network.api.NoteApi
import work.WorkScheduler
import kotlinx.coroutines.flow.SharedFlow

class TackApp : Application(), SingletonImageLoader.Factory, Configuration.Provider {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope,
     * and the work runs on the IO dispatcher.
     */
    @JvmField val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile var cachedUserId: String? = null

    var job: Job? = null

    @Volatile var migrationDone: Boolean = false

    val sessionStore: SessionStore by lazy {
        AppFactory(this, 1)() as SessionStore
    }
    /**
     * One extra buffer slot lets a single event wait for a slow collector without suspending the
     * emitter.
     */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val syncService: NoteStore by lazy {
        // cachedUserId is read only once, when syncService is first accessed, so a later change to
        // it does not reach this NoteStore.
        NoteStore(cachedUserId, AppFactory(this, 0))
    }
    val api: NoteApi by lazy {
        AppFactory(this, 6)() as NoteApi
    }
    val reminderScheduler: ReminderSupportCall by lazy {
        ReminderSupportCall(this)
    }
    @JvmField val registry: MessageBus = MessageBus(12)
    val database: NoteRepository by lazy {
        AppFactory(this, 8)() as NoteRepository
    }
    val authRepository: AuthRepository by lazy {
        AppFactory(this, 9)() as AuthRepository
    }
    val workScheduler: WorkScheduler by lazy {
        // The first read of workScheduler also builds database, authRepository and syncService if
        // they do not exist yet.
        WorkScheduler(this, database, authRepository, syncService)
    }
    val httpClient: OkHttpClient by lazy {
        AppFactory(this, 5)() as OkHttpClient
    }

    // The other names the tree reads, each pointing at one of the members above or at an
    // AppFactory index.
    val tackDatabase: TackDatabase by lazy { AppFactory(this, 7)() as TackDatabase }
    val deviceStore: DeviceStore by lazy { DeviceStore(this) }
    val settingsRepository: SettingsRepository by lazy { AppFactory(this, 12)() as SettingsRepository }
    /** The settings screen's update check: the updater checks the feed and downloads a newer release. */
    fun checkForUpdates(context: Context, manual: Boolean) {
        // The call runs on appScope, so it returns before any check or download finishes.
        appScope.launch { updater.downloadAndInstall(false) }
    }
    /** A 401 to a request with a token (AppFactory 3): back to sign-in. */
    val authExpiredEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * These are read-only views over members above and create no new instances.
     */
    val authEvents: SharedFlow<Unit> get() = authExpiredEvents
    val noteRepository: NoteRepository get() = database
    fun noteRepository(): NoteRepository = database
    fun authRepository(): AuthRepository = authRepository
    val messages: MessageBus get() = registry

    val scope: CoroutineScope get() = appScope
    private val account by lazy { Account(this) }
    fun account(): Account = account
    val realtimeClient: RealtimeClient by lazy {
        AppFactory(this, 11)() as RealtimeClient
    }
    val updater by lazy { AppFactory(this, 10)() as UpdateInstaller }
    fun updater() = updater
    /** A short tick of the phone's vibrator, as a tap's feedback ([kind] names the tap: "selection"). */
    fun haptic(kind: String) = getSystemService(android.os.Vibrator::class.java)?.vibrate(android.os.VibrationEffect.createPredefined(android.os.VibrationEffect.EFFECT_TICK))

    /** WorkManager starts from here: aapt merges no library manifest, so its start-up provider is absent. */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun newImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .components {
                // The lambda delays building httpClient until the first image fetch, and the
                // loader then uses the app's shared client.
                add(OkHttpNetworkFetcherFactory(callFactory = { httpClient }))
            }
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // runBlocking holds app start until the reminder migration finishes, so the scheduling
        // below sees migrated data.
        runBlocking { reminderScheduler.migrate() }
        val prefs = getSharedPreferences("app", MODE_PRIVATE)
        val versionCode = 35
        // A fresh install reads 0 and migrates. A stored 34 migrates and then stores 35, and a
        // stored 35 skips this block.
        if (prefs.getInt("version_code", 0) != versionCode) {
            runBlocking { database.migrate() }
            // The version is written only after migrate returns, so a migration that throws is
            // tried again on the next start.
            prefs.edit().putInt("version_code", versionCode).apply()
        }
        WorkScheduler.enqueue(this)
        ReminderReceiver.rescheduleAll(this)
        NotesWidgetUpdaterStub.follow(this)
        getSharedPreferences("reminder_alarms", MODE_PRIVATE).edit().clear().apply()
        // Both launches run concurrently on IO without any order between them, and onCreate does
        // not wait for either one.
        appScope.launch { sessionStore.restore() }
        appScope.launch { syncService.load() }
        // The observer follows the whole process's foreground and background state rather than any
        // single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
    }


    /** FilterContent's name for the manual update check. */
    fun checkForUpdate() = checkForUpdates(this, true)
}
