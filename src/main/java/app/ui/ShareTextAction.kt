package app.ui

import android.content.Context
import android.content.Intent

/** Kind 7: sends the text (a note's public link) through the system share sheet. */
class ShareTextAction(private val kind: Int, private val context: Context, private val text: String) : () -> Unit {
    override fun invoke() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
