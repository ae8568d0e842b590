package com.velvedor.app

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import com.velvedor.app.reminders.ReminderReceiver
import core.AppLifecycleObserver
import core.ReminderSupportCall
import app.repository.AuthRepository
import app.repository.NoteRepository
import data.NoteStore
import app.repository.RealtimeClient
import data.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import messaging.MessageBus
import okhttp3.OkHttpClient
import network.api.NoteApi
import work.WorkScheduler

class TackApp : Application(), SingletonImageLoader.Factory {
    /**
     * SupervisorJob keeps one failing child from cancelling the other launched jobs.
     */
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile var cachedUserId: String? = null

    var job: Job? = null

    @Volatile var migrationDone: Boolean = false

    val repository: SessionStore by lazy {
        SessionStore(this, appScope)
    }
    /**
     * One buffered slot lets a non-suspending emit succeed while collectors are busy; with no
     * subscribers, emissions are dropped.
     */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val syncService: NoteStore by lazy {
        // cachedUserId is read once, on first access; later changes are not picked up.
        NoteStore(cachedUserId)
    }
    val settingsStore: NoteApi by lazy {
        NoteApi(this, repository, appScope)
    }
    val reminderScheduler: ReminderSupportCall by lazy {
        ReminderSupportCall(this)
    }
    val registry: MessageBus = MessageBus(12)
    val database: NoteRepository by lazy {
        NoteRepository(this)
    }
    val preferences: AuthRepository by lazy {
        AuthRepository(this)
    }
    val dataStore: WorkScheduler by lazy {
        WorkScheduler(this, database, preferences, syncService)
    }
    val notificationHelper: RealtimeClient by lazy {
        RealtimeClient(this)
    }
    val httpClient: OkHttpClient by lazy {
        OkHttpClient()
    }

    override fun newImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .components {
                // The lambda delays creating httpClient until the first network fetch, and every
                // fetch shares it.
                add(OkHttpNetworkFetcherFactory(callFactory = { httpClient }))
            }
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Blocks the main thread until the migration finishes, before anything else is set up.
        runBlocking { reminderScheduler.migrate() }
        val prefs = getSharedPreferences("app", MODE_PRIVATE)
        val versionCode = 35
        // Runs when the stored code differs, including a fresh install (default 0).
        if (prefs.getInt("version_code", 0) != versionCode) {
            runBlocking { database.migrate() }
            // Saved only after migrate returns, so a throwing migration is retried on the next
            // launch.
            prefs.edit().putInt("version_code", versionCode).apply()
        }
        WorkScheduler.enqueue(this)
        ReminderReceiver.rescheduleAll(this)
        getSharedPreferences("reminder_alarms", MODE_PRIVATE).edit().clear().apply()
        // Both are launched on IO without waiting; onCreate returns before restore and load
        // complete.
        appScope.launch { repository.restore() }
        appScope.launch { syncService.load() }
        // Observes the whole process lifecycle, not a single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
    }

}
