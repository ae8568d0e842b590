/*
 * Carries an app update through an UpdateState flow: a release is obtained from the version check,
 * its APK is downloaded into the cache, and the file goes to the system installer. The three
 * suspend entry points share one mutex, so their checks, downloads and installs never overlap.
 * downloadAndInstall starts from the version check, launchConfirmation acts on the current state,
 * and installIfCached installs an APK that is already downloaded. An install that throws moves
 * Ready or Confirm to Failed, and launchConfirmation then downloads again.
 */
package app.update.install

import android.content.Context
import android.util.Log
import app.network.ApkInstaller
import app.ui.notes.TackSuspendWork
import com.velvedor.app.update.Release
import com.velvedor.app.update.VersionCheckCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import java.io.File

class UpdateInstaller(
    private val context: Context,
    http: OkHttpClient,
) {
    /** The client, as the Java coroutines read it: VersionCheckCoroutine as http, TackSuspendWork as httpClient. */
    @JvmField val http = http
    /**
     * Both fields refer to the same client instance.
     */
    @JvmField val httpClient = this.http

    private val _state = MutableStateFlow<UpdateState>(Idle)
    /**
     * Exposes the mutable flow itself, so callers can write the state; in this class only
     * markFailed and downloadAndInstall write it.
     */
    @JvmField val state = _state

    val checking = MutableStateFlow(false)

    /** The forced update's gate (AppContent): set once the server refuses this version as too old to sync (a 426, AppFactory 14). */
    val updateRequired = MutableStateFlow(false)

    /** [launchConfirmation], under the name the update screen calls. */
    suspend fun startUpdate() = launchConfirmation()

    /**
     * Not reentrant: code holding the lock must not call another locked method here, or it waits
     * forever.
     */
    private val mutex = Mutex()

    /**
     * Only builds the path; nothing here creates the directory.
     */
    fun getUpdatesDir(): File = File(context.cacheDir, "updates")

    /** [getUpdatesDir], under the name the download calls. */
    fun downloadDir() = getUpdatesDir()

    /**
     * A release with version 1.4.2 maps to updates/tack-1.4.2.apk in the cache directory.
     */
    fun getApkFile(release: Release): File =
        File(getUpdatesDir(), "tack-${release.version}.apk")

    /** [getApkFile], under the name the download calls. */
    fun apkFile(release: Release) = getApkFile(release)

    fun installRelease(cached: Release) {
        // Any exception from the installer is caught here, so callers never see it.
        runCatching {
            ApkInstaller.install(context, getApkFile(cached))
        }.onFailure { e ->
            Log.w(TAG, "install: ${e.message}")
            markFailed()
        }
    }

    private fun markFailed() {
        // From Idle or Failed there is no release to record, so the state stays as it is.
        val release = when (val s = _state.value) {
            is Ready -> s.release
            is Confirm -> s.release
            else -> return
        }
        _state.value = Failed(release)
    }

    suspend fun installIfCached() {
        mutex.withLock {
            val s = _state.value as? Ready ?: return@withLock
            if (s.progress != null) return@withLock
            // Skips a Ready state whose APK has not been downloaded yet.
            if (!getApkFile(s.release).exists()) return@withLock
            installRelease(s.release)
        }
    }

    /** Opens the pending install confirmation, or downloads and installs the current release. */
    suspend fun launchConfirmation() {
        mutex.withLock {
            // Confirm reopens its intent, Ready and Failed download again and install on success,
            // and Idle does nothing.
            val pending = when (val s = _state.value) {
                is Confirm -> s
                is Ready -> {
                    val downloaded = runSuspendDownload(s.release)
                    if (downloaded) {
                        installRelease(s.release)
                    }
                    return@withLock
                }
                is Failed -> {
                    val downloaded = runSuspendDownload(s.release)
                    if (downloaded) {
                        installRelease(s.release)
                    }
                    return@withLock
                }
                Idle -> return@withLock
            }
            context.startActivity(pending.intent)
        }
    }

    suspend fun downloadAndInstall(autoInstall: Boolean) {
        mutex.withLock {
            // The check runs on the IO dispatcher and gets this installer so it can read the
            // client fields; its result is cast to a nullable Release.
            val cached = withContext(Dispatchers.IO) { VersionCheckCoroutine(this@UpdateInstaller, null).invokeSuspend(Unit) as Release? }
            if (cached == null) {
                // Keeps a pending confirmation instead of dropping back to Idle.
                if (_state.value !is Confirm) {
                    _state.value = Idle
                }
                // withLock is inline and releases the mutex in a finally block, so this return
                // still unlocks.
                return
            }
            val downloaded = runSuspendDownload(cached)
            // With autoInstall false the APK stays cached for installIfCached or
            // launchConfirmation.
            if (downloaded && autoInstall) {
                installRelease(cached)
            }
        }
    }

    private suspend fun runSuspendDownload(cached: Release): Boolean = withContext(Dispatchers.IO) {
        // The download runs on the IO dispatcher; a result that is not a Boolean throws
        // ClassCastException.
        TackSuspendWork(this@UpdateInstaller, cached, null, 2).invokeSuspend(Unit) as Boolean
    }

    companion object {
        private const val TAG = "TackUpdate"
    }
}
