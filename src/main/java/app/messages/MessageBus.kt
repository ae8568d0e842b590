package app.messages

import android.database.SQLException
import app.repository.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The user-facing messages (snackbars): show and its other names queue a [Message]; collecting
 * the bus (or [events]) receives them. Up to [capacity] wait for a collector; with none, they drop.
 */
class MessageBus private constructor(private val flow: MutableSharedFlow<Message>) : Flow<Message> by flow {
    constructor(capacity: Int) : this(MutableSharedFlow(extraBufferCapacity = capacity))

    val events: SharedFlow<Message> get() = flow

    fun show(text: String, action: String? = null, onAction: (suspend () -> Unit)? = null) {
        flow.tryEmit(Message(text, action, onAction))
    }

    fun showMessage(text: String, action: String? = null, onAction: (suspend () -> Unit)? = null) = show(text, action, onAction)

    fun showSnackbar(text: String, action: String? = null, onAction: (suspend () -> Unit)? = null) = show(text, action, onAction)

    fun error(text: String, action: String? = null, onAction: (suspend () -> Unit)? = null) = show(text, action, onAction)

    /** Room's upsert adapter of the outbox, merged into this class (OutboxDao.upsertPair): its insert and update halves. */
    var inserter: Any? = null
        private set
    var updater: Any? = null
        private set

    constructor(inserter: Any, updater: Any) : this(0) {
        this.inserter = inserter
        this.updater = updater
    }

    companion object {
        /** An upsert's insert failed: only a uniqueness conflict goes on to the update; else rethrows. */
        @JvmStatic
        fun checkConflict(e: SQLException) {
            val message = e.message.orEmpty()
            if (!message.contains("unique", ignoreCase = true) && "2067" !in message && "1555" !in message) throw e
        }
    }
}
