/*
 * Turns one index into either a shared object of the app or a side-effecting callback, so a single
 * Function0 type can stand in for every factory. Indices 5 to 12 build the HTTP client, the
 * Retrofit API, the Room database, the repositories, the installer and the realtime client from
 * app fields. Other indices read current values or fire events. Builders pass new AppFactory
 * instances rather than values, so what those instances read is fetched each time they are
 * invoked.
 */
package app.setup

import androidx.room.Room
import app.repository.AuthRepository
import app.flow.AppTask
import app.repository.NoteRepository
import app.repository.RealtimeClient
import app.repository.SessionStore
import app.repository.SettingsRepository
import app.update.install.UpdateInstaller
import com.velvedor.app.TackApp
import com.velvedor.app.data.local.TackDatabase
import kotlinx.coroutines.launch
import network.api.ApiJson
import network.api.AuthInterceptor
import network.api.NoteApi
import network.api.ServerRoot
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import sync.SyncDispatcher
import java.util.concurrent.TimeUnit

/**
 * Builds the application's shared objects and callbacks; [index] selects which one.
 */
class AppFactory(val app: TackApp, val index: Int) : Function0<Any?> {
    /**
     * Side-effect indices return Unit; index 13 and any unlisted index fall to else and return the
     * session token as it stands at call time.
     */
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // Starts initialization on appScope and returns without waiting for it to finish.
                app.appScope.launch {
                    app.noteRepository.initialize()
                }
                return Unit
            }
            1 -> return SessionStore(app)
            2 -> return app.deviceStore.deviceId
            3 -> {
                // invoke is not a suspend function, so the non-suspending tryEmit is used here,
                // unlike the emit passed to SyncDispatcher in index 11.
                app.authExpiredEvents.tryEmit(Unit)
                return Unit
            }
            4 -> return app.httpClient
            // The interceptor gets factories rather than values. Factory 13 reads the current
            // token, factory 2 reads the device id, factory 3 signals expiry and factory 14 an
            // outdated version, each only when invoked.
            5 -> return OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(AuthInterceptor(AppFactory(app, 13), AppFactory(app, 2), AppFactory(app, 3), AppFactory(app, 14)))
                .build()
            // Uses the same app.httpClient that indices 4, 10 and 11 share.
            6 -> return Retrofit.Builder()
                .client(app.httpClient)
                .baseUrl(ServerRoot.url("https://jotter.example/api/v1/"))
                .addConverterFactory(ApiJson.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(NoteApi::class.java)
            // Room needs a migration for each schema step, here 1→2 and 2→3.
            7 -> return Room.databaseBuilder(app, TackDatabase::class.java, "tack.db")
                .addMigrations(TackDatabase.MIGRATION_1_2, TackDatabase.MIGRATION_2_3)
                .build()
            // Reads app.tackDatabase, app.api and app.sessionStore, so those must be resolvable
            // when this index runs.
            8 -> return NoteRepository(app.tackDatabase, app.api, app.sessionStore, app.registry, app.appScope)
            9 -> return AuthRepository(app.api, app.sessionStore, app.noteRepository)
            10 -> return UpdateInstaller(app, app.httpClient)
            // The token lambda casts the result of AppTask(app, 1) to String? on each call.
            11 -> return RealtimeClient(
                app.httpClient,
                app.sessionStore,
                app.appScope,
                { AppTask(app, 1)() as String? },
                SyncDispatcher({ app.noteRepository.refresh() }, { app.authExpiredEvents.emit(Unit) }),
            )
            12 -> return SettingsRepository(app.api, app.sessionStore, app.registry)
            // A 426: the forced update's screen shows, and the first time the updater fetches the release that
            // its Update now installs.
            14 -> {
                // compareAndSet lets only the first 426 start checkForUpdates; later ones just
                // return Unit.
                if (app.updater.updateRequired.compareAndSet(false, true)) app.checkForUpdates(app, false)
                return Unit
            }
            else -> return app.sessionStore.token
        }
    }
}
