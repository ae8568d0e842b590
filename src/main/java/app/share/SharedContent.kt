package app.share

import android.content.Intent

/** Text shared into the app (ACTION_SEND, text/plain): the note it would start, [title] from the subject. */
data class SharedContent(val title: String?, val text: String) {
    companion object {
        /** The shared text of [intent]; null for any other intent, or one with no text. */
        @JvmStatic
        fun parse(intent: Intent?): SharedContent? {
            if (intent?.action != Intent.ACTION_SEND || intent.type?.startsWith("text/plain") != true) return null
            val text = intent.getStringExtra(Intent.EXTRA_TEXT)?.takeIf { it.isNotBlank() } ?: return null
            return SharedContent(intent.getStringExtra(Intent.EXTRA_SUBJECT)?.takeIf { it.isNotBlank() }, text)
        }
    }
}
