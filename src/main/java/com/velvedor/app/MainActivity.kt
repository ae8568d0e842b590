package com.velvedor.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import app.share.AppContent
import app.share.SharedContent
import kotlinx.coroutines.flow.MutableStateFlow

class MainActivity : ComponentActivity() {

    /** Note ID from the "open_note" intent extra */
    val openNoteFlow = MutableStateFlow<String?>(null)
    /** Shared content parsed from the intent */
    val deepLinkFlow = MutableStateFlow<SharedContent?>(null)
    /** Auth code from velvedor://signin?code=... deep link */
    val signInCodeFlow = MutableStateFlow<String?>(null)
    /** Action to perform on new intent: "new" (new note), "newlist" (new list), or null */
    val newItemFlow = MutableStateFlow<String?>(null)

    /** A note whose history to open; nothing asks for one yet. */
    val openHistoryRequest = MutableStateFlow<String?>(null)

    /** Opens the editor for [action] ("new" or "newlist", the routes of those names) and clears it. */
    fun handlePendingAction(action: String, app: TackApp, navController: NavController) {
        navController.navigate(action)
        newItemFlow.value = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only on first creation; after recreation such as rotation the same intent would
        // otherwise reopen the note, re-share or re-create an item.
        if (savedInstanceState == null) {
            intent.getStringExtra("open_note")?.let { noteId ->
                openNoteFlow.value = noteId
            }
            SharedContent.parse(this.intent)?.let { deepLinkFlow.value = it }
            handleNewItemIntent(this.intent)
            handleSignInIntent(this.intent)
        }
        // The splash screen is installed before super.onCreate.
        installSplashScreen()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val app = application as TackApp
        setContent {
            AppContent(app, this@MainActivity, 0)()
        }
    }

    /**
     * An already running activity gets new intents here, and this.intent is not replaced, so the
     * passed intent is parsed instead.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // StateFlow drops a value equal to the current one, so the same note ID sent twice in a
        // row emits only once.
        intent.getStringExtra("open_note")?.let { noteId ->
            openNoteFlow.value = noteId
        }
        SharedContent.parse(intent)?.let { deepLinkFlow.value = it }
        handleNewItemIntent(intent)
        handleSignInIntent(intent)
    }

    fun handleSignInIntent(intent: Intent) {
        val uri = intent.data ?: return
        if (uri.scheme == "velvedor" && uri.host == "signin") {
            uri.getQueryParameter("code")?.let { code ->
                signInCodeFlow.value = code
            }
        }
    }

    fun handleNewItemIntent(intent: Intent) {
        // Other actions leave newItemFlow unchanged.
        when (intent.action) {
            "com.velvedor.app.NEW_NOTE" -> newItemFlow.value = "new"
            "com.velvedor.app.NEW_LIST" -> newItemFlow.value = "newlist"
        }
    }

    companion object {
        /** Navigates to [route] only while the current back stack entry is resumed. */
        @JvmStatic
        fun navigateIfResumed(navController: NavController, route: String) {
            // With no current back stack entry, nothing happens.
            val entry = navController.currentBackStackEntry ?: return
            // Calls made while the entry is paused or still starting are dropped rather than
            // queued.
            if (entry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                navController.navigate(route)
            }
        }
    }

}
